/*
 * Base gift-sending body with gid, lid, tid, loopId, giftCount and dynamicId, each written by Gson
 * under the matching key.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SendGiftParam{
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
     * The int giftCount widens to the long field; liveId and toUid go into mLid and mTid, which
     * are sent as lid and tid.
     */
    public SendGiftParam(long gid, long liveId, long toUid, long loopId, int giftCount, long dynamicId) {
        mGid = gid;
        mLid = liveId;
        mTid = toUid;
        mLoopId = loopId;
        mGiftCount = giftCount;
        mDynamicId = dynamicId;
    }
}
