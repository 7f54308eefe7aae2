/*
 * Login body holding an access token, an inviteRedpackCode value and an appId string.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class QqLoginParam {
    /**
     * Sent under the snake_case key access_token, while the other two keys are camelCase.
     */
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("inviteRedpackCode")
    public String mInviteRedpackCode;
    @SerializedName("appId")
    public String appId;

    public QqLoginParam(String accessToken, String inviteRedpackCode,String appId) {
        this.accessToken = accessToken;
        this.mInviteRedpackCode = inviteRedpackCode;
        this.appId = appId;
    }
}
