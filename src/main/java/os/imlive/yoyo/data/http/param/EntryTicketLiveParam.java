/*
 * Gson request payload pairing a live id with a pass phrase string, sent under the keys lid and
 * passphase.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class EntryTicketLiveParam {
    @SerializedName("lid")
    public long mLiveId;
    @SerializedName("passphase")
    public String mPwd;

    public EntryTicketLiveParam(long liveId, String pwd) {
        mLiveId = liveId;
        mPwd = pwd;
    }
}
