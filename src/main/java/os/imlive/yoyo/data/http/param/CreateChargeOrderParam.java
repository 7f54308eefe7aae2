/*
 * Gson request payload naming a catalog code, optionally with a live id.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class CreateChargeOrderParam {
    @SerializedName("catalogCode")
    public String catalogCode;
    /**
     * Boxed Long, so the one-argument constructor leaves it null, which distinguishes no live id
     * from an id of 0.
     */
    @SerializedName("liveId")
    public Long liveId;

    public CreateChargeOrderParam(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public CreateChargeOrderParam(String catalogCode, long liveId) {
        this.catalogCode = catalogCode;
        this.liveId = liveId;
    }
}
