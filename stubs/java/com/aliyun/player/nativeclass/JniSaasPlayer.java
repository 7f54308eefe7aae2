// Stand-in for the Aliyun player's native SaaS core (native player absent).
package com.aliyun.player.nativeclass;

import thirdparty.media.player.source.PlayerSource;

public class JniSaasPlayer extends NativePlayerBase {
    public void d(PlayerSource source) {
    }
}
