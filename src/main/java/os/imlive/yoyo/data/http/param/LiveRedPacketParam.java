/*
 * Gson request payload pairing a live id with an lrpId value, under the keys lid and lrpId.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LiveRedPacketParam {
    @SerializedName("lid")
    public long lid;
    @SerializedName("lrpId")
    public long lrpId;

    public LiveRedPacketParam(long lid, long lrpId) {
        this.lid = lid;
        this.lrpId = lrpId;
    }
}
