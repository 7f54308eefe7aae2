// Stand-in for the Aliyun player's log level (renamed copy; native player absent).
package thirdparty.media.log;

public class PlayerLog {
    public static int level;
}
