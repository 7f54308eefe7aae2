/*
 * Gson model for one invite-reward row: "score" fills glamour, "jewel" fills coin, and "user" and
 * "live" nest a UserBase and a Live. The accessors only read and write these fields.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class InviteRewardRecordInfo {

    /**
     * Gson binds by the annotation value alone, so the field name can change but the key text must
     * stay as written.
     */
    @SerializedName(value = "score")
    public long glamour;

    @SerializedName(value = "jewel")
    public long coin;

    @SerializedName(value = "user")
    public UserBase mUser;

    @SerializedName(value = "live")
    public Live mLive;

    public long getCoin() {
        return coin;
    }

    public long getGlamour() {
        return glamour;
    }

    public Live getLive() {
        return mLive;
    }

    public UserBase getUser() {
        return mUser;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setGlamour(long glamour) {
        this.glamour = glamour;
    }

    public void setLive(Live live) {
        mLive = live;
    }

    public void setUser(UserBase user) {
        mUser = user;
    }
}
