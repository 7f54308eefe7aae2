// Stand-in for the Aliyun player's PlayerError (renamed copy; native player absent).
package thirdparty.media.player.event;

public class PlayerError {
}
