/*
 * Groups withdrawal and income history. It holds the total withdrawn with its record list, the
 * total score with its income list, and a total guild score, with both lists using the same record
 * type.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现概要信息
 */
public class WithdrawIncomeInfo {
    /**
     * 用户提现总金额
     */
    @SerializedName("totalWithdrawAmt")
    public int withdrawTotal;
    /**
     * 用户提现记录
     */
    @SerializedName("records")
    public List<WithdrawIncomeRecordInfo> withdrawRecordList = new ArrayList<>();

    /**
     * The JSON key totalScore fills incomeTotal, a long, while the withdrawn total is an int.
     */
    @SerializedName("totalScore")
    public long incomeTotal;

    /**
     * Both lists start as empty ArrayLists. When Gson finds no key for one, it stays empty rather
     * than null, but a setter or an explicit JSON null can still make it null.
     */
    @SerializedName("incomeList")
    public List<WithdrawIncomeRecordInfo> incomeRecordList = new ArrayList<>();

    @SerializedName("totalGuildScore")
    public double totalGuildScore;

    public List<WithdrawIncomeRecordInfo> getIncomeRecordList() {
        return incomeRecordList;
    }

    public long getIncomeTotal() {
        return incomeTotal;
    }

    public double getTotalGuildScore() {
        return totalGuildScore;
    }

    public List<WithdrawIncomeRecordInfo> getWithdrawRecordList() {
        return withdrawRecordList;
    }

    public int getWithdrawTotal() {
        return withdrawTotal;
    }

    public void setIncomeRecordList(List<WithdrawIncomeRecordInfo> incomeRecordList) {
        this.incomeRecordList = incomeRecordList;
    }

    public void setIncomeTotal(long incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public void setWithdrawRecordList(List<WithdrawIncomeRecordInfo> withdrawRecordList) {
        this.withdrawRecordList = withdrawRecordList;
    }

    public void setWithdrawTotal(int withdrawTotal) {
        this.withdrawTotal = withdrawTotal;
    }
}
