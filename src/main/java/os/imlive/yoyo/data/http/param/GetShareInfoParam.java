/*
 * Gson request payload of an id and a share type; the id field is serialized under the key tid.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class GetShareInfoParam {
    @SerializedName("tid")
    public long anchorUid;
    @SerializedName("shareType")
    public String shareType;

    public GetShareInfoParam(long anchorUid, String shareType) {
        this.anchorUid = anchorUid;
        this.shareType = shareType;
    }
}
