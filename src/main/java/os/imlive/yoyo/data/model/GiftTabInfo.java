/*
 * Describes one gift tab: a title string, an int type and a Gift list, filled by Gson from table,
 * type and giftInfo. It is Serializable so it can go into a Bundle, which also requires every Gift
 * in giftInfo to be Serializable, as Gift is.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftTabInfo implements Serializable {

    /**
     * table : 热门
     * type : 1
     */

    @SerializedName(value = "table")
    public String table;
    @SerializedName(value = "type")
    public int type;//1 热门 2 其他
    @SerializedName(value = "giftInfo")
    public List<Gift> giftInfo;


    /**
     * A fixed serialVersionUID keeps serialized copies readable across compatible class changes;
     * Gson skips static fields.
     */
    public static final long serialVersionUID = 3243112547861958387L;

    public GiftTabInfo() {

    }

    public List<Gift> getGiftInfo() {
        return giftInfo;
    }

    public String getTable() {
        return table;
    }

    public int getType() {
        return type;
    }

    public void setGiftInfo(List<Gift> giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setType(int type) {
        this.type = type;
    }

}
