// Stand-in for the vivo push SDK's settings access (vivo push service absent: nothing is ever stored).
package lib.vivo.push.cache;

import android.content.Context;

public class PrefsHelper {
    private final PrefsStore store;

    private PrefsHelper(Context context) {
        store = new PrefsStore(context.getSharedPreferences("com.vivo.push_preferences", Context.MODE_PRIVATE));
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context.getApplicationContext());
    }

    public PrefsStore getStore() {
        return store;
    }
}
