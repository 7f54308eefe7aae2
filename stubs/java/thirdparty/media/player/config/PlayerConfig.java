// Stand-in for the Aliyun player config (renamed copy; native player absent).
package thirdparty.media.player.config;

public class PlayerConfig {
    public int timeoutMs;
}
