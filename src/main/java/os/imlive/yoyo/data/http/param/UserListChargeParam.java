/*
 * Stores the given String array as is; Gson writes it as a JSON array under ways.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class UserListChargeParam {
    @SerializedName("ways")
    public String[] mWay;

    public UserListChargeParam(String[] way) {
        mWay = way;
    }
}
