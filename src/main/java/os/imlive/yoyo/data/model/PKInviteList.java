/*
 * One row in a PK invite list, parsed by Gson: a user with a state description and record figures
 * for wins, losses, ties, total times and win streaks. toString prints every field.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class PKInviteList {

    /**
     * The record figures are Strings, not numbers, so sorting or summing them needs parsing; Gson
     * still reads numeric JSON values for these keys into these Strings.
     */
    @SerializedName("lose")
    public String lose;
    @SerializedName("stateDesc")
    public String stateDesc;
    @SerializedName("tie")
    public String tie;
    @SerializedName("times")
    public String times;
    @SerializedName("user")
    public UserBase user;
    @SerializedName("winStreaks")
    public String winStreaks;
    @SerializedName("wins")
    public String wins;

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getTie() {
        return tie;
    }

    public void setTie(String tie) {
        this.tie = tie;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public UserBase getUser() {
        return user;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }

    public String getWinStreaks() {
        return winStreaks;
    }

    public void setWinStreaks(String winStreaks) {
        this.winStreaks = winStreaks;
    }

    public String getWins() {
        return wins;
    }

    public void setWins(String wins) {
        this.wins = wins;
    }

    /**
     * String fields are wrapped in single quotes and user is printed through its own toString; a
     * null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PKInviteList{" +
                "lose='" + lose + '\'' +
                ", stateDesc='" + stateDesc + '\'' +
                ", tie='" + tie + '\'' +
                ", times='" + times + '\'' +
                ", user=" + user +
                ", winStreaks='" + winStreaks + '\'' +
                ", wins='" + wins + '\'' +
                '}';
    }

}
