/*
 * Carries a sign-out or restriction notice: a type string, content, an expiry string, title,
 * reason, remark and a user id. It can be filled through the no-argument constructor and the
 * setters, and passed between Android components as a Parcelable. The nested Type enum lists the
 * type names.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogoutInfo implements Parcelable {
    public String mType;
    public String mContent;
    public String mExpirtTime;
    public String title;
    public String reason;
    public long uid;
    public String remark;

    public LogoutInfo() {}

    public String getContent() {
        return mContent;
    }

    public String getExpirtTime() {
        return mExpirtTime;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns "" instead of null when no type is set, so callers can compare it or switch on it
     * without a null check; the other getters return null as stored.
     */
    public String getType() {
        return mType == null ? "" : mType;
    }

    public long getUid() {
        return uid;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setExpirtTime(String expirtTime) {
        mExpirtTime = expirtTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mContent);
        dest.writeString(this.mExpirtTime);
        dest.writeString(this.title);
        dest.writeString(this.reason);
        dest.writeString(this.remark);
        // uid is written last, after the six strings, and the Parcel constructor reads it last
        // too; reordering either side alone misaligns every field.
        dest.writeLong(this.uid);
    }

    public LogoutInfo(Parcel in) {
        this.mType = in.readString();
        this.mContent = in.readString();
        this.mExpirtTime = in.readString();
        this.title = in.readString();
        this.reason = in.readString();
        this.remark = in.readString();
        this.uid = in.readLong();
    }

    public static final Parcelable.Creator<LogoutInfo> CREATOR = new Parcelable.Creator<LogoutInfo>() {
        @Override
        public LogoutInfo createFromParcel(Parcel source) {
            return new LogoutInfo(source);
        }

        @Override
        public LogoutInfo[] newArray(int size) {
            return new LogoutInfo[size];
        }
    };

    /**
     * mType holds a plain string, so matching it against these constants needs name() or valueOf,
     * and Type.valueOf throws IllegalArgumentException on an unknown or empty string.
     */
    public enum Type {
        AUTH, BAN, KICK, BAN_DEVICE, LOGOUT
    }
}
