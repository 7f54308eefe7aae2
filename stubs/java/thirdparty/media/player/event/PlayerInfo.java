// Stand-in for the Aliyun player's info event (renamed copy; native player absent).
package thirdparty.media.player.event;

public class PlayerInfo {
    public InfoDetail detail;
}
