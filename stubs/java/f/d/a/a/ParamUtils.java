// Stands in for outside helper code (string, map, file and dialog-window helpers).
package f.d.a.a;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.HashMap;

public class ParamUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static HashMap<String, Object> mapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void setTextColorRes(int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }

    public static Window initDialogWindow(Dialog dialog, View view, boolean cancelable, boolean canceledOnTouchOutside) {
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog.getWindow();
    }
}
