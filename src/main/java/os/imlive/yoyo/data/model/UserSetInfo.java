package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Both avatar URLs and the name arrive together from one JSON object; an absent key leaves that
 * field null.
 */
public class UserSetInfo {
    @SerializedName("maleHeadUrl")
    public String maleHeadUrl;
    @SerializedName("femaleHeadUrl")
    public String femaleHeadUrl;
    @SerializedName("name")
    public String name;

    public String getFemaleHeadUrl() {
        return femaleHeadUrl;
    }

    public String getMaleHeadUrl() {
        return maleHeadUrl;
    }

    public String getName() {
        return name;
    }

    public void setFemaleHeadUrl(String femaleHeadUrl) {
        this.femaleHeadUrl = femaleHeadUrl;
    }

    public void setMaleHeadUrl(String maleHeadUrl) {
        this.maleHeadUrl = maleHeadUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
