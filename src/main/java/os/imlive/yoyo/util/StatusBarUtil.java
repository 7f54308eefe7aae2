package os.imlive.yoyo.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下
     *
     * @param darkText 状态栏文字是否为深色
     */
    public static void setImmersiveStatusBar(Activity activity, boolean darkText) {
        setStatusBarMode(activity, darkText, Color.TRANSPARENT, true);
    }

    /**
     * @param darkText   状态栏文字是否为深色
     * @param color      状态栏颜色
     * @param fullScreen 内容是否延伸到状态栏下
     */
    public static void setStatusBarMode(Activity activity, boolean darkText, int color, boolean fullScreen) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
