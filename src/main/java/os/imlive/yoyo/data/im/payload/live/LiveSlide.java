/*
 * Holds three strings that Gson reads from text, background and popoUrl, with getters and setters.
 * The text key lands in the field mText but is exposed as getText and setText.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveSlide {
    @SerializedName("text")
    public String mText;
    @SerializedName("background")
    public String background;
    @SerializedName("popoUrl")
    public String popoUrl;

    public String getBackground() {
        return background;
    }

    public String getPopoUrl() {
        return popoUrl;
    }

    public String getText() {
        return mText;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setPopoUrl(String popoUrl) {
        this.popoUrl = popoUrl;
    }

    public void setText(String text) {
        mText = text;
    }
}
