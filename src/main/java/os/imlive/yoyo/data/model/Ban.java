/*
 * Ban notice that Gson fills with a reason, remark, title, a time held as text and a uid. Of these
 * fields, only time has a setter.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class Ban {

    @SerializedName("reason")
    public String reason;

    @SerializedName("remark")
    public String remark;

    @SerializedName("title")
    public String title;

    @SerializedName("time")
    public String mTime;

    @SerializedName("uid")
    public long uid;

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return mTime;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public void setTime(String time) {
        mTime = time;
    }

}
