/*
 * Holds the content of a VIP-opening tip parsed by Gson: an icon address, a description and a
 * remark, all Strings.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class OpenVipTipInfo {
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("description")
    public String description;
    /**
     * Any of the three stays null when its key is missing, so display code must handle null text.
     */
    @SerializedName("remark")
    public String remark;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
