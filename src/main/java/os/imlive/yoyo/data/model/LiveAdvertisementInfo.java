/*
 * Gson model for one live-room advertisement: imgType and type are integer codes, and imgUrl and
 * url are strings, each taken from the JSON key of the same name. Nothing here interprets the
 * codes; the getters and setters only read and write the fields.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveAdvertisementInfo {

    @SerializedName("imgType")
    public int imgType;

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("type")
    public int type;

    @SerializedName("url")
    public String url;

    public int getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
