// Stand-in for the Aliyun player's InfoDetail (renamed copy; native player absent).
package thirdparty.media.player.event;

public class InfoDetail {
}
