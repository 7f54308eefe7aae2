/*
 * Gift-sending body: the six SendGiftParam fields plus blackLiveUid, each serialized under its
 * annotated key.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SendGiftBlackParam{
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
     * Argument names differ from the keys: liveId goes out as lid and toUid as tid. giftCount is
     * taken as an int and widened to long, so no count beyond the int range can enter here.
     */
    public SendGiftBlackParam(long gid, long liveId, long toUid, long loopId, int giftCount, long dynamicId, long blackLiveUid) {
        mGid = gid;
        mLid = liveId;
        mTid = toUid;
        mLoopId = loopId;
        mGiftCount = giftCount;
        mDynamicId = dynamicId;
        mBlackLiveUid = blackLiveUid;
    }
}
