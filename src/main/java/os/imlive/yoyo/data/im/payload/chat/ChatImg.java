/*
 * Image chat message body parsed by Gson: the image address from imgUrl and the short text shown
 * for it in chat lists.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatImg {

    /**
     * 聊天界面中的简要文本提示，如“图片”
     */
    @SerializedName("textInList")
    public String mTextInList;

    /**
     * Read from imgUrl, while ChatSendBody uses the key imageUrl.
     */
    @SerializedName("imgUrl")
    public String mUrl;

    public String getTextInList() {
        return mTextInList;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTextInList(String textInList) {
        mTextInList = textInList;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
