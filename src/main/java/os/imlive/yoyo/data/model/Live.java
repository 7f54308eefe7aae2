/*
 * Holds one live room: counters, cover, tags, title, stream URLs and several on/off flags, filled
 * by Gson from the key in each annotation and carried between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel walk all eighteen fields in one fixed order, so a field
 * added to one must be added to the other at the same position. Boolean flags travel as single
 * bytes.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Live implements Parcelable {

    @SerializedName(value = "audienceCount")
    public long mAudienceCount;

    @SerializedName(value = "coverUrl")
    public String mCover;

    /**
     * Gson leaves this null when "tagList" is absent. writeStringList and createStringArrayList
     * carry a null list through as null.
     */
    @SerializedName(value = "tagList")
    public List<String> mTags;

    @SerializedName(value = "diamondSum")
    public long mDiamondSum;

    @SerializedName(value = "luxuriousSum")
    public long luxuriousSum;

    @SerializedName(value = "charmNumber")
    public long charmNumber;

    @SerializedName(value = "lid")
    public long mLiveId;

    /**
     * The key "passphaseOn" is spelled differently from the field. Gson matches only the
     * annotation text, so the field can be renamed but the key must stay exactly as written.
     */
    @SerializedName(value = "passphaseOn")
    public boolean mPassphraseOn;

    @SerializedName(value = "priceOn")
    public boolean mPriceOn;

    @SerializedName(value = "price")
    public int mPrice;

    @SerializedName(value = "secret")
    public boolean mSecretOn;

    @SerializedName(value = "title")
    public String mTitle;

    @SerializedName(value = "tag")
    public String tag;

    @SerializedName(value = "pullUrl")
    public String pullUrl;

    @SerializedName(value = "agoraPullStreamUrl")
    public String agoraPullStreamUrl;

    @SerializedName(value = "baseTag")
    public String baseTag;

    @SerializedName(value = "redpack")
    public boolean redpack;

    @SerializedName(value = "pk")//是否正在PK
    public boolean pk;

    /**
     * Gson uses this no-arg constructor and then sets the fields by reflection.
     */
    public Live() {
    }

    public long getAudienceCount() {
        return mAudienceCount;
    }

    public String getCover() {
        return mCover;
    }

    public long getDiamondSum() {
        return mDiamondSum;
    }

    public long getLuxuriousSum() {
        return luxuriousSum;
    }

    public long getLiveId() {
        return mLiveId;
    }

    public int getPrice() {
        return mPrice;
    }

    public List<String> getTags() {
        return mTags;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setPk(boolean pk) {
        this.pk = pk;
    }

    public boolean isPk() {
        return pk;
    }

    public long getCharmNumber() {
        return charmNumber;
    }

    public void setCharmNumber(long charmNumber) {
        this.charmNumber = charmNumber;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLuxuriousSum(long luxuriousSum) {
        this.luxuriousSum = luxuriousSum;
    }

    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getAgoraPullStreamUrl() {
        return agoraPullStreamUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setAgoraPullStreamUrl(String agoraPullStreamUrl) {
        this.agoraPullStreamUrl = agoraPullStreamUrl;
    }

    public void setAudienceCount(long audienceCount) {
        mAudienceCount = audienceCount;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setDiamondSum(long diamondSum) {
        mDiamondSum = diamondSum;
    }

    /**
     * These flag accessors drop the is/get prefix. They return the parsed values as they are,
     * which is false when a key was absent.
     */
    public boolean passphraseOn() {
        return mPassphraseOn;
    }

    public boolean priceOn() {
        return mPriceOn;
    }

    public boolean secretOn() {
        return mSecretOn;
    }

    public void setPassphraseOn(boolean passphraseOn) {
        mPassphraseOn = passphraseOn;
    }

    public void setPriceOn(boolean priceOn) {
        mPriceOn = priceOn;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    public void setSecretOn(boolean secretOn) {
        mSecretOn = secretOn;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isRedpack() {
        return redpack;
    }

    public void setRedpack(boolean redpack) {
        this.redpack = redpack;
    }

    public String getBaseTag() {
        return baseTag;
    }

    public void setBaseTag(String baseTag) {
        this.baseTag = baseTag;
    }

    /**
     * Rebuilds a Live in exactly the order writeToParcel used. Each flag byte becomes a boolean by
     * comparing it with zero; for example, true is written as 1 and read back as 1 != 0, which is
     * true.
     */
    public Live(Parcel in) {
        mAudienceCount = in.readLong();
        mCover = in.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        mTags = in.createStringArrayList();
        mDiamondSum = in.readLong();
        luxuriousSum = in.readLong();
        charmNumber = in.readLong();
        mLiveId = in.readLong();
        mPassphraseOn = in.readByte() != 0;
        mPriceOn = in.readByte() != 0;
        mPrice = in.readInt();
        mSecretOn = in.readByte() != 0;
        mTitle = in.readString();
        tag = in.readString();
        pullUrl = in.readString();
        agoraPullStreamUrl = in.readString();
        baseTag = in.readString();
        redpack = in.readByte() != 0;
        pk = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mAudienceCount);
        dest.writeString(mCover);
        dest.writeStringList(mTags);
        dest.writeLong(mDiamondSum);
        dest.writeLong(luxuriousSum);
        dest.writeLong(charmNumber);
        dest.writeLong(mLiveId);
        // Each flag is stored as byte 1 for true and 0 for false, matching the readByte() != 0
        // checks in the Parcel constructor.
        dest.writeByte((byte) (mPassphraseOn ? 1 : 0));
        dest.writeByte((byte) (mPriceOn ? 1 : 0));
        dest.writeInt(mPrice);
        dest.writeByte((byte) (mSecretOn ? 1 : 0));
        dest.writeString(mTitle);
        dest.writeString(tag);
        dest.writeString(pullUrl);
        dest.writeString(agoraPullStreamUrl);
        dest.writeString(baseTag);
        dest.writeByte((byte) (redpack ? 1 : 0));
        dest.writeByte((byte) (pk ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel in) {
            return new Live(in);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };
}
