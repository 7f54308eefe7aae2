// Stand-in for an Aliyun player display interface (renamed copy; native player absent).
package thirdparty.media.player;

public interface DisplayControl {
}
