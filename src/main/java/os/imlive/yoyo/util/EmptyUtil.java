package os.imlive.yoyo.util;

import java.util.Collection;

public class EmptyUtil {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
