/*
 * Gson target pairing a RealNameInfo, read from the JSON key identityInfo, with an int authStatus.
 * A missing authStatus key leaves it 0, the first code listed above the field.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class IdentityInfo {

    @SerializedName(value = "identityInfo")
    public RealNameInfo realNameInfo;

    //0:未填写资料或者第三方未审核，1有身份证未审核，2实名认证通过
    @SerializedName(value = "authStatus")
    public int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public RealNameInfo getRealNameInfo() {
        return realNameInfo;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setRealNameInfo(RealNameInfo realNameInfo) {
        this.realNameInfo = realNameInfo;
    }
}
