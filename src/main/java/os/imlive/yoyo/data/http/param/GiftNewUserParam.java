/*
 * Gson request payload for a paged query; the constructor takes limit before start.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class GiftNewUserParam {
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("start")
    public int mStart;

    public GiftNewUserParam(int limit, int start) {
        mLimit = limit;
        mStart = start;
    }
}
