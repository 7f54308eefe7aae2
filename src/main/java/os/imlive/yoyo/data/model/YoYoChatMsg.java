/*
 * Represents one chat message with its sender's profile, text, image, gift and system-notice
 * fields, and supports Java serialization. parseComm fills the shared parts from a received
 * PayloadWrapper. It marks the message as received, copies the time and server id, assigns a new
 * local id and then copies the sender through setChatUser. Labels are kept in two forms: the JSON
 * text in labels and the parsed labelList. setChatUser writes the text from the list, the
 * no-argument setLabelList rebuilds the list from the text, and nothing else keeps the two in
 * step.
 */
package os.imlive.yoyo.data.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

import os.imlive.yoyo.data.im.payload.PayloadWrapper;

public class YoYoChatMsg implements Serializable {
    public long uid;
    public long shortId;
    public String name;
    public String head;
    public String headwear;
    public String vipLevel;
    public String gender;
    public String content;
    public String remoteContent;
    public long msgId;
    public long time;
    /**
     * 	direction of messages
     * 		0 :receive
     * 		1 : send
     */
    public int direction;
    /**
     * 	message payload type
     * 		eg: txt img
     */
    public String payLoadType;

    public String noticeShowContent;
    public String msgType;

    public String systemContent;
    public String systemYoYoUrl;
    public String systemTitle;
    public String button;

    /**
     * image 远程图片地址
     * imageLocal 本地图片路径
     */
    public String image;//远程图片地址
    public String imageLocal;//本地图片路径

    /**
     * gift info
     */
    public String giftContent;
    public String giftTitle;
    public String giftIcon;

    /**
     * labels json format
     * eg: ["test333","vvvvv","headwear_badge"]
     */
    public String labels;
    /**
     * Parsed form of labels. It can be null until getLabelList or one of the setLabelList methods
     * runs.
     */
    public List<String> labelList;
    public int state;
    public int sortIndex;
    public int unreadCount;
    public boolean isFollow;

    public String localMsgId;//本地生成的，消息索引

    /**
     * set chat pair info
     */
    public void setChatUser(ChatUser user) {
        // A null user leaves every field as it was. Otherwise the user's values overwrite the
        // sender fields, and labelList is set to whatever getLabels returns.
        if (null != user) {
            setGender(user.getGender());
            setHeadwear(user.getHeadwearUrl());
            setHead(user.getAvatar());
            setLabelList(user.getLabels());
            setUid(user.getId());
            setName(user.getName());
            setShortId(user.getShortId());
            setVipLevel(user.getVipLevel());
            setFollow(user.isFollow());

            // The list is turned into JSON text for labels; for example, labels "a" and "b" give
            // ["a","b"]. If getLabels returned null, labels is not touched and keeps its earlier
            // text, so the two forms can then disagree.
            JSONArray array = new JSONArray();
            if(null != labelList) {
                for(String str : labelList) {
                    array.put(str);
                }
                setLabels(array.toString());
            }
        }
    }

    /**
     * Needs a non-null wrapper, since its time and id are read without a check. The direction is
     * always set to 0, the receive value, so this path only yields received messages.
     */
    public void parseComm(PayloadWrapper wrapper, String type) {
        setPayLoadType(type);
        setDirection(0);
        setTime(wrapper.getTime());
        setMsgId(wrapper.getMsgId());
        // Every call makes a fresh local id, so parsing the same wrapper twice yields two
        // different localMsgId values.
        setLocalMsgId();

        setChatUser(wrapper.getUser());

    }

    public String getContent() {
        return content;
    }

    public int getDirection() {
        return direction;
    }

    public String getGender() {
        return gender;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getHead() {
        return head;
    }

    public String getHeadwear() {
        return headwear;
    }

    public String getImage() {
        return image;
    }

    public List<String> getLabelList() {
        // Stores an empty list on first access, so callers never get null. Items added to the
        // returned list stay in labelList but are not written back into labels.
        if(null == labelList) {
            labelList = new ArrayList<>();
        }
        return labelList;
    }

    public String getLabels() {
        return labels;
    }

    public String getLocalMsgId() {
        return localMsgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public String getNoticeShowContent() {
        return noticeShowContent;
    }

    public String getPayLoadType() {
        // Turns null into "", so callers can compare the type without a null check. The field
        // itself stays null.
        return null == payLoadType ? "":payLoadType;
    }

    public String getRemoteContent() {
        return remoteContent;
    }

    public long getShortId() {
        return shortId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getState() {
        return state;
    }

    /**
     * getSystemButton and setSystemButton read and write the field named button.
     */
    public String getSystemButton() {
        return button;
    }

    public String getSystemContent() {
        return systemContent;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public String getSystemYoYoUrl() {
        return systemYoYoUrl;
    }

    public long getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadwear(String headwear) {
        this.headwear = headwear;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLocal(String imageLocal) {
        this.imageLocal = imageLocal;
    }

    public void setLabelList() {
        // Null or empty labels text gives a fresh empty list.
        if(TextUtils.isEmpty(labels)) {
            labelList = new ArrayList<>();
            return;
        }
        // Gson needs the TypeToken to know the list's element type. Text that Gson cannot read as
        // a JSON array makes fromJson throw a JsonSyntaxException.
        Type type = new TypeToken<List<String>>(){}.getType();
        labelList = new Gson().fromJson(labels, type);
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLocalMsgId() {
        // UUID.toString gives 36 characters, four of them hyphens. Dropping the hyphens leaves a
        // 32-character hex string, and each call replaces the previous id.
        this.localMsgId = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Stores the id exactly as given, without the hyphen removal that the no-argument form
     * applies.
     */
    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeShowContent(String noticeShowContent) {
        this.noticeShowContent = noticeShowContent;
    }

    public void setPayLoadType(String payLoadType) {
        this.payLoadType = payLoadType;
    }

    public void setRemoteContent(String remoteContent) {
        this.remoteContent = remoteContent;
    }

    public void setShortId(long shortId) {
        this.shortId = shortId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSystemButton(String button) {
        this.button = button;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public void setSystemYoYoUrl(String systemYoYoUrl) {
        this.systemYoYoUrl = systemYoYoUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
