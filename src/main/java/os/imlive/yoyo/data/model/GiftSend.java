/*
 * Gson target that groups a long loopId, a LiveGift read from the JSON key payload, an Account and
 * an int exp. The liveGift field takes its value from payload, not from a key of its own name. exp
 * has a getter but no setter.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.im.payload.live.LiveGift;

public class GiftSend {
    @SerializedName(value = "loopId")
    public long mLoopId;

    @SerializedName("payload")
    public LiveGift liveGift;

    @SerializedName("account")
    public Account mAccount;

    @SerializedName("exp")
    public int exp;

    public Account getAccount() {
        return mAccount;
    }

    public int getExp() {
        return exp;
    }

    public LiveGift getLiveGift() {
        return liveGift;
    }

    public long getLoopId() {
        return mLoopId;
    }

    public void setAccount(Account mAccount) {
        this.mAccount = mAccount;
    }

    public void setLiveGift(LiveGift liveGift) {
        this.liveGift = liveGift;
    }

    public void setLoopId(long mLoopId) {
        this.mLoopId = mLoopId;
    }
}
