/*
 * Keeps the signed-in user's record in the database through a UserDao from DatabaseFactory, with
 * copies in UserInfoSharedPreferences. save turns a UserFull into one User row, replacing any
 * existing rows, and stores the privacy and base parts in preferences. load reads that row back,
 * update rewrites it, and deleteAll clears both stores.
 */
package os.imlive.yoyo.data.repository;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.db.DatabaseFactory;
import os.imlive.yoyo.data.db.dao.UserDao;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserDetail;
import os.imlive.yoyo.data.model.UserFull;
import os.imlive.yoyo.data.model.UserPrivacy;

public class UserRepo {

    public UserDao mDao;

    public UserRepo() {
        mDao = DatabaseFactory.create().userDao();
    }

    /**
     * Returns the first row, or null when the DAO gives null or an empty list; after save the
     * table holds just the one row.
     */
    public User load() {
        List<User> list = mDao.loadAll();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void deleteAll() {
        mDao.deleteAll();
        UserInfoSharedPreferences.clear(FloatingApplication.getInstance());
    }

    /**
     * userFull and its user, detail and privacy parts must all be non-null, since each is
     * dereferenced; the birthday comes from the privacy part, not the detail.
     */
    public void save(String token, UserFull userFull) {
        UserBase userBase = userFull.getUser();
        UserDetail userDetail = userFull.getUserDetail();
        UserPrivacy userPrivacy = userFull.getUserPrivacy();

        User user = new User();
        user.setToken(token);
        user.setUid(userBase.getUid());
        user.setShortId(userBase.getShortId());
        user.setLiangNum(userBase.getLiangNum());
        user.setName(userBase.getName());
        user.setAvatar(userBase.getAvatar());
        user.setCountry(userBase.getCountry());
        user.setGender(userBase.getGender());
        user.setLevelIcon(userBase.getLevelIcon());

        user.setAge(userDetail.getAge());
        user.setBio(userDetail.getBio());
        user.setCovers(userDetail.getCovers());
        user.setBirthday(userPrivacy.getBirthday());

        // Deleting before inserting leaves a single row for load to return.
        mDao.deleteAll();
        mDao.insert(user);
        UserInfoSharedPreferences.setUserPrivacy(userPrivacy);
        UserInfoSharedPreferences.setUserInfoMe(userBase);
    }

    public void update(User user) {
        mDao.update(user);
    }

}
