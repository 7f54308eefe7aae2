/*
 * Request body with a long id and an int status, serialized under the keys id and status.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class UpdateMyPropsParam {
    @SerializedName("id")
    public long id;
    @SerializedName("status")
    public int status;

    public UpdateMyPropsParam(long id, int status) {
        this.id = id;
        this.status = status;
    }
}
