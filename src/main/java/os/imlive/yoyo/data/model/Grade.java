/*
 * Gson target for a win, tie and lose record keyed by uuid, with a winStreaks count; each int is 0
 * when its key is missing. The JSON key win lands in the field win, but its accessors are named
 * getWins and setWins, while the other accessors match their field names.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class Grade {

    @SerializedName(value = "uuid")
    public long uuid;

    @SerializedName(value = "win")
    public int win;

    @SerializedName(value = "tie")
    public int tie;

    @SerializedName(value = "lose")
    public int lose;

    @SerializedName(value = "winStreaks")
    public int winStreaks;

    public int getLose() {
        return lose;
    }

    public int getTie() {
        return tie;
    }

    public long getUuid() {
        return uuid;
    }

    public int getWinStreaks() {
        return winStreaks;
    }

    public int getWins() {
        return win;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public void setWinStreaks(int winStreaks) {
        this.winStreaks = winStreaks;
    }

    public void setWins(int wins) {
        this.win = wins;
    }
}
