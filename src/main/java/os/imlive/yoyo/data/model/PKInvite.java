/*
 * Holds a PK invitation parsed by Gson: one AgoraChannelToken, a countdown in seconds, the
 * opponent as PKMatch, this side as PKSelfInfo, an id and a state string.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class PKInvite {

    /**
     * Unlike PKAgoraInfo, which holds separate src and dest tokens, this carries a single token
     * under "agoraChannelToken".
     */
    @SerializedName("agoraChannelToken")
    public AgoraChannelToken agoraChannelToken;
    @SerializedName("countdownSeconds")
    public int countdownSeconds;
    @SerializedName("match")
    public PKMatch match;
    /**
     * pkId is a String here but a long in PKAgoraInfo and PKInviteInfo, so matching ids across
     * these models needs a conversion.
     */
    @SerializedName("pkId")
    public String pkId;
    @SerializedName("self")
    public PKSelfInfo self;
    @SerializedName("state")
    public String state;

    public AgoraChannelToken getAgoraChannelToken() {
        return agoraChannelToken;
    }

    public void setAgoraChannelToken(AgoraChannelToken agoraChannelToken) {
        this.agoraChannelToken = agoraChannelToken;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public void setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    public PKMatch getMatch() {
        return match;
    }

    public void setMatch(PKMatch match) {
        this.match = match;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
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
