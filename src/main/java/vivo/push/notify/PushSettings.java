package vivo.push.notify;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Push settings held for the process.
 */
public class PushSettings {
    private static final PushSettings INSTANCE = new PushSettings();
    private final ConcurrentHashMap<String, Long> longs = new ConcurrentHashMap<>();

    public static PushSettings getInstance() {
        return INSTANCE;
    }

    public void putLong(String key, long value) {
        longs.put(key, value);
    }
}
