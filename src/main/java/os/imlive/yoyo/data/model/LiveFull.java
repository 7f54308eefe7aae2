/*
 * Pairs a LiveDetail with its Live so that both parse from one JSON object (keys "detail" and
 * "live") and travel as a single Parcelable. Each part is written and rebuilt by its own
 * Parcelable code.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveFull implements Parcelable {

    @SerializedName(value = "detail")
    public LiveDetail mLiveDetail;

    @SerializedName(value = "live")
    public Live mLive;

    public Live getLive() {
        return mLive;
    }

    public LiveDetail getLiveDetail() {
        return mLiveDetail;
    }
    public void setLiveDetail(LiveDetail mLiveDetail) {
        this.mLiveDetail = mLiveDetail;
    }
    public void setLive(Live live) {
        mLive = live;
    }
    /**
     * Reads the detail before the live because writeToParcel writes it first. Either part comes
     * back null if it was written as null.
     */
    public LiveFull(Parcel in) {
        mLiveDetail = in.readParcelable(LiveDetail.class.getClassLoader());
        mLive = in.readParcelable(Live.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLiveDetail, flags);
        dest.writeParcelable(mLive, flags);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveFull> CREATOR = new Creator<LiveFull>() {
        @Override
        public LiveFull createFromParcel(Parcel in) {
            return new LiveFull(in);
        }

        @Override
        public LiveFull[] newArray(int size) {
            return new LiveFull[size];
        }
    };
}
