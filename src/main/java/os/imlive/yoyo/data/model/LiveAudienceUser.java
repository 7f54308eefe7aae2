/*
 * Holds the profile of one audience member in a live room: avatar, gender, name, two ids, a vip
 * level, three single labels, a label list and a headwear URL, filled by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel share one field
 * order that starts with vipLevel rather than following the declarations. Nested LabelInfo values
 * travel through LabelInfo's own Parcelable code.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class LiveAudienceUser implements Parcelable {

    @SerializedName(value = "head")
    public String mAvatar;

    @SerializedName(value = "gender")
    public String mGender;

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "shortId")
    public long mShortId;

    @SerializedName(value = "uid")
    public long mUid;

    @SerializedName(value = "vipLevel")
    public String vipLevel;

    @SerializedName(value = "vipLabel")
    public LabelInfo vipLabel;

    @SerializedName(value = "richLabel")
    public LabelInfo richLabel;

    @SerializedName(value = "glamourLabel")
    public LabelInfo glamourLabel;

    @SerializedName(value = "listLabel")
    public List<LabelInfo> listLabel;

    @SerializedName(value = "headwearUrl")
    public String headwearUrl;

    /**
     * Reads the four strings, then the two longs, then the three labels, matching writeToParcel.
     * readParcelable returns null for any label that was written as null.
     */
    public LiveAudienceUser(Parcel in) {
        vipLevel = in.readString();
        mGender = in.readString();
        mAvatar = in.readString();
        mName = in.readString();
        mShortId = in.readLong();
        mUid = in.readLong();

        vipLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        richLabel = in.readParcelable(LabelInfo.class.getClassLoader());
        glamourLabel = in.readParcelable(LabelInfo.class.getClassLoader());

        // readParcelableArray yields a Parcelable[], and Arrays.copyOf with LabelInfo[].class
        // retypes it so it can back a List<LabelInfo>. It throws ArrayStoreException if any
        // element is not a LabelInfo. Arrays.asList returns a fixed-size list, so calling add or
        // remove on listLabel after unparceling throws UnsupportedOperationException.
        Parcelable[] parcelable = in.readParcelableArray(Banner.class.getClassLoader());
        listLabel = Arrays.asList(Arrays.copyOf(parcelable, parcelable.length, LabelInfo[].class));

        headwearUrl = in.readString();

    }

    public static final Creator<LiveAudienceUser> CREATOR = new Creator<LiveAudienceUser>() {
        @Override
        public LiveAudienceUser createFromParcel(Parcel in) {
            return new LiveAudienceUser(in);
        }

        @Override
        public LiveAudienceUser[] newArray(int size) {
            return new LiveAudienceUser[size];
        }
    };

    public String getAvatar() {
        return mAvatar;
    }

    public String getGender() {
        return mGender;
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

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setUid(long uid) {
        mUid = uid;
    }


    public String getVipLevel() {
        return vipLevel;
    }

    public LabelInfo getVipLabel() {
        return vipLabel;
    }

    public LabelInfo getRichLabel() {
        return richLabel;
    }

    public LabelInfo getGlamourLabel() {
        return glamourLabel;
    }

    public List<LabelInfo> getListLabel() {
        return listLabel;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public void setListLabel(List<LabelInfo> listLabel) {
        this.listLabel = listLabel;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vipLevel);
        dest.writeString(mGender);
        dest.writeString(mAvatar);
        dest.writeString(mName);
        dest.writeLong(mShortId);
        dest.writeLong(mUid);
        // writeParcelable writes each label's class name along with its contents, so a null label
        // round-trips as null.
        dest.writeParcelable(vipLabel, flags);
        dest.writeParcelable(richLabel, flags);
        dest.writeParcelable(glamourLabel, flags);
        // listLabel must be non-null at this point because toArray is called on it. Gson leaves it
        // null when "listLabel" is absent from the JSON.
        dest.writeParcelableArray(listLabel.toArray(new LabelInfo[listLabel.size()]), flags);
        dest.writeString(headwearUrl);
    }
}
