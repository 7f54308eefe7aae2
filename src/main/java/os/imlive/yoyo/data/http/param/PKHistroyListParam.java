/*
 * Request body for a paged list: Gson writes mOffset and mLimit under the keys offset and limit,
 * and blackLiveUid and lid under their own names.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKHistroyListParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;

    @SerializedName("blackLiveUid")
    public long blackLiveUid;
    @SerializedName("lid")
    public long lid;

    public PKHistroyListParam(int offset, int limit, long blackLiveUid, long lid) {
        this.mOffset = offset;
        this.mLimit = limit;
        this.blackLiveUid = blackLiveUid;
        this.lid = lid;
    }
}
