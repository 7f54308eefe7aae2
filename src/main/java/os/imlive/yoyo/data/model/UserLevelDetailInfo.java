/*
 * Holds two level tracks, glamour and rich. Each track has a label, a level image URL, a current
 * value and a needed value, all mapped from JSON keys of the same names. The rich-track fields are
 * declared after the methods. Gson binds fields by annotation, so where they are declared makes no
 * difference.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class UserLevelDetailInfo {
    
    @SerializedName("glamourLabel")
    public LabelInfo glamourLabel ;

    @SerializedName("glamourLevelImgUrl")
    public String glamourLevelImgUrl ;

    @SerializedName("glamourValue")
    public long glamourValue ;

    @SerializedName("needGlamourValue")
    public long needGlamourValue ;
    
    public LabelInfo getGlamourLabel() {
        return glamourLabel ;
    }
    
    public String getGlamourLevelImgUrl() {
        return glamourLevelImgUrl ;
    }

    public long getGlamourValue() {
        return glamourValue ;
    }

    /**
     * Returns the needed value exactly as received; no difference from glamourValue is computed
     * here.
     */
    public long getNeedGlamourValue() {
        return needGlamourValue ;
    }

    public long getNeedRichValue() {
        return needRichValue ;
    }

    public LabelInfo getRichLabel() {
        return richLabel ;
    }

    public String getRichLevelImgUrl() {
        return richLevelImgUrl ;
    }

    public long getRichValue() {
        return richValue ;
    }
    
    public void setGlamourLabel(LabelInfo glamourLabel) {
        this.glamourLabel = glamourLabel ;
    }

    public void setGlamourLevelImgUrl(String glamourLevelImgUrl) {
        this.glamourLevelImgUrl = glamourLevelImgUrl ;
    }

    /**
     * The four numeric setters take an int and widen it into the long field. A value above
     * Integer.MAX_VALUE therefore cannot be passed through them; only JSON or direct field access
     * can store it.
     */
    public void setGlamourValue(int glamourValue) {
        this.glamourValue = glamourValue ;
    }

    public void setNeedGlamourValue(int needGlamourValue) {
        this.needGlamourValue = needGlamourValue ;
    }

    public void setNeedRichValue(int needRichValue) {
        this.needRichValue = needRichValue ;
    }

    public void setRichLabel(LabelInfo richLabel) {
        this.richLabel = richLabel ;
    }

    public void setRichLevelImgUrl(String richLevelImgUrl) {
        this.richLevelImgUrl = richLevelImgUrl ;
    }

    public void setRichValue(int richValue) {
        this.richValue = richValue ;
    }

    @SerializedName("needRichValue")
    public long needRichValue ;
    
    @SerializedName("richLabel")
    public LabelInfo richLabel ;

    @SerializedName("richLevelImgUrl")
    public String richLevelImgUrl ;

    @SerializedName("richValue")
    public long richValue ;
}
