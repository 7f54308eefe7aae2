/*
 * Holds a text entry with a LiveUser, a popoUrl, a style number and a raw expandJson string.
 * getExpandJsonInfo turns that string into an ExpandJsonInfo through GsonTools when it is asked
 * for.
 */
package os.imlive.yoyo.data.im.payload.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.model.ExpandJsonInfo;
import os.imlive.yoyo.util.GsonTools;

public class LiveText {

    @SerializedName("text")
    public String mText;
    @SerializedName("user")
    public LiveUser mUser;//展示的用户名称
    @SerializedName("popoUrl")
    public String popoUrl;//弹窗动画
    @SerializedName("expandJson")
    public String expandJson;//扩展字段
    @SerializedName("style")
    public int style;//弹幕类型
    /**
     * Has no SerializedName, so Gson fills it only from a key named expandJsonInfo; otherwise it
     * stays null until it is set or parsed.
     */
    public ExpandJsonInfo expandJsonInfo;

    public String getExpandJson() {
        return expandJson;
    }

    public ExpandJsonInfo getExpandJsonInfo() {
        // Parses again on every call while expandJson is non-empty, replacing any value given to
        // setExpandJsonInfo. When expandJson is null or empty, the stored object, which may be
        // null, is returned unchanged.
        if (!TextUtils.isEmpty(expandJson)) {
            expandJsonInfo = GsonTools.fromJson(expandJson, ExpandJsonInfo.class);
        }
        return expandJsonInfo;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public int getStyle() {
        return style;
    }

    public String getText() {
        return mText;
    }

    public LiveUser getUser() {
        return mUser;
    }

    public void setExpandJson(String expandJson) {
        this.expandJson = expandJson;
    }

    public void setExpandJsonInfo(ExpandJsonInfo expandJsonInfo) {
        this.expandJsonInfo = expandJsonInfo;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }
}
