/*
 * Gson request payload for a paged list query, pairing offset and limit with a pkId value and a
 * target id sent as tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PKContributionListParam {
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("pkId")
    public long pkId;
    @SerializedName("tid")
    public long tid;

    public PKContributionListParam(int offset, int limit, long pkId, long tid) {
        mOffset = offset;
        mLimit = limit;
        this.pkId = pkId;
        this.tid = tid;
    }
}
