/*
 * Gson request payload carrying one invite code string under the key inviteRedpackCode.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class CheckLoginParam {
    @SerializedName("inviteRedpackCode")
    public String mInviteRedpackCode;

    public CheckLoginParam(String inviteRedpackCode) {
        mInviteRedpackCode = inviteRedpackCode;
    }

}
