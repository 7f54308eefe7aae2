/*
 * Holds a user's profile as Gson reads it from keys such as uid, head, name and wealthLevel, and
 * can travel between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the fields in the same order, because a Parcel stores values without names.
 */
package os.imlive.yoyo.data.im.payload.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveUser implements Parcelable {
    @SerializedName("uid")
    public long mUid;
    @SerializedName("shortId")
    public long mShortId;
    @SerializedName("head")
    public String mAvatar;
    @SerializedName("headwearUrl")
    public String headwearUrl;
    @SerializedName("labelUrlList")
    public List<String> mLabels;
    @SerializedName("name")
    public String mName;
    @SerializedName("vipLevel")
    public String vipLevel;
    /**
     * The JSON key wealthLevel is stored in the field level and exposed as getLevel.
     */
    @SerializedName("wealthLevel")
    public int level;
    /**
     * Filled from the JSON key auspiciousNum, while the field keeps the name liangNum.
     */
    @SerializedName("auspiciousNum")
    public long liangNum;
    @SerializedName("beautyName")
    public String beautyName;

    /**
     * Lets Gson and other callers create an empty user, with every field at its default.
     */
    public LiveUser() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: uid, short id, avatar,
     * headwear, name, labels, level, liangNum, beautyName. Reordering one side alone shifts every
     * later value.
     */
    public LiveUser(Parcel in) {
        mUid = in.readLong();
        mShortId = in.readLong();
        mAvatar = in.readString();
        headwearUrl = in.readString();
        mName = in.readString();
        // A labels list written as null comes back as null, not as an empty list.
        mLabels = in.createStringArrayList();
        level = in.readInt();
        liangNum = in.readLong();
        beautyName = in.readString();
    }

    /**
     * Lets Android rebuild LiveUser objects and arrays from a Parcel; newArray only allocates and
     * leaves every entry null.
     */
    public static final Creator<LiveUser> CREATOR = new Creator<LiveUser>() {
        @Override
        public LiveUser createFromParcel(Parcel in) {
            return new LiveUser(in);
        }

        @Override
        public LiveUser[] newArray(int size) {
            return new LiveUser[size];
        }
    };

    public String getAvatar() {
        return mAvatar;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public List<String> getLabels() {
        return mLabels;
    }

    public int getLevel() {
        return level;
    }

    public long getLiangNum() {
        return liangNum;
    }

    public String getName() {
        return mName;
    }

    public long getShortId() {
        return mShortId;
    }

    public long getUid() {
        return mUid;
    }

    public String getVipLevel() {
        // Turns a null vipLevel, as after JSON without the key or after a Parcel round trip, into
        // an empty string.
        return vipLevel == null ? "" : vipLevel;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public void setLabels(List<String> labels) {
        mLabels = labels;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiangNum(long liangNum) {
        this.liangNum = liangNum;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setShortId(long shortId) {
        mShortId = shortId;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public void setVipLevel(String level) {
        vipLevel = level;
    }

    @Override
    public String toString() {
        return "LiveUser{" +
                "mUid=" + mUid +
                ", mShortId=" + mShortId +
                ", mAvatar='" + mAvatar + '\'' +
                ", headwearUrl='" + headwearUrl + '\'' +
                ", mName='" + mName + '\'' +
                ", mLabels=" + mLabels +
                ", vipLevel='" + vipLevel + '\'' +
                ", level=" + level +
                ", liangNum=" + liangNum +
                ", beautyName='" + beautyName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same nine fields the Parcel constructor reads, in the same order; vipLevel is
        // not written, so a rebuilt copy has it null.
        dest.writeLong(mUid);
        dest.writeLong(mShortId);
        dest.writeString(mAvatar);
        dest.writeString(headwearUrl);
        dest.writeString(mName);
        dest.writeStringList(mLabels);
        dest.writeInt(level);
        dest.writeLong(liangNum);
        dest.writeString(beautyName);
    }
}
