/*
 * Holds the extended profile of a user (age, bio, location and photo URLs), read from JSON by Gson
 * and passed between components in a Parcel. writeToParcel and the Parcel constructor share one
 * order: age, bio, location, then the photo list.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetail implements Parcelable {
    @SerializedName("age")
    public int mAge;
    @SerializedName("bio")
    public String mBio;
    @SerializedName("location")
    public String location;
    /**
     * The JSON key photoList fills mCovers, the same name User uses for its covers column.
     */
    @SerializedName("photoList")
    public List<String> mCovers;

    public UserDetail(Parcel in) {
        this.mAge = in.readInt();
        this.mBio = in.readString();
        this.location = in.readString();
        // createStringArrayList pairs with writeStringList: a list written as null comes back as
        // null, and any other list comes back as a new ArrayList of the same strings.
        this.mCovers = in.createStringArrayList();
    }

    public int getAge() {
        return mAge;
    }

    public String getBio() {
        return mBio;
    }

    public List<String> getCovers() {
        return mCovers;
    }

    public String getLocation() {
        return location;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public void setBio(String bio) {
        mBio = bio;
    }

    public void setCovers(List<String> covers) {
        mCovers = covers;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAge);
        dest.writeString(this.mBio);
        dest.writeString(this.location);
        // Written last, so it must also stay last in the constructor's reads.
        dest.writeStringList(this.mCovers);
    }

    public static final Parcelable.Creator<UserDetail> CREATOR = new Parcelable.Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel source) {
            return new UserDetail(source);
        }

        @Override
        public UserDetail[] newArray(int size) {
            return new UserDetail[size];
        }
    };

}
