package os.imlive.yoyo.pusher.agora;

import io.agora.rtc.mediaio.IVideoSource;

/**
 * The engine's custom video source for frames of the shared camera; mirrorMode 1 mirrors the
 * sent picture, 0 sends it as captured.
 */
public class RtcVideoConsumer implements IVideoSource {
    public int mirrorMode;

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }
}
