// Stand-in for the Aliyun player interface (renamed copy; native player absent).
package thirdparty.media.player;

public interface Player {
}
