/*
 * Request body holding one accountType string, stored as passed and sent under the key
 * accountType.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class WithdrawInfoParam {
    @SerializedName("accountType")
    public String accountType;

    public WithdrawInfoParam(String accountType) {
        this.accountType = accountType;
    }
}
