// Stand-in for the Aliyun player's scale modes (renamed copy; native player absent).
package thirdparty.media.player;

public enum ScaleMode {SCALE_ASPECT_FILL, SCALE_TO_FILL}
