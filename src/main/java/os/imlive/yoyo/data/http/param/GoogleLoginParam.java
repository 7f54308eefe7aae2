/*
 * Gson request payload carrying one token string under the JSON key idToken.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class GoogleLoginParam {
    @SerializedName("idToken")
    public String mToken;

    public GoogleLoginParam(String token) {
        mToken = token;
    }

}
