/*
 * Carries the editable profile fields for one user through plain getters and setters with no
 * validation. These are uid and token, plus gender, bio, birthday, country, cover images, username
 * and avatar.
 */
package os.imlive.yoyo.data.model;

import java.util.List;

/**
 * No field has a SerializedName annotation. If Gson writes this object, the JSON keys are the
 * field names exactly as declared, such as mBio or mCovers.
 */
public class UserInfoEdit {

    public long uid;
    public String token ;
    public String gender;
    public String mBio;
    /**
     * Birthday is a boxed Long, so it can be null to mean unset, unlike the primitive long uid,
     * which defaults to 0.
     */
    public Long mBirthday;
    public String mCountry;
    public List<String> mCovers ;
    public String mUsername ;
    public String mAvatar;

    public String getGender() {
        return gender;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public String getmAvatar() {
        return mAvatar;
    }

    public String getmBio() {
        return mBio;
    }

    public Long getmBirthday() {
        return mBirthday;
    }

    public String getmCountry() {
        return mCountry;
    }

    public List<String> getmCovers() {
        return mCovers;
    }

    public String getmUsername() {
        return mUsername;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setmAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setmBio(String mBio) {
        this.mBio = mBio;
    }

    public void setmBirthday(Long mBirthday) {
        this.mBirthday = mBirthday;
    }

    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public void setmCovers(List<String> mCovers) {
        this.mCovers = mCovers;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }
}
