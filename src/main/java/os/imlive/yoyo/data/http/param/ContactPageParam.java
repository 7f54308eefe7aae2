/*
 * Gson request payload for a paged query about one target id, with offset and limit passed
 * straight through unchecked.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ContactPageParam {
    @SerializedName("tid")
    public long mTid;
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;

    public ContactPageParam(long tid, int offset, int limit) {
        mTid = tid;
        mOffset = offset;
        mLimit = limit;
    }

}
