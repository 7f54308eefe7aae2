// Stands in for outside helper code: the keys of the shared config.
package common.config.core.manager;

public enum ConfigKey {
    APPLICATION_CONTEXT, BUGLY_APP_ID, APP_CHANNEL, CONFIG_READY
}
