/*
 * One income entry inside LiveIncome's list, decoded by Gson from the keys income, date and
 * remark.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveIncomeRecord {

    @SerializedName(value = "income")
    public int mIncome;
    /**
     * The date is kept as the raw JSON string and is never parsed here, so its format is whatever
     * the server sends.
     */
    @SerializedName(value = "date")
    public String mDate;
    @SerializedName(value = "remark")
    public String mRemark;

    public int getmIncome() {
        return mIncome;
    }

    public void setmIncome(int mIncome) {
        this.mIncome = mIncome;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmRemark() {
        return mRemark;
    }

    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }
}
