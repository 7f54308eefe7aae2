// Stands in for outside helper code: the crash-report settings, read from the shared config.
package common.config.core.bugly;

import common.config.core.manager.ConfigKey;
import common.config.core.manager.ConfigManager;

public class BuglyConfig {
    public static final String APP_ID = (String) ConfigManager.CONFIGS.get(ConfigKey.BUGLY_APP_ID);
    public static final String CHANNEL = (String) ConfigManager.CONFIGS.get(ConfigKey.APP_CHANNEL);
}
