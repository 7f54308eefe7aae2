/*
 * Gift-sending body with eight long fields: the fields of SendGiftBlackParam plus bid, or equally
 * those of SendBagGiftParam plus blackLiveUid, each written under its annotated key.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SendBagGiftBlackParam{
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

    @SerializedName("blackLiveUid")
    public long mBlackLiveUid;

    /**
     * liveId and toUid fill the fields sent as lid and tid; giftCount arrives as an int and widens
     * to the long field.
     */
    public SendBagGiftBlackParam(long bid, long gid, long liveId, long toUid, long loopId, int giftCount, long dynamicId, long blackLiveUid) {
        mBid = bid;
        mGid = gid;
        mLid = liveId;
        mTid = toUid;
        mLoopId = loopId;
        mGiftCount = giftCount;
        mDynamicId = dynamicId;
        mBlackLiveUid = blackLiveUid;
    }
}
