// Stand-in for the FaceUnity beauty UI's FilterItem (not served): one filter, its label, icon, level and selection.
package effect.ui.entity;

public class FilterItem {
    public String key;
    public int nameRes;
    public int icon;
    public float value;
    public boolean selected;

    public FilterItem(String key, int nameRes, int icon, float value) {
        this.key = key;
        this.nameRes = nameRes;
        this.icon = icon;
        this.value = value;
    }

    public int getNameRes() {
        return nameRes;
    }
}
