/*
 * Carries the summary of a finished live session: cover, title, start and stop times, audience,
 * diamond and follow counts, and the user. Gson fills it from JSON, and it is passed between
 * Android components as a Parcelable. The Parcel constructor, reached through CREATOR, must read
 * the values in exactly the order writeToParcel writes them. Adding or moving a field means
 * changing both methods together, or every later value is read into the wrong field.
 */
package os.imlive.yoyo.data.im.payload.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveComplete implements Parcelable {

    @SerializedName("coverUrl")
    public String mCover;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("startTime")
    public long mStartTime;

    @SerializedName("stopTime")
    public long mStopTime;

    @SerializedName("audienceCount")
    public long mAudienceCount;

    @SerializedName("diamondCount")
    public long mDiamondCount;

    @SerializedName("followCount")
    public long mFollowCount;

    @SerializedName("user")
    public LiveUser mUser;

    /**
     * Declared next to the Parcel constructor so that an empty instance can still be created with
     * new LiveComplete() and filled by the setters.
     */
    public LiveComplete() {
    }

    public long getAudienceCount() {
        return mAudienceCount;
    }

    public String getCover() {
        return mCover;
    }

    public long getDiamondCount() {
        return mDiamondCount;
    }

    public long getFollowCount() {
        return mFollowCount;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStopTime() {
        return mStopTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public LiveUser getUser() {
        return mUser;
    }

    public void setAudienceCount(long audienceCount) {
        mAudienceCount = audienceCount;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setDiamondCount(long diamondCount) {
        mDiamondCount = diamondCount;
    }

    public void setFollowCount(long followCount) {
        mFollowCount = followCount;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setStopTime(long stopTime) {
        mStopTime = stopTime;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }

    /**
     * Reads cover and title, then the audience, diamond and follow counts, then the start and stop
     * times, and the user last. This order differs from the field declarations but matches
     * writeToParcel. LiveUser's class loader is passed so the nested object can be rebuilt.
     */
    public LiveComplete(Parcel in) {
        mCover = in.readString();
        mTitle = in.readString();
        mAudienceCount = in.readLong();
        mDiamondCount = in.readLong();
        mFollowCount = in.readLong();
        mStartTime = in.readLong();
        mStopTime = in.readLong();
        mUser = in.readParcelable(LiveUser.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<LiveComplete> CREATOR = new Creator<LiveComplete>() {
        @Override
        public LiveComplete createFromParcel(Parcel in) {
            return new LiveComplete(in);
        }

        @Override
        public LiveComplete[] newArray(int size) {
            return new LiveComplete[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCover);
        dest.writeString(mTitle);
        dest.writeLong(mAudienceCount);
        dest.writeLong(mDiamondCount);
        dest.writeLong(mFollowCount);
        dest.writeLong(mStartTime);
        dest.writeLong(mStopTime);
        // The user goes last, through its own Parcelable writing with the caller's flags. A null
        // user is written as a null marker and read back as null.
        dest.writeParcelable(mUser, flags);
    }
}
