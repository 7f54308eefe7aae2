/*
 * Gson request payload of an on/off flag and a target id sent as tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class OnoffParam {
    @SerializedName("onoff")
    public boolean mOnoff;
    @SerializedName("tid")
    public long mUid;

    public OnoffParam(boolean onoff, long uid) {
        mOnoff = onoff;
        mUid = uid;
    }

}
