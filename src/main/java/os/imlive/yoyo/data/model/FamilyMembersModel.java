/*
 * Gson target for a guild roster: the anchorList key fills a list of Anchor records and guildName
 * fills a string. Both fields are null when their keys are missing from the JSON.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyMembersModel {
    @SerializedName("anchorList")
    public List<Anchor> anchorList;
    @SerializedName("guildName")
    public String guildName;

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setAnchorList(List<Anchor> anchorList) {
        this.anchorList = anchorList;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }
}
