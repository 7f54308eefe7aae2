/*
 * Gson request payload for a paged record query: offset and limit as given, plus a trade account
 * type string sent as tradeAccountType.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ExchangeRecordParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("tradeAccountType")
    public String tradeAccountType;

    public ExchangeRecordParam(int offset, int limit, String tradeAccountType) {
        mOffset = offset;
        mLimit = limit;
        this.tradeAccountType = tradeAccountType;
    }
}
