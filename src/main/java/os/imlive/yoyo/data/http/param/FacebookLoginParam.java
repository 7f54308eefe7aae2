/*
 * Gson request payload carrying one token string under the JSON key accessToken.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginParam {
    @SerializedName("accessToken")
    public String mToken;

    public FacebookLoginParam(String token) {
        mToken = token;
    }

}
