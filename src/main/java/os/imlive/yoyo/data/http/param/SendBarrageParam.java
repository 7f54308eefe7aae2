/*
 * Request body pairing a body text string with a long, which Gson writes under the JSON key lid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SendBarrageParam {
    @SerializedName("body")
    public String body;
    @SerializedName("lid")
    public long mLid;

    public SendBarrageParam(String body, long mLid) {
        this.body = body;
        this.mLid = mLid;
    }
}
