/*
 * Gson request payload for a paged query that carries both a blackLiveUid id and a live id
 * alongside offset and limit, all set once by the constructor.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LivePageParam {
    @SerializedName("blackLiveUid")
    public long mBlackLiveUid;
    @SerializedName("lid")
    public long mLiveId;
    @SerializedName("offset")
    public int mOffset;
    @SerializedName("limit")
    public int mLimit;

    public LivePageParam(long blackLiveUid, long liveId, int offset, int limit) {
        mBlackLiveUid = blackLiveUid;
        mLiveId = liveId;
        mOffset = offset;
        mLimit = limit;
    }

}
