/*
 * Carries the profile fields and register token handed over from a third-party sign-in as five
 * nullable strings, so they can travel between Android components in a Parcel. An instance is
 * filled either through the setters or by the Parcel constructor via CREATOR.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPartRegisterInfo implements Parcelable {
    public String mAvatar;

    public String mUsername;

    public String gender;

    public String state;

    public String mRegisterToken;

    /**
     * No-argument constructor for building an instance through the setters; every field stays null
     * until it is set.
     */
    public ThirdPartRegisterInfo() {
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getGender() {
        return gender;
    }

    public String getRegisterToken() {
        return mRegisterToken;
    }

    public String getState() {
        return state;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRegisterToken(String registerToken) {
        mRegisterToken = registerToken;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is token, avatar, username, gender, state. The Parcel constructor reads in
        // exactly this order, so a new field must go at the same position in both, or every later
        // field shifts into the wrong slot.
        dest.writeString(this.mRegisterToken);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mUsername);
        dest.writeString(this.gender);
        dest.writeString(this.state);
    }

    /**
     * Reads the five strings back in the order writeToParcel wrote them; a string written as null
     * comes back as null.
     */
    public ThirdPartRegisterInfo(Parcel in) {
        this.mRegisterToken = in.readString();
        this.mAvatar = in.readString();
        this.mUsername = in.readString();
        this.gender = in.readString();
        this.state = in.readString();
    }

    public static final Parcelable.Creator<ThirdPartRegisterInfo> CREATOR = new Parcelable.Creator<ThirdPartRegisterInfo>() {
        @Override
        public ThirdPartRegisterInfo createFromParcel(Parcel source) {
            return new ThirdPartRegisterInfo(source);
        }

        @Override
        public ThirdPartRegisterInfo[] newArray(int size) {
            return new ThirdPartRegisterInfo[size];
        }
    };
}
