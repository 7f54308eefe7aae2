/*
 * Gson target holding one Gift list under the key list and an Account, each with a getter and
 * setter; both are null when their keys are absent from the JSON.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftNewUserList {
    @SerializedName(value = "list")
    public List<Gift> list;
    @SerializedName(value = "account")
    public Account mAccount;

    public Account getAccount() {
        return mAccount;
    }

    public List<Gift> getList() {
        return list;
    }

    public void setAccount(Account mAccount) {
        this.mAccount = mAccount;
    }

    public void setList(List<Gift> list) {
        this.list = list;
    }
}
