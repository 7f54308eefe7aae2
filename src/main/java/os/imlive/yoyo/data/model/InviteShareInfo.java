/*
 * Gson model for the invite share options: a list of link entries read from "shareLinks" and a
 * list of poster entries read from "sharePosters".
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InviteShareInfo {

    @SerializedName("shareLinks")
    public List<InviteShareLinkInfo> shareLinkInfoList;

    @SerializedName("sharePosters")
    public List<InviteSharePosterInfo> sharePosterInfoList;

    /**
     * Returns a non-null list. When the JSON lacked the key, or the setter was given null, an
     * empty list is created and stored, so later calls and any adds made by callers work on that
     * same instance.
     */
    public List<InviteShareLinkInfo> getShareLinkInfoList() {
        if (shareLinkInfoList == null) {
            shareLinkInfoList = new ArrayList<>();
        }
        return shareLinkInfoList;
    }

    /**
     * Follows the same lazy empty-list rule as the link list.
     */
    public List<InviteSharePosterInfo> getSharePosterInfoList() {
        if (sharePosterInfoList == null) {
            sharePosterInfoList = new ArrayList<>();
        }
        return sharePosterInfoList;
    }

    public void setShareLinkInfoList(List<InviteShareLinkInfo> shareLinkInfoList) {
        this.shareLinkInfoList = shareLinkInfoList;
    }

    public void setSharePosterInfoList(List<InviteSharePosterInfo> sharePosterInfoList) {
        this.sharePosterInfoList = sharePosterInfoList;
    }
}
