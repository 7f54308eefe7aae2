// Stand-in for the FaceUnity engine setup (libnama absent): there is no engine to set up.
package vendor.faceunity;

import android.content.Context;
import android.util.Log;

public class FaceUnityInitializer {
    public static void init(Context context) {
        Log.w("FaceUnity", "beauty engine not available");
    }
}
