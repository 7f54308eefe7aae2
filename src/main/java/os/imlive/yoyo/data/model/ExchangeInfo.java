/*
 * Gson target that pairs an Account with the list of exchange options under the JSON key list. The
 * account has a getter but no setter, and either field is null when its key is absent.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeInfo {
    @SerializedName("account")
    public Account account;
    @SerializedName("list")
    public List<ExchangeItemInfo> exchangeItemInfoList;

    public Account getAccount() {
        return account;
    }

    public List<ExchangeItemInfo> getExchangeItemInfoList() {
        return exchangeItemInfoList;
    }

    public void setExchangeItemInfoList(List<ExchangeItemInfo> exchangeItemInfoList) {
        this.exchangeItemInfoList = exchangeItemInfoList;
    }
}
