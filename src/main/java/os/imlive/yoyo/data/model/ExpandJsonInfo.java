/*
 * Gson target holding one int, richLevel, read from the JSON key of the same name; it is 0 when
 * the key is absent.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class ExpandJsonInfo {

    @SerializedName("richLevel")
    public int richLevel;

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }
}
