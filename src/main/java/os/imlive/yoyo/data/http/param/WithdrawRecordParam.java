/*
 * Paged body combining offset and limit with an accountType string, all three written under their
 * annotated keys.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class WithdrawRecordParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("accountType")
    public String accountType;

    public WithdrawRecordParam(int offset, int limit, String accountType) {
        this.mOffset = offset;
        this.mLimit = limit;
        this.accountType = accountType;
    }
}
