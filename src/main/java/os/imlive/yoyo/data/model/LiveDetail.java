/*
 * Holds statistics for one live session: admin count and limit, new fans, and start and stop
 * times, parsed by Gson and carried as a Parcelable. The Parcel constructor reads two ints and
 * then three longs, in the same order writeToParcel writes them. Reordering either side alone
 * would shift every later value.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveDetail implements Parcelable {

    @SerializedName(value = "administerCount")
    public int mAdminCount;

    /**
     * The limit is stored as received; nothing here checks mAdminCount against it.
     */
    @SerializedName(value = "administerLimit")
    public int mAdminLimit;

    @SerializedName(value = "newFansCount")
    public long mNewFansCount;

    /**
     * Start and stop are kept as raw longs. Nothing here converts them or checks that stop comes
     * after start.
     */
    @SerializedName(value = "startTime")
    public long mStartTime;

    @SerializedName(value = "stopTime")
    public long mStopTime;

    public int getAdminCount() {
        return mAdminCount;
    }

    public int getAdminLimit() {
        return mAdminLimit;
    }

    public long getNewFansCount() {
        return mNewFansCount;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStopTime() {
        return mStopTime;
    }

    public void setAdminCount(int adminCount) {
        mAdminCount = adminCount;
    }

    public void setAdminLimit(int adminLimit) {
        mAdminLimit = adminLimit;
    }

    public void setNewFansCount(long newFansCount) {
        mNewFansCount = newFansCount;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setStopTime(long stopTime) {
        mStopTime = stopTime;
    }

    /**
     * Each readInt must pair with a writeInt and each readLong with a writeLong. Mixing the sizes
     * would misalign every read after it.
     */
    public LiveDetail(Parcel in) {
        mAdminCount = in.readInt();
        mAdminLimit = in.readInt();
        mNewFansCount = in.readLong();
        mStartTime = in.readLong();
        mStopTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAdminCount);
        dest.writeInt(mAdminLimit);
        dest.writeLong(mNewFansCount);
        dest.writeLong(mStartTime);
        dest.writeLong(mStopTime);
    }

    /**
     * Returns 0 because no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveDetail> CREATOR = new Creator<LiveDetail>() {
        @Override
        public LiveDetail createFromParcel(Parcel in) {
            return new LiveDetail(in);
        }

        @Override
        public LiveDetail[] newArray(int size) {
            return new LiveDetail[size];
        }
    };
}
