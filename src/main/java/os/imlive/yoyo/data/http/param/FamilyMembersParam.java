/*
 * Gson request payload carrying one anchor id under the JSON key anchorId.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class FamilyMembersParam {

    @SerializedName("anchorId")
    public long anchorId;

    public FamilyMembersParam(long anchorId) {
        this.anchorId = anchorId;
    }
}
