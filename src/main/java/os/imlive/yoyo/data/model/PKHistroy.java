/*
 * One past PK result parsed by Gson: both users, their long scores, a give-up flag for each side
 * plus a general one, the time as a String, and the winner's uid.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class PKHistroy {

    /**
     * The field and its getter are both named isGiveup, which Java allows. The setter is
     * setGiveup, and because its parameter is named giveup, the assignment without this still
     * reaches the field.
     */
    @SerializedName("isGiveup")
    public boolean isGiveup;
    @SerializedName("match")
    public UserBase match;
    @SerializedName("matchGiveup")
    public boolean matchGiveup;
    /**
     * Bound to the JSON key "matchScore", alongside "selfScore".
     */
    @SerializedName("matchScore")
    public long matchScore;
    /**
     * Kept as the String received, so any date arithmetic needs parsing first.
     */
    @SerializedName("pkTime")
    public String pkTime;
    @SerializedName("self")
    public UserBase self;
    @SerializedName("selfGiveup")
    public boolean selfGiveup;
    @SerializedName("selfScore")
    public long selfScore;
    /**
     * Names the winner by uid, to be compared against the two users' ids; a value matching
     * neither, including the default 0, names neither side.
     */
    @SerializedName("winUid")
    public long winUid;


    public boolean isGiveup() {
        return isGiveup;
    }

    public void setGiveup(boolean giveup) {
        isGiveup = giveup;
    }

    public UserBase getMatch() {
        return match;
    }

    public void setMatch(UserBase match) {
        this.match = match;
    }

    public boolean isMatchGiveup() {
        return matchGiveup;
    }

    public void setMatchGiveup(boolean matchGiveup) {
        this.matchGiveup = matchGiveup;
    }

    public long getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(long matchScore) {
        this.matchScore = matchScore;
    }

    public String getPkTime() {
        return pkTime;
    }

    public void setPkTime(String pkTime) {
        this.pkTime = pkTime;
    }

    public UserBase getSelf() {
        return self;
    }

    public void setSelf(UserBase self) {
        this.self = self;
    }

    public boolean isSelfGiveup() {
        return selfGiveup;
    }

    public void setSelfGiveup(boolean selfGiveup) {
        this.selfGiveup = selfGiveup;
    }

    public long getSelfScore() {
        return selfScore;
    }

    public void setSelfScore(long selfScore) {
        this.selfScore = selfScore;
    }

    public long getWinUid() {
        return winUid;
    }

    public void setWinUid(long winUid) {
        this.winUid = winUid;
    }

}
