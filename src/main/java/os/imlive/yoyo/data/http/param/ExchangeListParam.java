/*
 * Gson request payload carrying one account type string under the key accountType.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ExchangeListParam {
    @SerializedName("accountType")
    public String accountType;

    public ExchangeListParam(String accountType) {
        this.accountType = accountType;
    }
}
