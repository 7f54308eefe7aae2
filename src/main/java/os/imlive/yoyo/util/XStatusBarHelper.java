package os.imlive.yoyo.util;

import android.app.Activity;
import android.graphics.Color;

public class XStatusBarHelper {

    /**
     * 沉浸式状态栏：透明，内容延伸到状态栏下，浅色文字
     */
    public static void immersiveStatusBar(Activity activity) {
        StatusBarUtil.setStatusBarMode(activity, false, Color.TRANSPARENT, true);
    }

    /**
     * 状态栏着色，浅色文字
     */
    public static void tintStatusBar(Activity activity, int color) {
        StatusBarUtil.setStatusBarMode(activity, false, color, false);
    }
}
