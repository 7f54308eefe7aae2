// Stand-in for the Aliyun player's native core (native player absent): keeps its config and plays nothing.
package com.aliyun.player.nativeclass;

import android.util.Log;

import thirdparty.media.player.config.PlayerConfig;

public class NativePlayerBase {
    private PlayerConfig config = new PlayerConfig();

    public Object nGetConfig() {
        return config;
    }

    public void nSetConfig(PlayerConfig config) {
        this.config = config;
    }

    public void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void nEnableLog(boolean enable) {
    }

    public void nEnableHardwareDecoder(boolean enable) {
    }

    public void nSetAutoPlay(boolean autoPlay) {
    }

    public void nPrepare() {
    }

    public void nStart() {
    }

    public void nPause() {
    }

    public void nRelease() {
    }
}
