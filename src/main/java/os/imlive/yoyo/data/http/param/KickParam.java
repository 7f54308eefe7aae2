/*
 * Gson request payload pairing a live id with a target id, under the keys lid and tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class KickParam {
    @SerializedName("lid")
    public long mLiveId;
    @SerializedName("tid")
    public long mTid;
    public KickParam(long liveId, long tid) {
        mLiveId = liveId;
        mTid = tid;
    }
}
