package os.imlive.yoyo.util;

import android.media.MediaPlayer;

public class VoicePlayUtils {
    public MediaPlayer mediaPlayer;

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
