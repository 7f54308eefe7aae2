/*
 * Gson model for one share poster: "qrCode" and "img" fill qrCode and shareImg, with plain getters
 * and setters. A field whose key is missing from the JSON stays null.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class InviteSharePosterInfo {

    @SerializedName("qrCode")
    public String qrCode;

    @SerializedName("img")
    public String shareImg;

    public String getQrCode() {
        return qrCode;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
