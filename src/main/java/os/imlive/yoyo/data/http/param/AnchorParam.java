/*
 * Gson request payload carrying a single id under the JSON key tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class AnchorParam {
    @SerializedName("tid")
    public long mTid;

    public AnchorParam(long tid) {
        mTid = tid;
    }
}
