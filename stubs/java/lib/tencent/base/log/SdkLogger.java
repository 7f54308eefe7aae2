// Stand-in for the QQ open SDK's logger.
package lib.tencent.base.log;

import android.util.Log;

public class SdkLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
