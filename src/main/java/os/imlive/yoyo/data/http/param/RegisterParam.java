/*
 * Registration body: the constructor fills seven fields, and Gson writes each one under its
 * annotated key, for example mAvatar as head and mRegisterToken as registerToken.
 * channelInviteCode is the only field the constructor leaves unset; it stays null unless
 * setChannelInviteCode is called.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterParam implements Serializable {
    /**
     * A fixed value, so Java deserialization keeps matching instances even when edits to the class
     * would change the computed default.
     */
    public static final long serialVersionUID = -6702228294360656605L;
    @SerializedName("head")
    public String mAvatar;
    /**
     * Declared as the raw Enum type, so a constant of any enum is accepted here.
     */
    @SerializedName("gender")
    public Enum mGender;
    @SerializedName("birthday")
    public long mBirthday;
    @SerializedName("name")
    public String name;
    @SerializedName("registerToken")
    public String mRegisterToken;
    @SerializedName("inviteCode")
    public String inviteCode;
    @SerializedName("inviteRedpackCode")
    public String inviteRedpackCode;
    @SerializedName("channelInviteCode")
    public String channelInviteCode;

    public RegisterParam(String avatar, Enum gender, long birthday, String name, String registerToken, String inviteCode, String inviteRedpackCode) {
        this.mAvatar = avatar;
        this.mGender = gender;
        this.mBirthday = birthday;
        this.name = name;
        this.mRegisterToken = registerToken;
        this.inviteCode = inviteCode;
        this.inviteRedpackCode = inviteRedpackCode;
    }

    public String getChannelInviteCode() {
        return channelInviteCode;
    }

    public void setChannelInviteCode(String channelInviteCode) {
        this.channelInviteCode = channelInviteCode;
    }
}
