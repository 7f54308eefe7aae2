/*
 * Paged request body: offset and limit plus a queryType string, each written by Gson under its
 * annotated key.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKInviteListParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;
    /**
     * Stored as given, with no check on which strings are accepted.
     */
    @SerializedName("queryType")
    public String queryType;

    public PKInviteListParam(int offset, int limit, String queryType) {
        this.mOffset = offset;
        this.mLimit = limit;
        this.queryType = queryType;
    }
}
