/*
 * Converts between dp, sp and pixels and reports screen width, height, density and status bar
 * height. All values come from the system Resources' display metrics, not from any Context.
 */
package os.imlive.yoyo.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5,
        // giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px2(int design_dpWidth) {
        // Scales from a 360-unit-wide design to the real screen width. On a 1080 px wide screen,
        // 65 gives 1080 * 65 / 360 = 195 px, with integer division truncating.
        return getScreenWidth() * design_dpWidth / 360;
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(int pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // No 0.5 is added here, so the result is truncated toward zero.
        return (int) (pxValue / scale);
    }

    /**
     * 根据手机的分辨率从 sp(文字像素) 的单位 转成为 px(像素)
     */
    public static int sp2px(int spValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp(文字像素)
     */
    public static int px2sp(int pxValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale);
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's status_bar_height dimension by name in the "android" package.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
