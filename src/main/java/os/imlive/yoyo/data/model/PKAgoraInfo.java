/*
 * Describes a PK session's channel setup: AgoraChannelToken values for the source and destination,
 * a countdown, the opponent, this side's info, an id and a state string.
 */
package os.imlive.yoyo.data.model;

public class PKAgoraInfo {

    /**
     * src and dest share the type AgoraChannelToken, so the compiler cannot catch the two being
     * swapped.
     */
    public AgoraChannelToken srcAgoraChannelToken;
    /**
     * An int count of seconds, stored once and never decremented by this class.
     */
    public int countdownSeconds;
    public AgoraChannelToken destAgoraChannelToken;
    public PKMatch match;
    /**
     * A long here, while PKInvite stores its pkId as a String.
     */
    public long pkId;
    public PKSelfInfo self;
    /**
     * Free-form String; no set of allowed states is enforced here.
     */
    public String state;

    public AgoraChannelToken getSrcAgoraChannelToken() {
        return srcAgoraChannelToken;
    }

    public void setSrcAgoraChannelToken(AgoraChannelToken srcAgoraChannelToken) {
        this.srcAgoraChannelToken = srcAgoraChannelToken;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public void setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    public AgoraChannelToken getDestAgoraChannelToken() {
        return destAgoraChannelToken;
    }

    public void setDestAgoraChannelToken(AgoraChannelToken destAgoraChannelToken) {
        this.destAgoraChannelToken = destAgoraChannelToken;
    }

    public PKMatch getMatch() {
        return match;
    }

    public void setMatch(PKMatch match) {
        this.match = match;
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public PKSelfInfo getSelf() {
        return self;
    }

    public void setSelf(PKSelfInfo self) {
        this.self = self;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
