/*
 * Gson target for one history entry. time keeps the raw JSON string with no date parsing, amount
 * is a long and remark is free text.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class ExchangeRecordItemInfo {

    @SerializedName("time")
    public String time;

    @SerializedName("amount")
    public long amount;

    @SerializedName("remark")
    public String remark;

    public long getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    /**
     * Takes an int, which Java widens into the long amount field.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
