/*
 * Request body holding one long, which Gson writes under the JSON key lid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKLidParam {
    @SerializedName("lid")
    public long lid;

    public PKLidParam(long lid) {
        this.lid = lid;
    }
}
