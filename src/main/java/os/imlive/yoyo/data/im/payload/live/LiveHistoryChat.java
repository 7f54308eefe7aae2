/*
 * Wraps the list of earlier LiveChat messages that Gson reads from the historyList key. The getter
 * returns the stored list itself.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveHistoryChat {
    @SerializedName("historyList")
    public List<LiveChat> historyList;

    public List<LiveChat> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<LiveChat> historyList) {
        this.historyList = historyList;
    }
}
