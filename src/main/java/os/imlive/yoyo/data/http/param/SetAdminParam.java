/*
 * Request body with two long ids and a boolean onoff flag; mLiveId is sent under the key lid and
 * mTid under tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SetAdminParam {
    @SerializedName("lid")
    public long mLiveId;
    @SerializedName("tid")
    public long mTid;
    @SerializedName("onoff")
    public boolean mOnoff;

    public SetAdminParam(long liveId, long tid, boolean onoff) {
        this.mLiveId = liveId;
        this.mTid = tid;
        this.mOnoff = onoff;
    }
}
