/*
 * Gson model for one shareable invite link, with image, link target, title and body text mapped
 * from the keys "img", "link", "title" and "content". The accessors only read and write those
 * public fields, and each field stays null when its key is absent.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class InviteShareLinkInfo {

    @SerializedName("img")
    public String shareImg;

    @SerializedName("link")
    public String shareLink;

    @SerializedName("title")
    public String shareTitle;

    @SerializedName("content")
    public String shareContent;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
