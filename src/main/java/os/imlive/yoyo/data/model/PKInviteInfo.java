/*
 * One incoming PK invitation parsed by Gson: when it was sent, the inviting user and the PK id.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class PKInviteInfo {

    /**
     * Reads 0 when absent.
     */
    @SerializedName("inviteTime")
    public long inviteTime;
    /**
     * Bound to key "inviteUser", though its accessors are named getPKInviteUser and
     * setPKInviteUser.
     */
    @SerializedName("inviteUser")
    public PKInviteUser inviteUser;
    @SerializedName("pkId")
    public long pkId;

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public PKInviteUser getPKInviteUser() {
        return inviteUser;
    }

    public void setPKInviteUser(PKInviteUser inviteUser) {
        this.inviteUser = inviteUser;
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

}
