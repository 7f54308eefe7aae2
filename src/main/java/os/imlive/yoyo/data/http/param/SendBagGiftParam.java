/*
 * Gift-sending body that differs from SendGiftParam only by the extra bid field, which comes first
 * among both the fields and the constructor arguments.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SendBagGiftParam{
    @SerializedName("bid")
    public long mBid;
    @SerializedName("gid")
    public long mGid;
    @SerializedName("lid")
    public long mLid;
    @SerializedName("tid")
    public long mTid;
    @SerializedName("loopId")
    public long mLoopId;
    @SerializedName("giftCount")
    public long mGiftCount;
    @SerializedName("dynamicId")
    public long mDynamicId;

    /**
     * Every argument is a long except giftCount, an int widened on assignment; so a mix-up among
     * the positional longs still compiles.
     */
    public SendBagGiftParam(long bid, long gid, long liveId, long toUid, long loopId, int giftCount, long dynamicId) {
        mBid = bid;
        mGid = gid;
        mLid = liveId;
        mTid = toUid;
        mLoopId = loopId;
        mGiftCount = giftCount;
        mDynamicId = dynamicId;
    }
}
