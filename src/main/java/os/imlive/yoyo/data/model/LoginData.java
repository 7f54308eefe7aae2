/*
 * Gson-decoded result of a login call: tokens, the user's name, avatar and gender, a state string,
 * IM settings under messaging and a full user object under fullUser. It is Serializable so it can
 * go through Java serialization, and the accessors only read and write the public fields.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginData implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible changes to the class;
     * changing it makes existing copies fail to deserialize. Java serialization also requires any
     * non-null IMSettings and UserFull values to be serializable.
     */
    public static final long serialVersionUID = -3787398751549811698L;

    /**
     * The JSON key head maps to this avatar field.
     */
    @SerializedName(value = "head")
    public String mAvatar;

    @SerializedName(value = "gender")
    public String gender;

    @SerializedName(value = "registerToken")
    public String mRegisterToken;

    @SerializedName(value = "token")
    public String mToken;

    @SerializedName(value = "name")
    public String mUserName;

    @SerializedName(value = "messaging")
    public IMSettings mIMSettings;

    @SerializedName(value = "fullUser")
    public UserFull mFullUser;

    @SerializedName(value = "state")
    public String state;

    public String getAvatar() {
        return mAvatar;
    }

    public UserFull getFullUser() {
        return mFullUser;
    }

    public String getGender() {
        return gender;
    }

    public IMSettings getIMSettings() {
        return mIMSettings;
    }

    public String getRegisterToken() {
        return mRegisterToken;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setFullUser(UserFull fullUser) {
        mFullUser = fullUser;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIMSettings(IMSettings IMSettings) {
        mIMSettings = IMSettings;
    }

    public void setRegisterToken(String registerToken) {
        mRegisterToken = registerToken;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
