/*
 * Bundles two publish URLs and a LiveEntryData so they can travel between Android components as a
 * Parcelable. It is filled through the three-argument constructor or the setters, flattened by
 * writeToParcel, and rebuilt by CREATOR through the Parcel constructor; both sides must handle the
 * fields in the same order.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveOnData implements Parcelable {

    public String mPushStreamUrl;
    public String agoraPublishStreamUrl;
    public LiveEntryData mEntryData;

    /**
     * The first parameter is the Agora URL and the second the push URL, the reverse of the field
     * and parcel order, so swapped arguments silently store each URL in the other field.
     */
    public LiveOnData(String agoraPublishStreamUrl, String pushStreamUrl, LiveEntryData entryData) {
        mPushStreamUrl = pushStreamUrl;
        this.agoraPublishStreamUrl = agoraPublishStreamUrl;
        mEntryData = entryData;
    }

    public String getAgoraPublishStreamUrl() {
        return agoraPublishStreamUrl;
    }

    public LiveEntryData getEntryData() {
        return mEntryData;
    }

    public String getPushStreamUrl() {
        return mPushStreamUrl;
    }

    public void setAgoraPublishStreamUrl(String agoraPublishStreamUrl) {
        this.agoraPublishStreamUrl = agoraPublishStreamUrl;
    }

    public void setEntryData(LiveEntryData entryData) {
        mEntryData = entryData;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        mPushStreamUrl = pushStreamUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is push URL, Agora URL, then entry data, and the Parcel constructor reads in
        // exactly this order; changing one side alone shifts every later value.
        dest.writeString(this.mPushStreamUrl);
        dest.writeString(this.agoraPublishStreamUrl);
        dest.writeParcelable(this.mEntryData, flags);
    }

    public LiveOnData(Parcel in) {
        this.mPushStreamUrl = in.readString();
        this.agoraPublishStreamUrl = in.readString();
        this.mEntryData = in.readParcelable(LiveEntryData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveOnData> CREATOR = new Parcelable.Creator<LiveOnData>() {
        @Override
        public LiveOnData createFromParcel(Parcel source) {
            return new LiveOnData(source);
        }

        @Override
        public LiveOnData[] newArray(int size) {
            return new LiveOnData[size];
        }
    };
}
