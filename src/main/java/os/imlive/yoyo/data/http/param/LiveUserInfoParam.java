/*
 * Gson request payload pairing a live id with a target id, under the keys lid and tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LiveUserInfoParam {
    @SerializedName("lid")
    public long mLiveId;
    @SerializedName("tid")
    public long mUid;

    public LiveUserInfoParam(long liveId, long uid) {
        mLiveId = liveId;
        mUid = uid;
    }
}
