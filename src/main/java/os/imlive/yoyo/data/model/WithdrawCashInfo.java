/*
 * Summarizes a user's withdrawal state from JSON. It holds the amounts left for today and in
 * total, the remaining score, a guild score, whether identity is verified and a phone is bound,
 * and the real-name record.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 提现信息概要
 */
public class WithdrawCashInfo {
    @SerializedName("remainTodayAmt")
    public long remainTodayAmt;
    @SerializedName("remainTotalAmt")
    public long remainTotalAmt;
    @SerializedName("remainScore")
    public long remainScore;
    /**
     * Both boolean fields keep the is prefix in their names. Their getters are isAuthedIdentity
     * and isBoundPhone, while the setters drop the prefix, as setAuthedIdentity and setBoundPhone.
     */
    @SerializedName("isAuthedIdentity")
    public boolean isAuthedIdentity;
    @SerializedName("isBoundPhone")
    public boolean isBoundPhone;
    /**
     * guildScore is a float, unlike the long amounts and score above.
     */
    @SerializedName("guildScore")
    public float guildScore;
    /**
     * The JSON key identityInfo fills realNameInfo, so the key and the field name differ.
     */
    @SerializedName("identityInfo")
    public RealNameInfo realNameInfo;

    public float getGuildScore() {
        return guildScore;
    }

    public RealNameInfo getRealNameInfo() {
        return realNameInfo;
    }

    public long getRemainScore() {
        return remainScore;
    }

    public long getRemainTodayAmt() {
        return remainTodayAmt;
    }

    public long getRemainTotalAmt() {
        return remainTotalAmt;
    }

    public boolean isAuthedIdentity() {
        return isAuthedIdentity;
    }

    public boolean isBoundPhone() {
        return isBoundPhone;
    }

    public void setAuthedIdentity(boolean authedIdentity) {
        isAuthedIdentity = authedIdentity;
    }

    public void setBoundPhone(boolean boundPhone) {
        isBoundPhone = boundPhone;
    }

    public void setRealNameInfo(RealNameInfo realNameInfo) {
        this.realNameInfo = realNameInfo;
    }

    public void setRemainScore(long remainScore) {
        this.remainScore = remainScore;
    }

    public void setRemainTodayAmt(long remainTodayAmt) {
        this.remainTodayAmt = remainTodayAmt;
    }

    public void setRemainTotalAmt(long remainTotalAmt) {
        this.remainTotalAmt = remainTotalAmt;
    }
}
