// Stand-in for the Aliyun player's event listener (renamed copy; native player absent).
package thirdparty.media.player;

import thirdparty.media.player.event.PlayerError;

public interface PlayerEventListener {
    void onError(PlayerError playerError);

    void onRenderingStart();

    void onVideoSizeChanged(int width, int height);
}
