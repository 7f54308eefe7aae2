/*
 * Gson request payload carrying one live id under the JSON key lid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class EntryLiveParam {
    @SerializedName("lid")
    public long mLiveId;

    public EntryLiveParam(long liveId) {
        mLiveId = liveId;
    }
}
