/*
 * Gson request payload carrying one live id under the key lid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LiveOffParam {
    @SerializedName("lid")
    public long mLiveId;

    public LiveOffParam(long liveId) {
        mLiveId = liveId;
    }

}
