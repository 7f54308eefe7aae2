/*
 * Gson-mapped wrapper around a Serializable list of LiveGift entries, stored under the "list" key.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveGiftList implements Serializable {

    @SerializedName("list")
    public List<LiveGift> list;

    public List<LiveGift> getList() {
        return list;
    }

    public void setList(List<LiveGift> list) {
        this.list = list;
    }
}
