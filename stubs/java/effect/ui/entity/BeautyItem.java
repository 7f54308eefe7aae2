// Stand-in for the FaceUnity beauty UI's BeautyItem (not served): one beauty setting, its label, icon and level.
package effect.ui.entity;

public class BeautyItem {
    public String key;
    public int title;
    public float value;
    public int icon;

    public BeautyItem(String key, int title, float value, int icon) {
        this.key = key;
        this.title = title;
        this.value = value;
        this.icon = icon;
    }
}
