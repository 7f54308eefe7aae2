/*
 * Single-id request body; the field is named mUid, but Gson writes it under the key tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class UserInfoParam {
    @SerializedName("tid")
    public long mUid;

    public UserInfoParam(long uid) {
        mUid = uid;
    }
}
