// Stand-in for the OAID library's system-property reader.
package vendor.oaid.core.api;

public class RomUtils {
    public static String getProperty(String key, String defValue) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, defValue);
            return value == null ? defValue : (String) value;
        } catch (ReflectiveOperationException e) {
            return defValue;
        }
    }
}
