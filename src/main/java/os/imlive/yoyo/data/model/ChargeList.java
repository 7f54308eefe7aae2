/*
 * Recharge page data: the account balances and the list of recharge options.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值金币
 */
public class ChargeList {
    //账户信息
    @SerializedName("account")
    public Account mAccount;

    @SerializedName("list")
    public List<ChargeItemInfo> chargeItemInfoList = new ArrayList<ChargeItemInfo>();

    public Account getAccount() {
        return mAccount;
    }

    public List<ChargeItemInfo> getChargeItemInfoList() {
        return chargeItemInfoList;
    }

    public void setAccount(Account account) {
        mAccount = account;
    }
}
