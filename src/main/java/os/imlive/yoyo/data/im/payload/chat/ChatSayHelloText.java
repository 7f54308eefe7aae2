/*
 * Greeting message body parsed by Gson: a text, a button label, a url and a numeric msgType that
 * picks between the kinds noted on the type field.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatSayHelloText {

    @SerializedName("button")
    public String button; //按钮文案

    @SerializedName("text")
    public String mText;

    /**
     * Stays 0 when msgType is absent, which matches neither of the noted values.
     */
    @SerializedName("msgType")
    public int type;   //1 文字  2.关注

    @SerializedName("url")
    public String url; //关注接口 url

    public String getButton() {
        return button;
    }

    public String getText() {
        return mText;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
