/*
 * Plain text chat message body, which Gson reads from the text key.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatText {

    /**
     * 文本内容
     */
    @SerializedName("text")
    public String mText;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
