/*
 * Request body carrying a single long, which Gson serializes under the key pkId.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKIdParam {
    @SerializedName("pkId")
    public long pkId;

    public PKIdParam(long pkId) {
        this.pkId = pkId;
    }
}
