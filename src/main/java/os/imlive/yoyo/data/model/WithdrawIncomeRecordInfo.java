/*
 * One row shared by the withdrawal and income lists, holding a time string, a month string, a
 * score, a withdrawn amount and a guild score.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawIncomeRecordInfo {
    @SerializedName("withdrawTime")
    public String time;
    @SerializedName("monthStr")
    public String timeString;
    /**
     * Field names differ from the JSON keys: score fills glamour, withdrawAmt fills money,
     * withdrawTime fills time and monthStr fills timeString.
     */
    @SerializedName("score")
    public long glamour;
    @SerializedName("withdrawAmt")
    public int money;
    @SerializedName("guildScore")
    public double guildScore;

    public long getGlamour() {
        return glamour;
    }

    public double getGuildScore() {
        return guildScore;
    }

    public int getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setGlamour(long glamour) {
        this.glamour = glamour;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }
}
