/*
 * Holds one process-wide User, loaded lazily from UserRepo on the first getUser() call after start
 * or after reset(). The update methods write straight to that cached object and never load it, so
 * getUser() or setUser() must have run first; otherwise mUser is null and the call throws
 * NullPointerException.
 */
package os.imlive.yoyo.data.model.manager;

import java.util.List;

import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.repository.UserRepo;

public class UserManager {

    public User mUser;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return SingletonFactory.sInstance;
    }

    public static class SingletonFactory {

        public static UserManager sInstance = new UserManager();
    }


    // 数据
    public User getUser() {
        // If load() returns null, mUser stays null and the next call loads again.
        if (null == mUser) {
            mUser = new UserRepo().load();
        }
        return mUser;
    }

    /**
     * Clearing the cache makes the next getUser() reload from UserRepo.
     */
    public void reset() {
        mUser = null;
    }

    public void setUser(User user) {
        mUser = user;
    }


    // 编辑资料
    public void updateAvatar(String avatar) {
        mUser.setAvatar(avatar);
    }

    public void updateLevelIcon(String levelIcon) {
        mUser.setLevelIcon(levelIcon);
    }

    public void updateName(String name) {
        mUser.setName(name);
    }

    public void updateAge(int age) {
        mUser.setAge(age);
    }

    public void updateBirthday(long birthday) {
        mUser.setBirthday(birthday);
    }

    public void updateCountry(String countryId) {
        mUser.setCountry(countryId);
    }

    public void updateGender(String gender) {
        mUser.setGender(gender);
    }

    public void updateBio(String bio) {
        mUser.setBio(bio);
    }

    public void updateHeadwear(String headwearUrl) {
        mUser.setHeadwearUrl(headwearUrl);
    }

    public void updateCovers(List<String> covers) {
        mUser.setCovers(covers);
    }
}
