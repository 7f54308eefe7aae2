/*
 * Keeps a process-wide list of activities in add() order and treats the last entry as the top.
 * Foreground checks compare that top entry's class name with the top activity of the most recent
 * system task.
 */
package os.imlive.yoyo.data.model.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    private ActivityManager() {
    }
    public List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return ActivityManager.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static ActivityManager sInstance = new ActivityManager();
    }

    public void add(Activity activity) {
        if (null != activity) {
            mActivities.add(activity);
        }
    }

    /**
     * False when no activity has been added; otherwise the answer comes from foreground(Context,
     * String) with the last-added activity.
     */
    public boolean appForeground() {
        Activity activity = getTop();
        if (activity == null) {
            return false;
        }
        return foreground(activity);
    }

    /**
     * Calls finish() on each entry but leaves them in the list; of this class's methods, only
     * remove() takes entries out.
     */
    public void finishAll() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
    }
    public boolean foreground(Activity context) {
        return foreground(context, context.getClass().getName());
    }

    /**
     * Return Top Activity
     *
     * @return Top Activity
     */
    public Activity getTop() {
        if (mActivities.size() > 0) {
            return mActivities.get(mActivities.size() - 1);
        }

        return null;
    }

    public void remove(Activity activity) {
        if (null != activity) {
            mActivities.remove(activity);
        }
    }

    // 判断系统当前最上层任务的顶部 Activity 是否为给定类名
    public boolean foreground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        // getRunningTasks(1) returns at most the most recent task; a null or empty result gives
        // false.
        return taskList != null && !taskList.isEmpty() && className.equals(taskList.get(0).topActivity.getClassName());
    }
}
