/*
 * Holds the basic public profile of a user as received in JSON and lets the same object be passed
 * through a Parcel. Gson maps each SerializedName key onto a field whose Java name may differ from
 * the key. Besides names and avatar it carries level numbers, several LabelInfo badges and a list
 * of further labels. writeToParcel and the Parcel constructor form one fixed layout: every field
 * is written and read in the same sequence, and nested labels travel as parcelables of their own.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class UserBase implements Parcelable {
    @SerializedName("country")
    public String mCountry;
    @SerializedName("gender")
    public String mGender;
    /**
     * The JSON key head fills mAvatar, so the server name and the code name for the avatar URL
     * differ.
     */
    @SerializedName("head")
    public String mAvatar;
    @SerializedName("headwearUrl")
    public String headwearUrl;
    @SerializedName("levelIconUrl")
    public String mLevelIcon;
    @SerializedName("name")
    public String mName;
    @SerializedName("shortId")
    public long mShortId;
    @SerializedName("uid")
    public long mUid;
    @SerializedName("richLevel")
    public int richLevel;
    @SerializedName("glamourLevel")
    public int glamourLevel;
    @SerializedName("vipLevel")
    public String vipLevel;
    /**
     * The JSON key beautyName is stored in plumFlowerTag; the getter and setter follow the field
     * name, not the key.
     */
    @SerializedName("beautyName")
    public String plumFlowerTag;
    @SerializedName("vipLabel")
    public LabelInfo vipLabel;
    @SerializedName("richLabel")
    public LabelInfo richLabel;
    @SerializedName("glamourLabel")
    public LabelInfo glamourLabel;
    /**
     * The auspicious keys land in liangLabel and liangNum; User keeps the same number in its
     * auspiciousNum column.
     */
    @SerializedName("auspiciousLabel")
    public LabelInfo liangLabel;
    @SerializedName("auspiciousNum")
    public long liangNum;
    @SerializedName("newUserLabel")
    public LabelInfo newUserLabel;

    @SerializedName("listLabel")
    public List<LabelInfo> listLabel;

    /**
     * Declared as a long here, while User and UserDetail keep age as an int.
     */
    @SerializedName("age")
    public long age;

    /**
     * Empty constructor for Gson and for callers that fill the object through setters; every
     * reference field starts null and every number starts at 0.
     */
    public UserBase() {
    }

    public long getAge() {
        return age;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getGender() {
        return mGender;
    }

    public LabelInfo getGlamourLabel() {
        return glamourLabel;
    }

    public int getGlamourLevel() {
        return glamourLevel;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public String getLevelIcon() {
        return mLevelIcon;
    }

    public LabelInfo getLiangLabel() {
        return liangLabel;
    }

    public long getLiangNum() {
        return liangNum;
    }

    public List<LabelInfo> getListLabel() {
        return listLabel;
    }

    public String getName() {
        return mName;
    }

    public LabelInfo getNewUserLabel() {
        return newUserLabel;
    }

    public String getPlumFlowerTag() {
        return plumFlowerTag;
    }

    public LabelInfo getRichLabel() {
        return richLabel;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public long getShortId() {
        return mShortId;
    }

    public long getUid() {
        return mUid;
    }

    public LabelInfo getVipLabel() {
        return vipLabel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setGlamourLabel(LabelInfo glamourLabel) {
        this.glamourLabel = glamourLabel;
    }

    public void setGlamourLevel(int glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public void setLevelIcon(String levelIcon) {
        mLevelIcon = levelIcon;
    }

    public void setLiangLabel(LabelInfo liangLabel) {
        this.liangLabel = liangLabel;
    }

    public void setLiangNum(long liangNum) {
        this.liangNum = liangNum;
    }

    public void setListLabel(List<LabelInfo> listLabel) {
        this.listLabel = listLabel;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNewUserLabel(LabelInfo newUserLabel) {
        this.newUserLabel = newUserLabel;
    }

    public void setPlumFlowerTag(String plumFlowerTag) {
        this.plumFlowerTag = plumFlowerTag;
    }

    public void setRichLabel(LabelInfo richLabel) {
        this.richLabel = richLabel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setShortId(long shortId) {
        mShortId = shortId;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public void setVipLabel(LabelInfo vipLabel) {
        this.vipLabel = vipLabel;
    }

    /**
     * Builds a debug string from the scalar fields and the vip, rich, glamour and liang labels;
     * age is printed inside quotes, like the string fields.
     */
    @Override
    public String toString() {
        return "UserBase{" +
                "mCountry='" + mCountry + '\'' +
                ", mGender='" + mGender + '\'' +
                ", mAvatar='" + mAvatar + '\'' +
                ", headwearUrl='" + headwearUrl + '\'' +
                ", mLevelIcon='" + mLevelIcon + '\'' +
                ", mName='" + mName + '\'' +
                ", mShortId=" + mShortId +
                ", mUid=" + mUid +
                ", vipLabel=" + vipLabel +
                ", richLabel=" + richLabel +
                ", glamourLabel=" + glamourLabel +
                ", richLevel=" + richLevel +
                ", glamourLevel=" + glamourLevel +
                ", vipLevel='" + vipLevel + '\'' +
                ", liangNum=" + liangNum +
                ", liangLabel=" + liangLabel +
                ", plumFlowerTag='" + plumFlowerTag + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: six strings, two ints, the vipLevel string, three longs, the tag string, five
        // labels, the label array and finally age. The Parcel constructor must mirror every step,
        // or later reads pick up the wrong bytes.
        dest.writeString(this.mCountry);
        dest.writeString(this.mGender);
        dest.writeString(this.mAvatar);
        dest.writeString(this.headwearUrl);
        dest.writeString(this.mLevelIcon);
        dest.writeString(this.mName);
        dest.writeInt(this.richLevel);
        dest.writeInt(this.glamourLevel);
        dest.writeString(this.vipLevel);
        dest.writeLong(this.mShortId);
        dest.writeLong(this.mUid);
        dest.writeLong(this.liangNum);
        dest.writeString(this.plumFlowerTag);
        // writeParcelable stores the class name before the label's own data, so a null label is
        // written as null and read back as null.
        dest.writeParcelable(this.vipLabel, flags);
        dest.writeParcelable(this.richLabel, flags);
        dest.writeParcelable(this.glamourLabel, flags);
        dest.writeParcelable(this.liangLabel, flags);
        dest.writeParcelable(this.newUserLabel, flags);
        // A null list is written as a null array, so readParcelableArray returns null and the
        // constructor restores null; an empty list goes out as a zero-length array and comes back
        // as an empty list.
        if (listLabel == null) {
            dest.writeParcelableArray(null, flags);
        } else {
            int length = listLabel.size();
            // toArray fills an array of exactly the list's size; three labels, for example, give a
            // LabelInfo[3] holding them in list order.
            dest.writeParcelableArray(listLabel.toArray(new LabelInfo[length]), flags);
        }
        dest.writeLong(this.age);
    }

    /**
     * Reads the fields back in the write order above. When adding a field, put it at the same
     * point in both methods.
     */
    public UserBase(Parcel in) {
        this.mCountry = in.readString();
        this.mGender = in.readString();
        this.mAvatar = in.readString();
        this.headwearUrl = in.readString();
        this.mLevelIcon = in.readString();
        this.mName = in.readString();
        this.richLevel = in.readInt();
        this.glamourLevel = in.readInt();
        this.vipLevel = in.readString();
        this.mShortId = in.readLong();
        this.mUid = in.readLong();
        this.liangNum = in.readLong();
        this.plumFlowerTag = in.readString();
        // Each label is read with LabelInfo's class loader, so the parcelable can be rebuilt from
        // the class name stored with it.
        this.vipLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        this.richLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        this.glamourLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        this.liangLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        this.newUserLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        // The array is read as a plain Parcelable[], whose runtime type is not LabelInfo[], so it
        // can't be cast directly. The list built from it is fixed-size: add or remove on it throws
        // UnsupportedOperationException.
        Parcelable[] tempArr = in.readParcelableArray(Banner.class.getClassLoader());
        // Copy into a LabelInfo[] so the list holds the labels read from the parcel
        this.listLabel = tempArr == null ? null : Arrays.asList(Arrays.copyOf(tempArr, tempArr.length, LabelInfo[].class));
        // age is read last because writeToParcel writes it last, after the label array.
        this.age = in.readLong();
    }

    /**
     * CREATOR is the static entry the Parcel framework uses to rebuild UserBase objects, for
     * example when UserFull's constructor calls readParcelable for this class.
     */
    public static final Creator<UserBase> CREATOR = new Creator<UserBase>() {
        @Override
        public UserBase createFromParcel(Parcel source) {
            return new UserBase(source);
        }

        @Override
        public UserBase[] newArray(int size) {
            return new UserBase[size];
        }
    };
}
