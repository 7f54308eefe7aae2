// Stand-in for the ShareTrace SDK's activity watcher (trace service absent: it has nothing to report).
package sharetrace.sdk.internal.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ShareTraceLifecycle {
    private static final ShareTraceLifecycle INSTANCE = new ShareTraceLifecycle();
    public Context context;
    public Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static ShareTraceLifecycle getInstance() {
        return INSTANCE;
    }
}
