/*
 * Gson request payload holding a list of ids under the key tids; the empty constructor leaves the
 * list null.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiFollowParam {

    @SerializedName("tids")
    public List<Long> tidList;

    public MultiFollowParam() {
    }

    public MultiFollowParam(List<Long> tid) {
        tidList = tid;
    }

}
