/*
 * Report body: Gson writes a long under uid, a ReportType under type, and the reason and text
 * strings under their own names.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.model.ReportType;

public class ReportParam {
    @SerializedName("uid")
    public long mUid;
    @SerializedName("type")
    public ReportType mType;
    @SerializedName("reason")
    public String mReason;
    @SerializedName("text")
    public String mText;

    /**
     * Arguments are stored without checks, so a null type, reason or text passes straight through.
     */
    public ReportParam(long uid, ReportType type, String reason, String text) {
        mUid = uid;
        mType = type;
        mReason = reason;
        mText = text;
    }
}
