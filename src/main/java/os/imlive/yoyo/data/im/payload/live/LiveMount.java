/*
 * Carries a mount event: the user, a car animation type and URL, and the webp width, height and
 * duration. Gson reads the size from the webpWidth and webpHeight keys and the duration from
 * webpMillis. LiveCar reads its size from width and height instead.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveMount {
    @SerializedName("user")
    public LiveUser user;
    /**
     * The animation type is kept as a raw string; nothing in this class checks or converts it.
     */
    @SerializedName("carAnimationType")
    public String carAnimationType;
    @SerializedName("carAnimationUrl")
    public String carAnimationUrl;
    @SerializedName("webpWidth")
    public int webpWidth;
    @SerializedName("webpHeight")
    public int webpHeight;
    @SerializedName("webpMillis")
    public int mWebpMillisecond;


    public String getCarAnimationType() {
        return carAnimationType;
    }

    public String getCarAnimationUrl() {
        return carAnimationUrl;
    }

    public LiveUser getUser() {
        return user;
    }

    public int getWebpHeight() {
        return webpHeight;
    }

    public int getWebpMillisecond() {
        return mWebpMillisecond;
    }

    public int getWebpWidth() {
        return webpWidth;
    }

    public void setCarAnimationType(String carAnimationType) {
        this.carAnimationType = carAnimationType;
    }

    public void setCarAnimationUrl(String carAnimationUrl) {
        this.carAnimationUrl = carAnimationUrl;
    }

    public void setUser(LiveUser user) {
        this.user = user;
    }

    public void setWebpHeight(int webpHeight) {
        this.webpHeight = webpHeight;
    }

    public void setWebpMillisecond(int webpMillisecond) {
        mWebpMillisecond = webpMillisecond;
    }

    public void setWebpWidth(int webpWidth) {
        this.webpWidth = webpWidth;
    }
}
