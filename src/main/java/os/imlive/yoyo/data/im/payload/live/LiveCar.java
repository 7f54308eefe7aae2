/*
 * Carries a car-entry event: the user who entered, text, background and car-info strings, and a
 * webp animation URL with its width, height and duration taken from webpMillis. Gson fills the
 * public fields from the JSON keys named in their SerializedName annotations.
 * HtmlContentUtils.getCarHtml reads only the user.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveCar {

    @SerializedName("user")
    public LiveUser mUser;

    @SerializedName("text")
    public String mText;
    @SerializedName("background")
    public String background;
    @SerializedName("carInfo")
    public String carInfo;
    @SerializedName("webpUrl")
    public String mWebpUrl;
    /**
     * The size keys here are plain width and height, while LiveMount and LiveGift read theirs from
     * webpWidth and webpHeight.
     */
    @SerializedName("width")
    public int mWebpWidth;
    @SerializedName("height")
    public int mWebpHeight;
    @SerializedName("webpMillis")
    public int mWebpMillisecond;

    public String getBackground() {
        return background;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public String getText() {
        return mText;
    }

    public LiveUser getUser() {
        return mUser;
    }

    public int getWebpHeight() {
        return mWebpHeight;
    }

    public int getWebpMillisecond() {
        return mWebpMillisecond;
    }

    public String getWebpUrl() {
        return mWebpUrl;
    }

    public int getWebpWidth() {
        return mWebpWidth;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }

    public void setWebpHeight(int webpHeight) {
        mWebpHeight = webpHeight;
    }

    public void setWebpMillisecond(int webpMillisecond) {
        mWebpMillisecond = webpMillisecond;
    }

    public void setWebpUrl(String webpUrl) {
        mWebpUrl = webpUrl;
    }

    public void setWebpWidth(int webpWidth) {
        mWebpWidth = webpWidth;
    }
}
