/*
 * Request body pairing two long values, which Gson serializes under the keys lid and tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKInviteParam {
    @SerializedName("lid")
    public long lid;
    @SerializedName("tid")
    public long tid;

    /**
     * Both arguments are long, so swapping lid and tid still compiles.
     */
    public PKInviteParam(long lid, long tid) {
        this.lid = lid;
        this.tid = tid;
    }
}
