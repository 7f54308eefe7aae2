/*
 * Holds one chat message, read by Gson: the sender, an icon URL and the text.
 * HtmlContentUtils.getChatActionHtml renders the sender and text.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveChat {

    @SerializedName("user")
    public LiveUser mUser;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("text")
    public String mText;

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getText() {
        return mText;
    }

    public LiveUser getUser() {
        return mUser;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }

    /**
     * Lists the text and the user but leaves out the icon URL.
     */
    @Override
    public String toString() {
        return "LiveChat{" +
                "mText='" + mText + '\'' +
                ", mUser=" + mUser +
                '}';
    }
}
