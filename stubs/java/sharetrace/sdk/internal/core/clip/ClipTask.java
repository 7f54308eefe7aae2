// Stand-in for the ShareTrace SDK's clipboard reader (trace service absent).
package sharetrace.sdk.internal.core.clip;

import android.content.ClipboardManager;

public class ClipTask {
    private static final ClipTask INSTANCE = new ClipTask();
    public ClipboardManager clipboardManager;

    public static ClipTask getInstance() {
        return INSTANCE;
    }
}
