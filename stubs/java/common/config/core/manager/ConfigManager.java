// Stands in for outside helper code: the shared config.
package common.config.core.manager;

import java.util.HashMap;

public class ConfigManager {
    public static final HashMap<ConfigKey, Object> CONFIGS = new HashMap<>();
}
