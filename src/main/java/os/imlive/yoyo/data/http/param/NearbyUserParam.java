/*
 * Gson request payload for a paged query, with ids passed as one string under tids rather than as
 * a list.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class NearbyUserParam {

    @SerializedName("offset")
    public int offset;
    @SerializedName("limit")
    public int limit;
    @SerializedName("tids")
    public String tids;
    public NearbyUserParam(int offset, int limit, String tids) {
        this.offset = offset;
        this.limit = limit;
        this.tids = tids;
    }
}
