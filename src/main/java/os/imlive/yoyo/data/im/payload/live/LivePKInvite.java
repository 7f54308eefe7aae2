/*
 * Carries an invite record read by Gson: a numeric id, a text, a nested LiveUser built from the
 * "user" object with LiveUser's own key mapping, and a popoUrl string. The fields are public and
 * also reachable through getters and setters that do no checks.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LivePKInvite {
    @SerializedName("pkId")
    public long pkId;
    @SerializedName("text")
    public String text;
    @SerializedName("user")
    public LiveUser user;
    @SerializedName("popoUrl")
    public String popoUrl;

    public long getPkId() {
        return pkId;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public String getText() {
        return text;
    }

    public LiveUser getUser() {
        return user;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(LiveUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Strings are quoted and the user is printed through LiveUser.toString, so a null user
        // shows as null.
        return "LivePKInvite{" +
                "pkId=" + pkId +
                ", text='" + text + '\'' +
                ", user=" + user +
                ", popoUrl='" + popoUrl + '\'' +
                '}';
    }
}
