/*
 * Gson request payload carrying one int type under the key userType.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LiveResourceParam {

    @SerializedName("userType")
    public int userType;

    public LiveResourceParam(int type) {
        userType = type;
    }
}
