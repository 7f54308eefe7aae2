/*
 * Gson request payload carrying one live id under the JSON key lid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ExitLiveParam {
    @SerializedName("lid")
    public long mLiveId;

    public ExitLiveParam(long liveId) {
        mLiveId = liveId;
    }

}
