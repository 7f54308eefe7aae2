// Stand-in for the Aliyun player base holding its native core (renamed copy; native player absent).
package thirdparty.media.player;

import com.aliyun.player.nativeclass.JniSaasPlayer;
import com.aliyun.player.nativeclass.NativePlayerBase;

public class NotifyResources {
    public NativePlayerBase nativePlayer = new JniSaasPlayer();
}
