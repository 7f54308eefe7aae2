/*
 * Gson request payload of feedback text, an image list held as a single string rather than a list,
 * and a contact string.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class FeedbackParam {
    @SerializedName("text")
    public String mText;
    @SerializedName("imageList")
    public String mImageList;
    @SerializedName("contact")
    public String contact;

    public FeedbackParam(String text, String imageList, String contact) {
        this.mText = text;
        this.mImageList = imageList;
        this.contact = contact;
    }
}
