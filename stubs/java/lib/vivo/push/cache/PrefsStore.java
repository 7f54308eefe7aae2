// Stand-in for the vivo push SDK's settings store, over shared preferences.
package lib.vivo.push.cache;

import android.content.SharedPreferences;

public class PrefsStore {
    private final SharedPreferences preferences;

    PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
