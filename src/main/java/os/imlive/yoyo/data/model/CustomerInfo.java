/*
 * Gson target for four contact strings, each mapped from the JSON key of the same name. A key
 * missing from the JSON leaves its field null, so callers must check for null before display. The
 * accessors read and write the public fields with no validation.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class CustomerInfo {
    @SerializedName("wechat")
    public String wechat;
    @SerializedName("email")
    public String email;
    @SerializedName("officialAccount")
    public String officialAccount;
    @SerializedName("officialAccountDesc")
    public String officialAccountDesc;

    public String getEmail() {
        return email;
    }

    public String getOfficialAccount() {
        return officialAccount;
    }

    public String getOfficialAccountDesc() {
        return officialAccountDesc;
    }

    public String getWechat() {
        return wechat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOfficialAccount(String officialAccount) {
        this.officialAccount = officialAccount;
    }

    public void setOfficialAccountDesc(String officialAccountDesc) {
        this.officialAccountDesc = officialAccountDesc;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
