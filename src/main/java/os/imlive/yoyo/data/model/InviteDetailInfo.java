/*
 * Gson target for invite totals: an int count from the key num and the record entries from the key
 * records. The list starts as an empty ArrayList and stays empty when records is absent. Gson
 * replaces the list whenever records is present, and an explicit JSON null there sets the field to
 * null.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailInfo {
    //邀请的总数
    @SerializedName("num")
    public int inviteCount;
    @SerializedName("records")
    public List<InviteDetailRecordInfo> inviteDetailRecordInfoList = new ArrayList<>();
    public int getInviteCount() {
        return inviteCount;
    }

    public List<InviteDetailRecordInfo> getInviteDetailRecordInfoList() {
        return inviteDetailRecordInfoList;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviteDetailRecordInfoList(List<InviteDetailRecordInfo> inviteDetailRecordInfoList) {
        this.inviteDetailRecordInfoList = inviteDetailRecordInfoList;
    }
}
