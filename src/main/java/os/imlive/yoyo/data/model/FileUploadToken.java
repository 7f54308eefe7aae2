/*
 * Gson target for a file upload grant: a content type, one URL to upload to and one to download
 * from, read from contentType, uploadUrl and downloadUrl. The class only stores these strings; it
 * sends no request and checks no value.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class FileUploadToken {

    @SerializedName(value = "contentType")
    public String mContentType;

    @SerializedName(value = "uploadUrl")
    public String mUploadUrl;

    @SerializedName(value = "downloadUrl")
    public String mDownloadUrl;

    public String getContentType() {
        return mContentType;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    public void setContentType(String mContentType) {
        this.mContentType = mContentType;
    }

    public void setDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public void setUploadUrl(String mUploadUrl) {
        this.mUploadUrl = mUploadUrl;
    }
}
