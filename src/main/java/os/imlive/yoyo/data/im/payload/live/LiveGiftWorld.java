/*
 * Describes a gift payload read by Gson. It holds gift id, name, unit, icon, count, style,
 * multiple, amount, popo URL, sender and receiver, and a raw expandJson string. expandJsonInfo is
 * derived from expandJson when getExpandJsonInfo is called, parsed through GsonTools into
 * ExpandJsonInfo. Like LiveGift's getters, the name and unit getters return "" and "个" in place of
 * null.
 */
package os.imlive.yoyo.data.im.payload.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.model.ExpandJsonInfo;
import os.imlive.yoyo.util.GsonTools;

public class LiveGiftWorld {

    /**
     * 礼物Id
     */
    @SerializedName("gid")
    public long mGid;

    @SerializedName("iconUrl")
    public String mIconUrl;
    /**
     * 礼物名称
     */
    @SerializedName("name")
    public String giftName;
    @SerializedName("text")
    public String mText;
    @SerializedName("user")
    public LiveUser mUser;
    /**
     * 送礼数量
     */
    @SerializedName("count")
    public int giftCount;

    /**
     * 礼物样式
     */
    @SerializedName("style")
    public int style;
    /**
     * 礼物单位
     */
    @SerializedName("giftUnit")
    public String giftUnit;
    @SerializedName("recvUser")
    public LiveUser receiveUser;
    @SerializedName("multiple")
    public int multiple; //礼物次数

    @SerializedName("popoUrl")
    public String popoUrl;

    @SerializedName("amount")
    public int amount;

    @SerializedName("expandJson")
    public String expandJson;

    /**
     * Has no SerializedName. Its value comes from the parse in getExpandJsonInfo or from
     * setExpandJsonInfo.
     */
    public ExpandJsonInfo expandJsonInfo;


    public int getAmount() {
        return amount;
    }

    public String getExpandJson() {
        return expandJson;
    }

    /**
     * While expandJson is neither null nor empty, every call parses it again and overwrites
     * expandJsonInfo, so a value set with setExpandJsonInfo is replaced on the next call. When
     * expandJson is null or empty, the last stored value is returned unchanged, and that value may
     * be null.
     */
    public ExpandJsonInfo getExpandJsonInfo() {
        if (!TextUtils.isEmpty(expandJson)) {
            expandJsonInfo = GsonTools.fromJson(expandJson, ExpandJsonInfo.class);
        }
        return expandJsonInfo;
    }

    public long getGid() {
        return mGid;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * Returns "" in place of a null name, matching LiveGift.getGiftName.
     */
    public String getGiftName() {
        return giftName == null ? "" : giftName;
    }

    /**
     * Returns "个" in place of a null unit, matching LiveGift.getGiftUnit.
     */
    public String getGiftUnit() {
        return giftUnit == null ? "个" : giftUnit;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public LiveUser getReceiveUser() {
        return receiveUser;
    }

    public int getStyle() {
        return style;
    }

    public LiveUser getUser() {
        return mUser;
    }

    /**
     * Unlike the other accessors here, getmText and setmText keep the field's m prefix in their
     * names.
     */
    public String getmText() {
        return mText;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExpandJson(String expandJson) {
        this.expandJson = expandJson;
    }

    public void setExpandJsonInfo(ExpandJsonInfo expandJsonInfo) {
        this.expandJsonInfo = expandJsonInfo;
    }

    public void setGid(long gid) {
        mGid = gid;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setReceiveUser(LiveUser receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }
}
