/*
 * Paged search body: offset and limit as in PageParam, plus a keyword string written under the key
 * keyword.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SearchParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("keyword")
    public String mKeyword;

    public SearchParam(int offset,int limit,String keyword) {
        this.mOffset = offset;
        this.mLimit = limit;
        this.mKeyword = keyword;
    }
}
