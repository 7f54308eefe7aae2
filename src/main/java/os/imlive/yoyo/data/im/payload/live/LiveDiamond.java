/*
 * Holds two counts read by Gson: diamondCount is stored in mCount and exposed as getCount, and
 * luxuriousCount is kept as is. Both are longs and stay 0 when their key is missing.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveDiamond {

    @SerializedName("diamondCount")
    public long mCount;
    @SerializedName("luxuriousCount")
    public long luxuriousCount;

    public long getCount() {
        return mCount;
    }

    public long getLuxuriousCount() {
        return luxuriousCount;
    }

    public void setCount(long count) {
        mCount = count;
    }

    public void setLuxuriousCount(long luxuriousCount) {
        this.luxuriousCount = luxuriousCount;
    }
}
