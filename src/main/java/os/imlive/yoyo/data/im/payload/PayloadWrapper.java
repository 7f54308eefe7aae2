/*
 * Wraps one received instant message: routing data such as msgId, anchor uid, time, sender and
 * excluded receivers surround a payload of type T, whose kind is named by payloadType. Gson fills
 * the fields from JSON, and callers read them through the getters. Because of type erasure, the
 * payload becomes a concrete class only when the wrapper is parsed with a full generic type, such
 * as a TypeToken of PayloadWrapper of ChatText. A parse with the raw class leaves a generic map in
 * mPayload.
 */
package os.imlive.yoyo.data.im.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import os.imlive.yoyo.data.model.ChatUser;

public class PayloadWrapper<T> {

    /**
     * Primitive long fields like this one stay 0 when their key is absent, so a 0 can't be told
     * apart from a missing value.
     */
    @SerializedName("msgId")
    public long mMsgId;

    @SerializedName("liveShortUid")
    public long liveShortUid;
    /**
     * 主播uid
     */
    @SerializedName("liveUid")
    public long mAnchorUid;

    /**
     * 实体消息
     */
    @SerializedName("payload")
    public T mPayload;

    /**
     * 消息类型
     */
    @SerializedName("payloadType")
    public PayloadType mPayloadType;

    /**
     * 消息时间戳
     */
    @SerializedName("time")
    public long mTime;

    /**
     * 排除接收者
     */
    @SerializedName("excludes")
    public List<Long> excludeUidList;

    /**
     * Sender of the message; it stays null when the JSON has no user key.
     */
    @SerializedName("user")
    public ChatUser mUser;
    /**
     * PAYLOAD:STRING
     * ——————————————————————————————
     * ORDER_STATUS_PAY_SUCCESS：体现返现
     * ORDER_STATUS_CAR_VALID：座驾到期
     * ORDER_STATUS_MEDAL_VALID：勋章到期
     * FOLLOWUP_MESSAGE：回访消息
     * LUCKYBAG_SEND_BULLETIN：开礼包公告
     * LUCKYBAG_WON_BULLETIN：中奖公告
     * LUCKYBAG_WON_PRIVATE：中奖私信
     * UID_LEVEL_UP：升级消息
     * PRIVIEW_CAROUSEL_FIRST_CHAT:首次聊天上墙
     */
    @SerializedName("msgType")
    public String msgType;
    /**
     * contentShow and mvpText have no SerializedName, so Gson reads them under its field naming
     * policy, which by default is the field name itself.
     */
    public String contentShow;
    public String mvpText;

    public long getAnchorUid() {
        return mAnchorUid;
    }

    public String getContentShow() {
        return contentShow;
    }

    public List<Long> getExcludeUidList() {
        return excludeUidList;
    }

    public long getLiveShortUid() {
        return liveShortUid;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMvpText() {
        return mvpText;
    }

    public T getPayload() {
        return mPayload;
    }

    public PayloadType getPayloadType() {
        return mPayloadType;
    }

    public long getTime() {
        return mTime;
    }

    public ChatUser getUser() {
        return mUser;
    }

    public void setAnchorUid(long anchorUid) {
        mAnchorUid = anchorUid;
    }

    public void setContentShow(String contentShow) {
        this.contentShow = contentShow;
    }

    public void setLiveShortUid(long liveShortUid) {
        this.liveShortUid = liveShortUid;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMvpText(String mvpText) {
        this.mvpText = mvpText;
    }

    public void setPayload(T payload) {
        mPayload = payload;
    }

    public void setPayloadType(PayloadType payloadType) {
        mPayloadType = payloadType;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setUser(ChatUser user) {
        mUser = user;
    }

    @Override
    public String toString() {
        return "PayloadWrapper{" +
                "mMsgId=" + mMsgId +
                ", mAnchorUid=" + mAnchorUid +
                ", liveShortUid=" + liveShortUid +
                ", mPayload=" + mPayload +
                ", mPayloadType=" + mPayloadType +
                ", mTime=" + mTime +
                ", excludeUidList=" + excludeUidList +
                ", mUser=" + mUser +
                ", msgType=" + msgType +
                ", contentShow='" + contentShow + '\'' +
                '}';
    }
}
