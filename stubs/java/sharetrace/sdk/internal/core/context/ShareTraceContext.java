// Stand-in for the ShareTrace SDK's context holder (trace service absent).
package sharetrace.sdk.internal.core.context;

import android.content.Context;

public class ShareTraceContext {
    private static final ShareTraceContext INSTANCE = new ShareTraceContext();
    public Context context;
    public String appKey;

    public static ShareTraceContext getInstance() {
        return INSTANCE;
    }
}
