/*
 * Anchor entry from the server that combines live-room data, relation, user profile, a tag colour,
 * bio, distance and city. It is a Parcelable so it can be passed between components. As a
 * MultiItemEntity it reports item type 2 to a multi-type list adapter.
 */
package os.imlive.yoyo.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 主播
 */
public class Anchor implements Parcelable, MultiItemEntity {


    @SerializedName("live")
    public Live mLive;

    @SerializedName("relation")
    public Relation mRelation;

    @SerializedName("user")
    public UserBase mUserBase;

    @SerializedName("randomTagColor")
    public int randomTagColor;

    @SerializedName("bio")
    public String bio;

    /**
     * Stored as a long, but setDistance accepts an int, which is widened on assignment.
     */
    @SerializedName("distance")
    public long distance;

    @SerializedName("city")
    public String city;

    /**
     * Empty constructor, so instances can be built without a Parcel.
     */
    public Anchor() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: three nested Parcelables, then an int,
     * a String, a long and a String. The class loaders let Android find the nested Parcelable
     * classes.
     */
    public Anchor(Parcel in) {
        mLive = in.readParcelable(Live.class.getClassLoader());
        mRelation = in.readParcelable(Relation.class.getClassLoader());
        mUserBase = in.readParcelable(UserBase.class.getClassLoader());
        randomTagColor = in.readInt();
        bio = in.readString();
        distance = in.readLong();
        city = in.readString();
    }

    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(Parcel in) {
            return new Anchor(in);
        }

        @Override
        public Anchor[] newArray(int size) {
            return new Anchor[size];
        }
    };

    public String getBio() {
        return bio;
    }

    public String getCity() {
        return city;
    }

    public long getDistance() {
        return distance;
    }

    public Live getLive() {
        return mLive;
    }

    public int getRandomTagColor() {
        return randomTagColor;
    }

    public Relation getRelation() {
        return mRelation;
    }

    public UserBase getUserBase() {
        return mUserBase;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLive(Live live) {
        mLive = live;
    }

    public void setRandomTagColor(int randomTagColor) {
        this.randomTagColor = randomTagColor;
    }

    public void setRelation(Relation relation) {
        mRelation = relation;
    }

    public void setUserBase(UserBase userBase) {
        mUserBase = userBase;
    }

    /**
     * Every Anchor reports 2, and a MultiItemEntity adapter uses that value to choose the layout
     * for this kind of row.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; any change must be made in
     * both places.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLive, flags);
        dest.writeParcelable(mRelation, flags);
        dest.writeParcelable(mUserBase, flags);
        dest.writeInt(randomTagColor);
        dest.writeString(bio);
        dest.writeLong(distance);
        dest.writeString(city);
    }
}
