// Stands in for outside helper code: a process-wide key/value store.
package lib.common.base.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InfoStore {
    public static final Map<String, String> VALUES = Collections.synchronizedMap(new HashMap<>());

    public static void put(String key, String value) {
        VALUES.put(key, value);
    }
}
