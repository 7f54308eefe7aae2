/*
 * Login body with a code string, an inviteRedpackCode value and an appId, shaped like QqLoginParam
 * but with code in place of access_token.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class WxLoginParam {
    @SerializedName("code")
    public String code;
    @SerializedName("inviteRedpackCode")
    public String mInviteRedpackCode;
    @SerializedName("appId")
    public String appId;

    public WxLoginParam(String code, String inviteRedpackCode,String appId) {
        this.code = code;
        this.mInviteRedpackCode = inviteRedpackCode;
        this.appId = appId;
    }
}
