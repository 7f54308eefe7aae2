/*
 * Request body holding a single long, which Gson writes under the JSON key tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PlumFlowerRankParam {
    @SerializedName("tid")
    public long tid;

    public PlumFlowerRankParam(long tid) {
        this.tid = tid;
    }
}
