/*
 * Gson model for a live-room guard entry: display text, a URL read from "popoUrl" and an integer
 * guardCode. The getters and setters only read and write the fields, and nothing here maps
 * guardCode to a meaning.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveGuard {

    @SerializedName(value = "text")
    public String text;

    @SerializedName(value = "popoUrl")
    public String popoUrl;

    @SerializedName(value = "guardCode")
    public int guardCode;

    public int getGuardCode() {
        return guardCode;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public String getText() {
        return text;
    }

    public void setGuardCode(int guardCode) {
        this.guardCode = guardCode;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
