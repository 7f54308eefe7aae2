/*
 * Holds one user's profile as it comes from JSON. It groups the base identity, detail, privacy
 * settings, relation and live data with the fan, follow and gift counters and the car animation
 * and webp display values. Gson fills the fields by their SerializedName keys. Parcelable support
 * lets the object pass between Android components. writeToParcel emits the fields in one fixed
 * order and the Parcel constructor reads them back in exactly that order, so any field added or
 * moved must change both methods together.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo implements Parcelable {

    @SerializedName("user")
    public UserBase mUserBase ;

    @SerializedName("detail")
    public UserDetail mUserDetail ;

    @SerializedName("privacy")
    public UserPrivacy mUserPrivacy ;

    @SerializedName("relation")
    public Relation mRelation ;

    @SerializedName("fansCount")
    public long mFansCount ;

    @SerializedName("followCount")
    public long mFollowCount ;

    @SerializedName("giftReceiveCount")
    public long mGiftReceiveCount ;

    @SerializedName("giftSendCount")
    public long mGiftSendCount ;

    /**
     * List of strings under the key giftReceiveRankTop3Head. It is null when the key is missing,
     * and it is parceled as a string list so that a null value comes back as null.
     */
    @SerializedName("giftReceiveRankTop3Head")
    public List<String> giftReceiveRankTop3Head ;

    @SerializedName("live")
    public Live mLive ;

    @SerializedName("carAnimationType")
    public String carAnimationType ;

    @SerializedName("carAnimationUrl")
    public String carAnimationUrl ;

    /**
     * Height, width and milliseconds are ints. They are parceled last, as three ints in the order
     * height, width, millis.
     */
    @SerializedName("webpHeight")
    public int webpHeight ;

    @SerializedName("webpWidth")
    public int webpWidth ;

    @SerializedName("webpMillis")
    public int mWebpMillisecond ;

    public String getCarAnimationType() {
        return carAnimationType;
    }

    public String getCarAnimationUrl() {
        return carAnimationUrl;
    }

    public long getFansCount() {
        return mFansCount ;
    }

    public long getFollowCount() {
        return mFollowCount ;
    }

    public long getGiftReceiveCount() {
        return mGiftReceiveCount ;
    }

    public List<String> getGiftReceiveRankTop3Head() {
        return giftReceiveRankTop3Head ;
    }

    public long getGiftSendCount() {
        return mGiftSendCount ;
    }

    public Live getLive() {
        return mLive ;
    }

    public Relation getRelation() {
        return mRelation ;
    }

    public UserBase getUserBase() {
        return mUserBase ;
    }

    public UserDetail getUserDetail() {
        return mUserDetail ;
    }

    public UserPrivacy getUserPrivacy() {
        return mUserPrivacy ;
    }

    public int getWebpHeight() {
        return webpHeight ;
    }

    public int getWebpMillisecond() {
        return mWebpMillisecond ;
    }

    public int getWebpWidth() {
        return webpWidth ;
    }

    public void setCarAnimationType(String carAnimationType) {
        this.carAnimationType = carAnimationType ;
    }

    public void setCarAnimationUrl(String carAnimationUrl) {
        this.carAnimationUrl = carAnimationUrl ;
    }

    public void setFansCount(long fansCount) {
        mFansCount = fansCount ;
    }

    public void setFollowCount(long followCount) {
        mFollowCount = followCount ;
    }

    public void setGiftReceiveCount(long giftReceiveCount) {
        mGiftReceiveCount = giftReceiveCount ;
    }

    public void setGiftSendCount(long giftSendCount) {
        mGiftSendCount = giftSendCount ;
    }

    public void setRelation(Relation relation) {
        mRelation = relation ;
    }

    public void setUserBase(UserBase userBase) {
        mUserBase = userBase ;
    }

    public void setUserDetail(UserDetail userDetail) {
        mUserDetail = userDetail ;
    }

    public void setUserPrivacy(UserPrivacy userPrivacy) {
        mUserPrivacy = userPrivacy ;
    }

    public void setWebpHeight(int webpHeight) {
        this.webpHeight = webpHeight ;
    }

    public void setWebpMillisecond(int webpMillisecond) {
        mWebpMillisecond = webpMillisecond ;
    }

    public void setWebpWidth(int webpWidth) {
        this.webpWidth = webpWidth ;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds UserInfo from a Parcel. It
     * hands the work to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Reads must match writeToParcel one for one: four longs, four nested parcelables, the string
     * list, the Live parcelable, two strings and three ints. Reading out of order would shift
     * every later value, for example an int read where a long was written.
     */
    public UserInfo(Parcel in) {
        mFansCount = in.readLong() ;
        mFollowCount = in.readLong() ;
        mGiftReceiveCount = in.readLong() ;
        mGiftSendCount = in.readLong() ;
        // Each nested object is read with its own class's loader so the Parcel can create that
        // class. A null that writeParcelable wrote comes back as null.
        mRelation = in.readParcelable(Relation.class.getClassLoader()) ;
        mUserBase = in.readParcelable(UserBase.class.getClassLoader()) ;
        mUserDetail = in.readParcelable(UserDetail.class.getClassLoader()) ;
        mUserPrivacy = in.readParcelable(UserPrivacy.class.getClassLoader()) ;
        giftReceiveRankTop3Head = in.createStringArrayList() ;
        mLive = in.readParcelable(Live.class.getClassLoader()) ;
        carAnimationType = in.readString() ;
        carAnimationUrl = in.readString() ;
        webpHeight = in.readInt() ;
        webpWidth = in.readInt() ;
        mWebpMillisecond = in.readInt() ;
    }


    /**
     * Returns 0 because no file descriptors are flattened into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The incoming flags are passed to each nested Parcelable so that their own writeToParcel runs
     * in the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mFansCount);
        dest.writeLong(mFollowCount);
        dest.writeLong(mGiftReceiveCount);
        dest.writeLong(mGiftSendCount);
        dest.writeParcelable(mRelation,flags);
        dest.writeParcelable(mUserBase,flags);
        dest.writeParcelable(mUserDetail,flags);
        dest.writeParcelable(mUserPrivacy,flags);
        dest.writeStringList(giftReceiveRankTop3Head);
        dest.writeParcelable(mLive,flags);
        dest.writeString(carAnimationType);
        dest.writeString(carAnimationUrl);
        dest.writeInt(webpHeight);
        dest.writeInt(webpWidth);
        dest.writeInt(mWebpMillisecond);
    }
}
