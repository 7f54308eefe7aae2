/*
 * Gson request payload for a paged query about one id; the constructor takes limit before offset.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class GiftReceivedParam {
    @SerializedName("tid")
    public long mTid;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("offset")
    public int mOffset;

    public GiftReceivedParam(long tid, int limit, int offset) {
        mTid = tid;
        mLimit = limit;
        mOffset = offset;
    }

}
