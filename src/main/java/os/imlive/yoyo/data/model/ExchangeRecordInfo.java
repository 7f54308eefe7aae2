/*
 * Gson target for an exchange history page: the entries under the JSON key list plus an int jewel
 * total. Missing keys leave the list null and jewel at 0.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeRecordInfo {
    @SerializedName("list")
    public List<ExchangeRecordItemInfo> exchangeRecordItemInfoList;
    @SerializedName("jewel")
    public int jewel;

    public List<ExchangeRecordItemInfo> getExchangeRecordItemInfoList() {
        return exchangeRecordItemInfoList;
    }

    public int getJewel() {
        return jewel;
    }

    public void setExchangeRecordItemInfoList(List<ExchangeRecordItemInfo> exchangeRecordItemInfoList) {
        this.exchangeRecordItemInfoList = exchangeRecordItemInfoList;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }
}
