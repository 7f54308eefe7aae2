/*
 * Describes the result of an app update check: the download URL, whether an update exists and
 * whether it is forced, the tips text, and an event recommendation URL. It has a no-argument
 * constructor for empty creation and a Parcel constructor paired with writeToParcel.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VersionInfo implements Parcelable {

    @SerializedName("downloadUrl")
    public String mDownloadUrl ;

    @SerializedName("eventRecommendUrl")
    public String eventRecommendUrl;

    @SerializedName("force")
    public boolean mForce ;

    @SerializedName("update")
    public boolean mUpdate ;

    @SerializedName("updateTips")
    public String mUpdateTips ;

    /**
     * Leaves both flags false and every string null until a setter or JSON fills them.
     */
    public VersionInfo() {}

    public String getDownloadUrl() {
        return mDownloadUrl ;
    }

    public String getEventRecommendUrl() {
        return eventRecommendUrl;
    }

    public String getUpdateTips() {
        return mUpdateTips ;
    }

    public boolean isForce() {
        return mForce ;
    }

    public boolean isUpdate() {
        return mUpdate ;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl ;
    }

    public void setEventRecommendUrl(String eventRecommendUrl) {
        this.eventRecommendUrl = eventRecommendUrl;
    }

    public void setForce(boolean force) {
        mForce = force ;
    }

    public void setUpdate(boolean update) {
        mUpdate = update ;
    }

    public void setUpdateTips(String updateTips) {
        mUpdateTips = updateTips ;
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declaration order: download URL, force byte, update
     * byte, tips, then the event URL last. The Parcel constructor reads in this same sequence, so
     * a new field has to be appended at the same point in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDownloadUrl);
        dest.writeByte((byte) (mForce ? 1 : 0));
        dest.writeByte((byte) (mUpdate ? 1 : 0));
        dest.writeString(mUpdateTips);
        dest.writeString(eventRecommendUrl);
    }

    /**
     * Each flag byte reads as true when nonzero, matching the 1 or 0 written above.
     */
    public VersionInfo(Parcel source) {
        mDownloadUrl = source.readString() ;
        mForce = source.readByte() != 0 ;
        mUpdate = source.readByte() != 0 ;
        mUpdateTips = source.readString() ;
        eventRecommendUrl = source.readString() ;
    }
}
