package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to share: a link with title, text and image, or only an image (a URL, or a local file when
 * localImg is set).
 */
public class ShareInfo implements Parcelable {
    public String shareTitle;
    public String shareContent;
    public String shareLink;
    public String shareImage;
    public boolean localImg;
    public boolean onlyImage;

    public ShareInfo() {
    }

    public ShareInfo(Parcel in) {
        shareTitle = in.readString();
        shareContent = in.readString();
        shareLink = in.readString();
        shareImage = in.readString();
        localImg = in.readByte() != 0;
        onlyImage = in.readByte() != 0;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public boolean isLocalImg() {
        return localImg;
    }

    public void setLocalImg(boolean localImg) {
        this.localImg = localImg;
    }

    public boolean isOnlyImage() {
        return onlyImage;
    }

    public void setOnlyImage(boolean onlyImage) {
        this.onlyImage = onlyImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(shareLink);
        dest.writeString(shareImage);
        dest.writeByte((byte) (localImg ? 1 : 0));
        dest.writeByte((byte) (onlyImage ? 1 : 0));
    }

    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
