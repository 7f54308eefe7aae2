/*
 * Gson target for one invited user: uid and shortId as longs, plus name, head and time strings
 * read from the JSON keys uname, uhead and invitedTime. time keeps the raw string with no date
 * parsing. name and shortId have getters but no setters.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class InviteDetailRecordInfo {

    @SerializedName("uid")
    public long uid;

    @SerializedName("shortId")
    public long shortId;

    @SerializedName("uname")
    public String name;

    @SerializedName("uhead")
    public String head;

    @SerializedName("invitedTime")
    public String time;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public long getShortId() {
        return shortId;
    }

    public String getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
