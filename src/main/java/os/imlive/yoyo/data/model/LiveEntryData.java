/*
 * Holds the data returned on entering a live room: the full live record, a forbidden flag, a
 * world-chat price and a banner list, parsed by Gson and carried as a Parcelable. The parcel order
 * is live record, banners, flag, price, which differs from the declaration order. The Parcel
 * constructor and writeToParcel must keep that order in step.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class LiveEntryData implements Parcelable {

    @SerializedName(value = "fullLive")
    public LiveFull mLiveFull;

    @SerializedName("forbidden")
    public boolean forbidden;

    @SerializedName("chatWorldPrice")
    public int chatWorldPrice;


    @SerializedName("bannerList")
    public List<Banner> bannerList;

    public LiveEntryData(Parcel in) {
        // A null LiveFull written by writeParcelable comes back here as null.
        mLiveFull = in.readParcelable(LiveFull.class.getClassLoader());

        // The Parcelable[] is retyped to Banner[] so it can back a List<Banner>. The list from
        // Arrays.asList is fixed-size, so adding or removing banners after unparceling throws
        // UnsupportedOperationException.
        Parcelable[] parcelable = in.readParcelableArray(Banner.class.getClassLoader());
        bannerList = Arrays.asList(Arrays.copyOf(parcelable, parcelable.length, Banner[].class));

        forbidden = in.readByte() != 0;
        chatWorldPrice = in.readInt();

    }

    public static final Creator<LiveEntryData> CREATOR = new Creator<LiveEntryData>() {
        @Override
        public LiveEntryData createFromParcel(Parcel in) {
            return new LiveEntryData(in);
        }

        @Override
        public LiveEntryData[] newArray(int size) {
            return new LiveEntryData[size];
        }
    };

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public int getChatWorldPrice() {
        return chatWorldPrice;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public LiveFull getLiveFull() {
        return mLiveFull;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(mLiveFull, flags);
        // bannerList must be non-null here because toArray is called on it, and Gson leaves it
        // null when "bannerList" is absent.
        dest.writeParcelableArray(bannerList.toArray(new Banner[bannerList.size()]), flags);
        dest.writeByte((byte) (forbidden ? 1 : 0));
        dest.writeInt(chatWorldPrice);
    }
}
