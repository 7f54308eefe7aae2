/*
 * Gson request payload carrying one id under the key tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class GiftParam {

    @SerializedName("tid")
    public long mTid;

    public GiftParam(long tid) {
        mTid = tid;
    }
}
