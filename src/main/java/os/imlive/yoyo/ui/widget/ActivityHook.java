package os.imlive.yoyo.ui.widget;

import android.content.res.TypedArray;
import android.os.Build;

import os.imlive.yoyo.ui.base.BaseActivity;

/**
 * Fixes the activity's orientation, except for translucent activities on Android 8.0, which
 * throw when a fixed orientation is requested.
 */
public class ActivityHook {

    public static void hookOrientation(BaseActivity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            boolean translucent = array.getBoolean(0, false);
            array.recycle();
            if (translucent) {
                return;
            }
        }
        activity.setRequestedOrientation(activity.getOrientation());
    }
}
