/*
 * Recommendation entry parsed by Gson, holding content text, a name, url and popoUrl strings, a
 * short id, a uuid and a PayloadType. It also implements Serializable, so the same object can go
 * through Java serialization as well as JSON.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import os.imlive.yoyo.data.im.payload.PayloadType;

public class ChatRecommendAnchor implements Serializable {

    @SerializedName("content")
    public String content;
    @SerializedName("name")
    public String name;
    @SerializedName("popoUrl")
    public String popoUrl;
    @SerializedName("shortId")
    public long shortId;

    /**
     * Parsed by constant name; a type string unknown to PayloadType is read as null.
     */
    @SerializedName("type")
    public PayloadType type;

    @SerializedName("url")
    public String url;

    /**
     * Numeric here, while ChatReturnPackage keeps its uuid as a String, so the two can't be
     * swapped without a conversion.
     */
    @SerializedName("uuid")
    public long uuid;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public long getShortId() {
        return shortId;
    }

    public PayloadType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUuid() {
        return uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setShortId(long shortId) {
        this.shortId = shortId;
    }

    public void setType(PayloadType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

}
