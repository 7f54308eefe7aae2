/*
 * Loads and saves the strength of each face-beauty adjustment as floats in the private
 * SharedPreferences store named by BEAUTY. loadAll() reads every stored strength, falls back to a
 * built-in default, and wraps each value in a BeautyItem with its label and icon. update() writes
 * one item's value back under that item's key. Those keys come from the items, so values only
 * round-trip when they match the literals read in loadAll().
 */
package os.imlive.yoyo.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import effect.ui.entity.BeautyItem;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;

/**
 * 美颜实体仓库
 */
public class BeautyRepo {
    public static final String BEAUTY = "beauty";

    /**
     * Never cleared, so it accumulates the items from every loadAll() call on this instance; a
     * second call leaves thirty entries.
     */
    public List<BeautyItem> mBeauties = new ArrayList<>();
    public SharedPreferences mPreferences;

    public BeautyRepo() {
        // Bound to the application instance, so the repository needs no Context from the caller.
        mPreferences = FloatingApplication.getInstance().getSharedPreferences(BEAUTY, Context.MODE_PRIVATE);
    }

    public List<BeautyItem> loadAll() {
        // Defaults apply when a key has never been written; for example, with nothing saved,
        // blur_level loads as 0.6 and cheek_small as 0.
        float blurLevelDef = 0.6f;
        float cheekThinningDef = 0.3f;
        float eyeEnlargingDef = 0.3f;

        float colorLevelDef = 0.5f;
        float redLevelDef = 0.5f;

        float eyeBrightDef = 0.2f;
        float toothWhittenDef = 0.3f;
        float cheekSmallDef = 0f;

        float cheekNarrowDef = 0.2f;
        float cheekVDef = 0f;
        float intensityChinDef = 0.5f;

        float intensityForeheadDef = 0.5f;
        float intensityNoseDef = 0f;
        float intensityMouthDef = 0.5f;

        float intensityLongNoseDef = 0.5f;

        // getFloat throws ClassCastException if a key holds a non-float value, so these keys must
        // only ever be written with putFloat.
        float blurLevelValue = mPreferences.getFloat("blur_level", blurLevelDef);
        float cheekThinningValue = mPreferences.getFloat("cheek_thinning", cheekThinningDef);
        float eyeEnlargingValue = mPreferences.getFloat("eye_enlarging", eyeEnlargingDef);

        float colorLevelValue = mPreferences.getFloat("color_level", colorLevelDef);
        float redLevelValue = mPreferences.getFloat("red_level", redLevelDef);

        float eyeBrightValue = mPreferences.getFloat("eye_bright", eyeBrightDef);
        float toothWhittenValue = mPreferences.getFloat("tooth_whiten", toothWhittenDef);
        float cheekSmallValue = mPreferences.getFloat("cheek_small", cheekSmallDef);

        float cheekNarrowValue = mPreferences.getFloat("cheek_narrow", cheekNarrowDef);
        float cheekVValue = mPreferences.getFloat("cheek_v", cheekVDef);
        float intensityChinValue = mPreferences.getFloat("intensity_chin", intensityChinDef);

        float intensityForeheadValue = mPreferences.getFloat("intensity_forehead", intensityForeheadDef);
        float intensityNoseValue = mPreferences.getFloat("intensity_nose", intensityNoseDef);
        float intensityMouthValue = mPreferences.getFloat("intensity_mouth", intensityMouthDef);

        float intensityLongNoseValue = mPreferences.getFloat("intensity_long_nose", intensityLongNoseDef);

        // Fifteen items are appended in this fixed order, which is the order the caller receives,
        // and each key matches the literal read above.
        mBeauties.add(new BeautyItem("blur_level", R.string.buffing, blurLevelValue, R.drawable.beautify_mopi));

        mBeauties.add(new BeautyItem("cheek_thinning", R.string.thin_face, cheekThinningValue, R.drawable.beautify_shoulian));
        mBeauties.add(new BeautyItem("eye_enlarging", R.string.big_eyes, eyeEnlargingValue, R.drawable.beautify_dayan));

        mBeauties.add(new BeautyItem("color_level", R.string.whitening, colorLevelValue, R.drawable.beautify_miebai));
        mBeauties.add(new BeautyItem("red_level", R.string.rosy, redLevelValue, R.drawable.beautify_hongrun));

        mBeauties.add(new BeautyItem("eye_bright", R.string.bright_eyes, eyeBrightValue, R.drawable.beautify_liangyan));
        mBeauties.add(new BeautyItem("tooth_whiten", R.string.beauty_tooth, toothWhittenValue, R.drawable.beautify_meiya));
        mBeauties.add(new BeautyItem("cheek_small", R.string.little_face, cheekSmallValue, R.drawable.beautify_xiaolian));

        mBeauties.add(new BeautyItem("cheek_narrow", R.string.narrow_face, cheekNarrowValue, R.drawable.beautify_zhailian));
        mBeauties.add(new BeautyItem("cheek_v", R.string.v_face, cheekVValue, R.drawable.beautify_vlian));
        mBeauties.add(new BeautyItem("intensity_chin", R.string.jaw, intensityChinValue, R.drawable.beautify_xiaba));

        mBeauties.add(new BeautyItem("intensity_forehead", R.string.forehead, intensityForeheadValue, R.drawable.beautify_etou));
        mBeauties.add(new BeautyItem("intensity_nose", R.string.thin_nose, intensityNoseValue, R.drawable.beautify_shoubi));
        mBeauties.add(new BeautyItem("intensity_mouth", R.string.mouth, intensityMouthValue, R.drawable.beautify_zuixing));

        // Shares its icon with intensity_nose but has its own key, so the two strengths are stored
        // and loaded separately.
        mBeauties.add(new BeautyItem("intensity_long_nose", R.string.long_nose, intensityLongNoseValue, R.drawable.beautify_shoubi));

        // Returns the field itself, so any change a caller makes to the list or its items also
        // shows in mBeauties.
        return mBeauties;
    }

    public void update(BeautyItem item) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Saving an item with key blur_level and value 0.8 makes the next loadAll() return 0.8 for
        // that row instead of the 0.6 default; apply() updates memory at once and writes to disk
        // later.
        editor.putFloat(item.key, item.value);
        editor.apply();
    }
}
