/*
 * Checks whether this app's screen is still in front. It asks the system for four things: the
 * lock-screen state, the package of the top task, the launcher (home) packages and the foreground
 * process. checkActivity relies on getCurrentPkgName, and isHome relies on getHomes. Each method
 * reads fresh system state through the passed Context, and no state is kept between calls.
 */
package os.imlive.yoyo.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AntiHijackingUtil {

    public static final String TAG = "AntiHijackingUtil";

    /**
     * 检测是否处于锁屏界面
     * true表示锁屏
     * false表示未锁屏
     *
     * @return true false
     */
    public static boolean isReflectScreen(Context context) {
        boolean tag = true;
        KeyguardManager manager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Returns the keyguard's restricted-input flag directly, so the initial true is always
        // overwritten.
        tag = manager.inKeyguardRestrictedInputMode();
        return tag;
    }

    /**
     * 判断是否返回到HOME界面
     * true表示在
     * 反之不在
     *
     * @return true false
     */
    public static boolean isHome(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is requested. Its top activity's package is matched against the
        // home packages, so true means a launcher is in front.
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager
                .getRunningTasks(1);
        return getHomes(context).contains(rti.get(0).topActivity.getPackageName());
    }

    /**
     * 获得属于桌面的应用的应用包名称
     *
     * @return 返回包含所有包名的字符串列表
     */
    public static List<String> getHomes(Context context) {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Resolves every activity that answers ACTION_MAIN with CATEGORY_HOME and accepts
        // default-category intents. A package can appear more than once if it offers several such
        // activities.
        List<ResolveInfo> resolveInfo = packageManager
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }


    /**
     * 判断当前前台界面是否属于本应用
     *
     * @return true false
     */
    public static boolean checkActivity(Context context) {
        String runningActivityPackageName = getCurrentPkgName(context);
        Log.e("AntiHijacking", "runningActivityPackageName = " + runningActivityPackageName);
        Log.e("AntiHijacking", "context.getPackageName() = " + context.getPackageName());
        // Uses startsWith rather than equals, so a process name with a suffix after the package
        // name, such as "pkg:push", still counts as this app. A null from getCurrentPkgName gives
        // false.
        return runningActivityPackageName != null && runningActivityPackageName.startsWith(context.getPackageName());
    }


    /**
     * 获取到栈顶的packagename
     *
     * @return packagename
     */
    public static String getCurrentPkgName(Context context) {
        Field processStateField = null;
        try {
            // processState is read by reflection. If the lookup fails, the field stays null and
            // each later getInt throws. The catch then leaves state null, so nothing matches and
            // the method returns null.
            processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager.RunningAppProcessInfo currentInfo = null;
        int START_TASK_TO_FRONT = 2;
        String pkgName = null;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appList = activityManager.getRunningAppProcesses();
        // Walks the processes in the order the system lists them. It stops at the first one that
        // has foreground importance and a processState equal to the 2 held in START_TASK_TO_FRONT.
        for (ActivityManager.RunningAppProcessInfo app : appList) {
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer state = null;
                try {
                    state = processStateField.getInt(app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (state != null && state == START_TASK_TO_FRONT) {
                    currentInfo = app;
                    break;
                }
            }
        }
        if (currentInfo != null) {
            // Returns the process name, not a package name, so it may carry a ":" suffix. null
            // means no process matched.
            pkgName = currentInfo.processName;
        }
        return pkgName;
    }

}
