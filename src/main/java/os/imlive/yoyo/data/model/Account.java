/*
 * Account balances that Gson fills from the JSON keys bean, jewel, score, guildScore and
 * inviteScore. guildScore alone is a float; the other four are long.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 账户信息
 */
public class Account {
    @SerializedName("bean")
    public long mBean;

    @SerializedName("jewel")
    public long mJewel;

    @SerializedName("score")
    public long mScore;

    @SerializedName("guildScore")
    public float guildScore;

    @SerializedName("inviteScore")
    public long inviteScore;


    public long getBean() {
        return mBean;
    }

    public float getGuildScore() {
        return guildScore;
    }

    /**
     * inviteScore has a getter but no setter, so it changes only through deserialization or direct
     * field access.
     */
    public long getInviteScore(){
        return inviteScore;
    }

    public long getJewel() {
        return mJewel;
    }

    public long getScore() {
        return mScore;
    }

    public void setBean(long bean) {
        this.mBean = bean;
    }

    public void setGuildScore(float guildScore) {
        this.guildScore = guildScore;
    }

    public void setJewel(long jewel) {
        this.mJewel = jewel;
    }

    public void setScore(long score) {
        this.mScore = score;
    }
}
