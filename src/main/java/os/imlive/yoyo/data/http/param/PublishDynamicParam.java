/*
 * Request body pairing a content string with an imgUrl string; both are stored exactly as passed,
 * nulls included.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PublishDynamicParam {
    @SerializedName("content")
    public String content;
    @SerializedName("imgUrl")
    public String imgUrl;
    public PublishDynamicParam(String content,String imgUrl) {
        this.content = content;
        this.imgUrl = imgUrl;
    }
}
