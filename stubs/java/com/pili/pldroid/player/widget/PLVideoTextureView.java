// Stand-in for the PLDroid PLVideoTextureView (native player absent): keeps its play state and draws no frames.
// Once started on a non-empty path it reports, on the main thread, what a player reports when a stream plays:
// the picture's size first (a plain portrait 720x1280), then PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START;
// again after each restart. On an empty path it reports nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoTextureView extends FrameLayout {
    private boolean playing;
    private String path;
    private PLOnInfoListener infoListener;
    private PLOnVideoSizeChangedListener sizeListener;
    private final Runnable firstFrame = new Runnable() {
        @Override
        public void run() {
            if (sizeListener != null) {
                sizeListener.onVideoSizeChanged(720, 1280);
            }
            if (infoListener != null) {
                infoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    };

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void start() {
        playing = true;
        removeCallbacks(firstFrame);
        if (!TextUtils.isEmpty(path)) {
            post(firstFrame);
        }
    }

    public void stopPlayback() {
        playing = false;
        removeCallbacks(firstFrame);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getVideoFps() {
        return 0;
    }

    public long getVideoBitrate() {
        return 0;
    }
}
