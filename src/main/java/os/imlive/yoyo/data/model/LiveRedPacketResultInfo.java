/*
 * Result of one red-packet attempt as decoded by Gson: a status code and the amount as a long and
 * as a string. Unlike LiveRedPacketInfo, the JSON keys here are amount and amountStr themselves.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveRedPacketResultInfo {

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "amount")
    public long amount;

    @SerializedName(value = "amountStr")
    public String amountStr;

    public long getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
