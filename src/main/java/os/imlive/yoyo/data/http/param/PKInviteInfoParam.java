/*
 * Request body with the same single-field pkId shape as PKIdParam.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKInviteInfoParam {
    @SerializedName("pkId")
    public long pkId;

    public PKInviteInfoParam(long pkId) {
        this.pkId = pkId;
    }
}
