/*
 * Gson target for one exchange option. The JSON keys score and jewel land in fields named glamour
 * and gold, so the Java names differ from the wire names; only catalogCode keeps its key name.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class ExchangeItemInfo {

    //兑换编码
    @SerializedName("catalogCode")
    public String catalogCode;

    //票值
    @SerializedName("score")
    public int glamour;

    //宝石
    @SerializedName("jewel")
    public long gold;

    public String getCatalogCode() {
        return catalogCode;
    }

    public int getGlamour() {
        return glamour;
    }

    public long getGold() {
        return gold;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setGlamour(int glamour) {
        this.glamour = glamour;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
