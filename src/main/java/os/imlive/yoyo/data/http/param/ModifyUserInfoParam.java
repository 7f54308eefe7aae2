/*
 * Gson request payload for profile fields, built either all at once by the seven-argument
 * constructor or empty and then filled through setters.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifyUserInfoParam {
    @SerializedName("bio")
    public String mBio;
    /**
     * Boxed Long, so an empty instance can leave birthday null, while the getter and setter use a
     * primitive long.
     */
    @SerializedName("birthday")
    public Long mBirthday;
    @SerializedName("country")
    public String mCountry;
    @SerializedName("head")
    public String mAvatar;
    @SerializedName("name")
    public String mUsername;
    @SerializedName("photoList")
    public List<String> mCovers;
    @SerializedName("path")
    public String mPath;

    /**
     * Leaves every field null, so a caller fills in only the fields it sets.
     */
    public ModifyUserInfoParam() {

    }

    /**
     * The path argument sits between avatar and userName, unlike the field order; the covers list
     * is stored by reference, not copied.
     */
    public ModifyUserInfoParam(String bio, long birthday, String country, String avatar, String path, String userName,List<String> covers) {
        mBio = bio;
        mBirthday = birthday;
        mCountry = country;
        mAvatar = avatar;
        mUsername = userName;
        mCovers = covers;
        mPath = path;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getBio() {
        return mBio;
    }

    /**
     * Birthday must have been set first, because unboxing a null mBirthday throws
     * NullPointerException.
     */
    public long getBirthday() {
        return mBirthday;
    }

    public String getCountry() {
        return mCountry;
    }

    public List<String> getCovers() {
        return mCovers;
    }

    public String getPath() {
        return mPath;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setBio(String bio) {
        mBio = bio;
    }

    public void setBirthday(long birthday) {
        mBirthday = birthday;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setCovers(List<String> covers) {
        mCovers = covers;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUsername(String username) {
        mUsername = username;
    }
}
