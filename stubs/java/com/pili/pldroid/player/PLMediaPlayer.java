// Stand-in for the PLDroid PLMediaPlayer (native player absent): reports prepared and plays nothing.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class PLMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private PLOnPreparedListener onPrepared;

    public PLMediaPlayer(Context context, AVOptions options) {
    }

    public void setDataSource(String path) throws IOException {
    }

    public void prepareAsync() {
        main.post(() -> {
            if (onPrepared != null) onPrepared.onPrepared(0);
        });
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setBufferingEnabled(boolean enabled) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
    }
}
