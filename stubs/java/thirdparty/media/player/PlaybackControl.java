// Stand-in for an Aliyun player playback interface (renamed copy; native player absent).
package thirdparty.media.player;

public interface PlaybackControl {
}
