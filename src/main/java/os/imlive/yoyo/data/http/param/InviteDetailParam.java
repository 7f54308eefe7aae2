/*
 * Gson request payload for a paged query: offset and limit as given, plus a query type string sent
 * as queryType.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class InviteDetailParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("queryType")
    public String queryType;

    public InviteDetailParam(int offset, int limit, String queryType) {
        mOffset = offset;
        mLimit = limit;
        this.queryType = queryType;
    }
}
