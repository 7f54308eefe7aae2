package os.imlive.yoyo.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtils {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    public static long lastClickTime;

    /**
     * 两次点击间隔小于500毫秒视为重复点击
     */
    public static boolean isMultipleClicks() {
        long currentTime = System.currentTimeMillis();
        boolean multiple = currentTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return multiple;
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
