/*
 * Request body pairing a long anchorUid with an int channel, both written under keys matching
 * their field names.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class ShareSuccessParam {
    @SerializedName("anchorUid")
    public long anchorUid;
    @SerializedName("channel")
    public int channel;

    public ShareSuccessParam(long anchorUid, int channel) {
        this.anchorUid = anchorUid;
        this.channel = channel;
    }
}
