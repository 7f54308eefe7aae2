/*
 * Bundles the four parts of a user's profile (base info, detail, privacy and relation), sent under
 * the JSON keys user, detail, privacy and relation. It carries them through a Parcel as nested
 * parcelables. Each part is written with writeParcelable and read back in the same order with its
 * own class's loader, so a null part comes back as null.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserFull implements Parcelable {

    @SerializedName("user")
    public UserBase mUser;
    @SerializedName("detail")
    public UserDetail mUserDetail;
    @SerializedName("privacy")
    public UserPrivacy mUserPrivacy;
    @SerializedName("relation")
    public Relation mRelation;

    /**
     * Reads the four parts in the order writeToParcel writes them; reordering either side would
     * hand one part's data to another part's CREATOR.
     */
    public UserFull(Parcel in) {
        this.mUser = in.readParcelable(UserBase.class.getClassLoader());
        this.mUserDetail = in.readParcelable(UserDetail.class.getClassLoader());
        this.mUserPrivacy = in.readParcelable(UserPrivacy.class.getClassLoader());
        this.mRelation = in.readParcelable(Relation.class.getClassLoader());
    }

    public Relation getRelation() {
        return mRelation;
    }

    public UserBase getUser() {
        return mUser;
    }

    public UserDetail getUserDetail() {
        return mUserDetail;
    }

    public UserPrivacy getUserPrivacy() {
        return mUserPrivacy;
    }

    public void setRelation(Relation relation) {
        mRelation = relation;
    }

    public void setUser(UserBase user) {
        mUser = user;
    }

    public void setUserDetail(UserDetail userDetail) {
        mUserDetail = userDetail;
    }

    public void setUserPrivacy(UserPrivacy userPrivacy) {
        mUserPrivacy = userPrivacy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested write records the part's class name and then calls that part's own
        // writeToParcel, so UserBase, UserDetail, UserPrivacy and Relation each must be
        // Parcelable.
        dest.writeParcelable(this.mUser, flags);
        dest.writeParcelable(this.mUserDetail, flags);
        dest.writeParcelable(this.mUserPrivacy, flags);
        dest.writeParcelable(this.mRelation, flags);
    }

    public static final Parcelable.Creator<UserFull> CREATOR = new Parcelable.Creator<UserFull>() {
        @Override
        public UserFull createFromParcel(Parcel source) {
            return new UserFull(source);
        }

        @Override
        public UserFull[] newArray(int size) {
            return new UserFull[size];
        }
    };
}
