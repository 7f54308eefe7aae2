/*
 * Gson request payload carrying one catalog code string under the key catalogCode.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ExchangeParam {
    @SerializedName("catalogCode")
    public String catalogCode;

    public ExchangeParam(String catalogCode) {
        this.catalogCode = catalogCode;
    }
}
