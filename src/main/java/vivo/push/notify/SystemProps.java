package vivo.push.notify;

/**
 * Reads Android system properties; the default when a property is unset or unreadable.
 */
public class SystemProps {

    public static String get(String key, String def) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
