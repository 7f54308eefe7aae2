// Stand-in for the Aliyun player's info listener (renamed copy; native player absent).
package thirdparty.media.player;

import thirdparty.media.player.event.PlayerInfo;

public interface InfoListener {
    void onInfo(PlayerInfo playerInfo);
}
