// Stand-in for the Aliyun player factory (renamed copy; native player absent).
package thirdparty.media.player;

import android.content.Context;

public class NotificationHelper {
    public static Player create(Context context) {
        return new AliPlayerWrapper();
    }
}
