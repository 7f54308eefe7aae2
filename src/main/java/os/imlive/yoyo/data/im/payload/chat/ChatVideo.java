/*
 * Video chat message body parsed by Gson: the clip address from videoUrl, its length in seconds
 * and the short text shown for it in chat lists.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatVideo {

    /**
     * 视频时长
     */
    @SerializedName("seconds")
    public long mSeconds;

    /**
     * 聊天界面中的简要文本提示，如“视频播放”
     */
    @SerializedName("textInList")
    public String mTextInList;

    /**
     * Keyed videoUrl in the JSON, though the field is named mUrl.
     */
    @SerializedName("videoUrl")
    public String mUrl;

    public long getSeconds() {
        return mSeconds;
    }

    public String getTextInList() {
        return mTextInList;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setSeconds(long seconds) {
        mSeconds = seconds;
    }

    public void setTextInList(String textInList) {
        mTextInList = textInList;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
