/*
 * Gson-decoded income summary: one int total under the key income, plus a list of LiveIncomeRecord
 * entries under liveIncomes. An absent total reads as 0 and an absent list as null.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveIncome {

    @SerializedName(value = "income")
    public int mIncome;

    @SerializedName(value = "liveIncomes")
    public List<LiveIncomeRecord> liveIncomeRecordList;

    public int getmIncome() {
        return mIncome;
    }

    public void setmIncome(int mIncome) {
        this.mIncome = mIncome;
    }

    public List<LiveIncomeRecord> getLiveIncomeRecordList() {
        return liveIncomeRecordList;
    }

    public void setLiveIncomeRecordList(List<LiveIncomeRecord> liveIncomeRecordList) {
        this.liveIncomeRecordList = liveIncomeRecordList;
    }
}
