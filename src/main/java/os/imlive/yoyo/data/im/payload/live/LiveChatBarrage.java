/*
 * Holds a barrage chat message read by Gson: the sending user, its text, and an image URL stored
 * under popoUrl. Unlike LiveChat, it has no icon URL and does not override toString.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveChatBarrage {
    @SerializedName("user")
    public LiveUser mUser;

    @SerializedName("text")
    public String mText;

    @SerializedName("popoUrl")
    public String popoUrl;

    public String getPopoUrl() {
        return popoUrl;
    }

    public String getText() {
        return mText;
    }

    public LiveUser getUser() {
        return mUser;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }

}
