/*
 * Request body pairing an int switchStatus with a pwd string, both stored as passed and written
 * under keys of the same names.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class YouthModeParam {
    @SerializedName("switchStatus")
    public int switchStatus;
    @SerializedName("pwd")
    public String pwd;

    public YouthModeParam(int switchStatus, String pwd) {
        this.switchStatus = switchStatus;
        this.pwd = pwd;
    }
}
