/*
 * Return-package message body parsed by Gson, holding a title, text, photoUrl and popoUrl strings,
 * an anchor uuid, a uuid, an extType tag and a sign status. It is Serializable with a fixed
 * serialVersionUID.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatReturnPackage implements Serializable {
    /**
     * Gson skips static fields, so this value never appears in the JSON. Java serialization
     * compares it when reading, so changing it makes objects serialized earlier fail to load.
     */
    public static final long serialVersionUID = 1359801395182377432L;

    @SerializedName("anchorUuid")
    public String anchorUuid;

    @SerializedName("extType")
    public String extType;     //签到 :sign  游戏中奖 :description

    @SerializedName("photoUrl")
    public String photoUrl;

    @SerializedName("popoUrl")
    public String popoUrl;

    /**
     * Stays false when the key is absent, which reads the same as an explicit false.
     */
    @SerializedName("signStatus")
    public boolean signStatus;

    @SerializedName("text")
    public String text;

    @SerializedName("title")
    public String title;

    @SerializedName("uuid")
    public String uuid;

    public String getAnchorUuid() {
        return anchorUuid;
    }

    public String getExtType() {
        return extType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Uses the JavaBean is-prefix for a boolean getter, so bean-based tools see a property named
     * signStatus.
     */
    public boolean isSignStatus() {
        return signStatus;
    }

    public void setAnchorUuid(String anchorUuid) {
        this.anchorUuid = anchorUuid;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setSignStatus(boolean signStatus) {
        this.signStatus = signStatus;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
