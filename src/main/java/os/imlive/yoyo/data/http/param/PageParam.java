/*
 * Generic paging body: Gson writes mOffset as offset and mLimit as limit, with no range check on
 * either.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PageParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;

    public PageParam(int offset,int limit) {
        this.mOffset = offset;
        this.mLimit = limit;
    }
}
