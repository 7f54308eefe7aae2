/*
 * Holds the sharing options for a lucky red packet, parsed by Gson: a list of link cards and a
 * list of poster images. Each list element is one of the two nested types below. The outer getters
 * and setters hand back and store the list references themselves, so a caller that changes a
 * returned list changes this object's content.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckyRedpackShareInfo {
    /**
     * Left null, not empty, when the JSON lacks "shareLinks", so callers that iterate it need a
     * null check first.
     */
    @SerializedName("shareLinks")
    public List<ShareLinksBean> shareLinks;
    @SerializedName("sharePosters")
    public List<SharePostersBean> sharePosters;

    public List<ShareLinksBean> getShareLinks() {
        return shareLinks;
    }

    public void setShareLinks(List<ShareLinksBean> shareLinks) {
        this.shareLinks = shareLinks;
    }

    public List<SharePostersBean> getSharePosters() {
        return sharePosters;
    }

    public void setSharePosters(List<SharePostersBean> sharePosters) {
        this.sharePosters = sharePosters;
    }

    /**
     * One shareable link entry; every field is a String taken as received from the matching JSON
     * key, with no URL check here.
     */
    public static class ShareLinksBean {

        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("link")
        public String link;
        @SerializedName("img")
        public String img;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One poster entry pairing an image with a QR code value; both stay null when their keys are
     * absent.
     */
    public static class SharePostersBean {

        @SerializedName("img")
        public String img;
        @SerializedName("qrCode")
        public String qrCode;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
