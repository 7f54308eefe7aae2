/*
 * Plain holder for a result record: two texts, a tie flag kept as an int, a give-up flag, the
 * winner's uid and short id, and a UserBase. There are no SerializedName annotations, so Gson
 * matches JSON keys to the field names exactly, including isGiveUp.
 */
package os.imlive.yoyo.data.im.payload.live;

import os.imlive.yoyo.data.model.UserBase;

public class LivePKMVP {

    public String mvpText;
    public String text;
    /**
     * Kept as an int rather than a boolean, and the code here gives its values no meaning.
     */
    public int tie;
    public boolean isGiveUp;
    public long winShortId;
    public long winUid;
    public UserBase mvpUser;

    public String getMvpText() {
        return mvpText;
    }

    public UserBase getMvpUser() {
        return mvpUser;
    }

    public String getText() {
        return text;
    }

    public int getTie() {
        return tie;
    }

    public long getWinShortId() {
        return winShortId;
    }

    public long getWinUid() {
        return winUid;
    }

    public boolean isGiveUp() {
        return isGiveUp;
    }

    /**
     * The setter and getter drop the is prefix, but Gson reads and writes the field name isGiveUp.
     */
    public void setGiveUp(boolean giveUp) {
        isGiveUp = giveUp;
    }

    public void setMvpText(String mvpText) {
        this.mvpText = mvpText;
    }

    public void setMvpUser(UserBase mvpUser) {
        this.mvpUser = mvpUser;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public void setWinShortId(long winShortId) {
        this.winShortId = winShortId;
    }

    public void setWinUid(long winUid) {
        this.winUid = winUid;
    }

    @Override
    public String toString() {
        return "LivePKMVP{" +
                "mvpText='" + mvpText + '\'' +
                ", text='" + text + '\'' +
                ", tie=" + tie +
                ", winShortId=" + winShortId +
                ", winUid=" + winUid +
                ", mvpUser=" + mvpUser +
                '}';
    }
}
