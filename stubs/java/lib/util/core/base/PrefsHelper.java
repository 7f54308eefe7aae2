// Stands in for outside helper code: the captcha's shared preferences.
package lib.util.core.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static PrefsHelper instance;
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("qp_captcha", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        (editor = preferences.edit()).putString(key, value);
        editor.apply();
    }
}
