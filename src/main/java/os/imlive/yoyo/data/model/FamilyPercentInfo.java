/*
 * Single int percent with plain accessors; Gson matches it by its field name.
 */
package os.imlive.yoyo.data.model;

public class FamilyPercentInfo {
    public int percent;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
