/*
 * Request body with a single int written under the key type, stored without any range check.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ShareRedPacketParam {
    @SerializedName("type")
    public int mType;

    public ShareRedPacketParam(int type) {
        this.mType = type;
    }
}
