/*
 * Official notice message body parsed by Gson, holding a title, text, image address, button label
 * and popoUrl value. Each is a plain String field with a getter and setter.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatOfficial {

    @SerializedName("button")
    public String button;

    @SerializedName("imgUrl")
    public String mImgUrl;

    /**
     * Kept as the raw string from the JSON; nothing here checks or parses it, so it may be null or
     * empty.
     */
    @SerializedName("popoUrl")
    public String popoUrl;

    @SerializedName("text")
    public String mText;

    @SerializedName("title")
    public String title;

    public String getButton() {
        return button;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
