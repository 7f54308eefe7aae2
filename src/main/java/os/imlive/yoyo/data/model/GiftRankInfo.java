/*
 * Gson target for a ranking page: the rows, the row under the key self and its position under
 * selfIndex. selfIndex is an Integer rather than an int, so a missing key gives null instead of 0,
 * which lets callers tell "no position" apart from position 0.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftRankInfo {

    @SerializedName(value = "list")
    public List<GiftRank> giftRankList;

    @SerializedName(value = "selfIndex")
    public Integer selfIndex;

    @SerializedName(value = "self")
    public GiftRank selfInfo;

    @SerializedName(value = "count")
    public long mCount;

    public List<GiftRank> getGiftRankList() {
        return giftRankList;
    }

    public Integer getSelfIndex() {
        return selfIndex;
    }

    public GiftRank getSelfInfo() {
        return selfInfo;
    }

    public long getmCount() {
        return mCount;
    }
}
