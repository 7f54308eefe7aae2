/*
 * Login body with two token strings and an inviteRedpackCode value, written under the keys token,
 * accessToken and inviteRedpackCode.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class QuickLoginParam {
    @SerializedName("token")
    public String token;
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("inviteRedpackCode")
    public String mInviteRedpackCode;

    /**
     * The constructor takes accessToken before token, the reverse of the field order; both are
     * Strings, so swapping them still compiles.
     */
    public QuickLoginParam(String accessToken, String token, String inviteRedpackCode) {
        this.token = token;
        this.accessToken = accessToken;
        this.mInviteRedpackCode = inviteRedpackCode;
    }
}
