/*
 * Gson request payload carrying one id under the JSON key blackLiveUid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class EntryBlackLiveParam {

    @SerializedName("blackLiveUid")
    public long mBlackLiveUid;

    public EntryBlackLiveParam(long blackLiveUid) {
        mBlackLiveUid = blackLiveUid;
    }
}
