/*
 * Holds the client id carried by a kick message, which Gson reads from the JSON key clientId.
 */
package os.imlive.yoyo.data.im.payload;

import com.google.gson.annotations.SerializedName;

public class Kick {

    @SerializedName("clientId")
    public String mClientId;

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }
}
