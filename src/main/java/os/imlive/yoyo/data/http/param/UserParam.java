/*
 * Request body with one long, which Gson writes under the JSON key tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class UserParam {
    @SerializedName("tid")
    public long mTid;

    public UserParam(long tid) {
        this.mTid = tid;
    }
}
