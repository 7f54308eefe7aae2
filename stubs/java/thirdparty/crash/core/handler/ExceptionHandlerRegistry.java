// Stands in for outside helper code: the uncaught-exception handlers registered by key.
package thirdparty.crash.core.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExceptionHandlerRegistry {
    public final Map<String, Thread.UncaughtExceptionHandler> handlers = new ConcurrentHashMap<>();
    public final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static ExceptionHandlerRegistry getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static final ExceptionHandlerRegistry instance = new ExceptionHandlerRegistry();
    }
}
