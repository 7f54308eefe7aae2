/*
 * Audio chat message body parsed by Gson: the clip address from audioUrl, its length in seconds
 * and the short text shown for it in chat lists.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatAudio {

    @SerializedName("seconds")
    public long mSeconds;

    /**
     * 聊天界面中的简要文本提示，如“语音”
     */
    @SerializedName("textInList")
    public String mTextInList;

    /**
     * Keyed audioUrl in the JSON, though the field is named mUrl.
     */
    @SerializedName("audioUrl")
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
