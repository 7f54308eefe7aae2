/*
 * Holds a red-packet system notice parsed by Gson: display text, a background value, the related
 * LiveUser, and the address opened on click.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.im.payload.live.LiveUser;

public class LuckyRedpackSysInfo {
    /**
     * The m-prefixed fields give accessors named getmText, getmBackground and getmUser, while
     * popoUrl has no prefix and plain accessors.
     */
    @SerializedName("text")
    public String mText;
    @SerializedName("background")
    public String mBackground;
    @SerializedName("user")
    public LiveUser mUser;
    @SerializedName("popoUrl")
    public String popoUrl;//点击跳转地址

    public String getPopoUrl() {
        return popoUrl;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public String getmBackground() {
        return mBackground;
    }

    public void setmBackground(String mBackground) {
        this.mBackground = mBackground;
    }

    public LiveUser getmUser() {
        return mUser;
    }

    public void setmUser(LiveUser mUser) {
        this.mUser = mUser;
    }
}
