/*
 * Holds a chat peer's profile, which Gson fills from JSON through the SerializedName keys and
 * which moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: two longs, two strings, a string list, a follow byte,
 * then three strings. Reordering either side alone would put values into the wrong fields.
 * mShortId has no SerializedName, so Gson matches it only by its own field name, and no setter
 * writes it.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatUser implements Parcelable {

    //客服id
    public static final int OFFICER_UID = 10000;
    @SerializedName(value = "uid")
    public long mId;
    @SerializedName(value = "name")
    public String mName;
    @SerializedName(value = "head")
    public String mAvatar;
    @SerializedName("gender")
    public String mGender;
    public long mShortId;
    @SerializedName(value = "labelUrlList")
    public List<String> mLabels;
    @SerializedName(value = "follow")
    public boolean follow;
    @SerializedName(value = "vipLevel")
    public String vipLevel;
    @SerializedName(value = "headwearUrl")
    public String headwearUrl;
    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            return new ChatUser(in);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };

    /**
     * Gson uses this no-arg constructor when it is present, so every field keeps its default until
     * a JSON value is assigned.
     */
    public ChatUser() {
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getGender() {
        return mGender;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public long getId() {
        return mId;
    }

    public List<String> getLabels() {
        return mLabels;
    }

    public String getName() {
        return mName;
    }

    public long getShortId() {
        return mShortId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public void setLabels(List<String> mLabels) {
        this.mLabels = mLabels;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mId);
        parcel.writeLong(mShortId);
        parcel.writeString(mName);
        parcel.writeString(mAvatar);
        // A null mLabels is written as a null list, and createStringArrayList on the read side
        // returns null, not an empty list.
        parcel.writeStringList(mLabels);
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte((byte) (follow ? 1 : 0));
        parcel.writeString(vipLevel);
        parcel.writeString(mGender);
        parcel.writeString(headwearUrl);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field added to one side must go in at
     * the same position on the other.
     */
    public ChatUser(Parcel in) {
        mId = in.readLong();
        mShortId = in.readLong();
        mName = in.readString();
        mAvatar = in.readString();
        mLabels = in.createStringArrayList();
        follow = in.readByte() != 0;
        vipLevel = in.readString();
        mGender = in.readString();
        headwearUrl = in.readString();
    }

}
