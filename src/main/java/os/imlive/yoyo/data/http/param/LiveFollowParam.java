/*
 * Gson request payload of an on/off flag, a target id sent as tid and a live id sent as lid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LiveFollowParam {
    @SerializedName("onoff")
    public boolean mOnoff;
    @SerializedName("tid")
    public long mUid;
    @SerializedName("lid")
    public long mLid;

    public LiveFollowParam(boolean onoff, long uid, long lid) {
        mOnoff = onoff;
        mUid = uid;
        mLid = lid;
    }

}
