/*
 * Holds a user's privacy and account state: birthday, youth flag and passphrase, phone binding and
 * number, auth status, visibility switches for location, live and guild, and the score and jewel
 * balances. Gson fills it from JSON by SerializedName. As a Parcelable it can travel nested inside
 * UserInfo. writeToParcel and the Parcel constructor walk the same fixed field order, and that
 * order is the only contract between them.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserPrivacy implements Parcelable {

    /**
     * Birthday is a primitive long, so when the JSON key is missing it stays 0 rather than null.
     */
    @SerializedName("birthday")
    public long mBirthday;

    @SerializedName("youthPassphrase")
    public String youthPassphrase ;

    @SerializedName("bindPhone")
    public boolean bindPhone ;

    @SerializedName("showLocation")
    public boolean showLocation ;

    @SerializedName("youth")
    public boolean youth ;

    @SerializedName("phoneAreaCode")
    public String phoneAreaCode ;

    @SerializedName("phone")
    public String phone ;

    @SerializedName("authStatus")
    public int authStatus ;

    @SerializedName("showLive")
    public boolean showLive ;

    @SerializedName("showGuild")
    public boolean showGuild ;

    @SerializedName("score")
    public long score ;

    @SerializedName("jewel")
    public long jewel ;

    public int getAuthStatus() {
        return authStatus ;
    }

    public long getBirthday() {
        return mBirthday ;
    }

    public long getJewel() {
        return jewel ;
    }

    public String getPhone() {
        return phone ;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode ;
    }

    public long getScore() {
        return score ;
    }

    public String getYouthPassphrase() {
        return youthPassphrase ;
    }

    public boolean isBindPhone() {
        return bindPhone ;
    }

    public boolean isShowGuild() {
        return showGuild ;
    }

    public boolean isShowLive() {
        return showLive ;
    }

    public boolean isShowLocation() {
        return showLocation ;
    }

    public boolean isYouth() {
        return youth ;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus ;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone ;
    }

    public void setBirthday(long birthday) {
        mBirthday = birthday ;
    }

    public void setJewel(long jewel) {
        this.jewel = jewel ;
    }

    public void setPhone(String phone) {
        this.phone = phone ;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode ;
    }

    public void setScore(long score) {
        this.score = score ;
    }

    public void setShowGuild(boolean showGuild) {
        this.showGuild = showGuild ;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive ;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation ;
    }

    public void setYouth(boolean youth) {
        this.youth = youth ;
    }

    public void setYouthPassphrase(String youthPassphrase) {
        this.youthPassphrase = youthPassphrase ;
    }

    /**
     * Android finds this static CREATOR by name, including when UserInfo reads its nested privacy
     * object. It hands the work to the Parcel constructor.
     */
    public static final Creator<UserPrivacy> CREATOR = new Creator<UserPrivacy>() {
        @Override
        public UserPrivacy createFromParcel(Parcel source) {
            return new UserPrivacy(source);
        }

        @Override
        public UserPrivacy[] newArray(int size) {
            return new UserPrivacy[size];
        }
    };

    /**
     * Mirrors writeToParcel in this order: long, string, three flag bytes, two strings, int, two
     * flag bytes, two longs. Each boolean reads as true for any nonzero byte, so the 1 and 0
     * written for true and false come back exactly.
     */
    public UserPrivacy(Parcel in) {
        mBirthday = in.readLong() ;
        youthPassphrase = in.readString() ;
        bindPhone = in.readByte() != 0 ;
        showLocation = in.readByte() != 0 ;
        youth = in.readByte() != 0;
        phoneAreaCode = in.readString() ;
        phone = in.readString() ;
        authStatus = in.readInt() ;
        showLive = in.readByte() != 0;
        showGuild = in.readByte() != 0;
        score = in.readLong() ;
        jewel = in.readLong() ;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mBirthday);
        dest.writeString(youthPassphrase);
        // Each flag goes out as a single byte, and the byte positions between the strings must
        // match the reads. For example, bindPhone, showLocation and youth are the three bytes
        // right after youthPassphrase, and showLive and showGuild come right after authStatus.
        dest.writeByte((byte) (bindPhone ? 1:0));
        dest.writeByte((byte) (showLocation ? 1:0));
        dest.writeByte((byte) (youth ? 1:0));
        dest.writeString(phoneAreaCode);
        dest.writeString(phone);
        dest.writeInt(authStatus);
        dest.writeByte((byte) (showLive ? 1:0));
        dest.writeByte((byte) (showGuild ? 1:0));
        dest.writeLong(score);
        dest.writeLong(jewel);
    }
}
