/*
 * Records the state of a PK between two anchors: both sides as PKMatch values, the id, a state
 * string, and four long time values named for invite, accept, rush and win. toString prints them
 * all.
 */
package os.imlive.yoyo.data.model;

public class PKAnchorsInfo {

    public PKMatch match;
    /**
     * self uses PKMatch, the same type as match, unlike PKAgoraInfo where self is a PKSelfInfo, so
     * the two models cannot share code that handles self.
     */
    public PKMatch self;
    /**
     * Each time field reads 0 when absent, and this class fixes no unit for them.
     */
    public long winTime;
    public long inviteTime;
    public long pkId;
    public String state;
    public long acceptTime;
    public long rushTime;

    public PKMatch getMatch() {
        return match;
    }

    public void setMatch(PKMatch match) {
        this.match = match;
    }

    public PKMatch getSelf() {
        return self;
    }

    public void setSelf(PKMatch self) {
        this.self = self;
    }

    public long getWinTime() {
        return winTime;
    }

    public void setWinTime(long winTime) {
        this.winTime = winTime;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public long getRushTime() {
        return rushTime;
    }

    public void setRushTime(long rushTime) {
        this.rushTime = rushTime;
    }

    /**
     * Prints the times first and the two nested objects last through their own toString; a null
     * nested object prints as "null".
     */
    @Override
    public String toString() {
        return "PKAnchorsInfo{" +
                "acceptTime=" + acceptTime +
                ", inviteTime=" + inviteTime +
                ", pkId=" + pkId +
                ", rushTime=" + rushTime +
                ", state='" + state + '\'' +
                ", winTime=" + winTime +
                ", match=" + match +
                ", self=" + self +
                '}';
    }

}
