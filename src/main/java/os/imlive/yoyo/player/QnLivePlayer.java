/*
 * Plays a live stream through a PLMediaPlayer built with live-streaming, fast-open, retry and
 * timeout options. play() sets the data source and starts asynchronous preparation, and onPrepared
 * then calls start(). setDisplay binds the surface when it is created and unbinds it when it is
 * destroyed. Render start and size changes go to the constructor's PlayListener. Player errors
 * publish PLAY_FAIL to the shared LivePlayerStateLiveData.
 */
package os.imlive.yoyo.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.IOException;

import os.imlive.yoyo.data.model.LivePlayerState;
import os.imlive.yoyo.data.model.manager.LivePlayerStateLiveData;

public class QnLivePlayer implements PLOnPreparedListener, PLOnInfoListener,
        PLOnCompletionListener, PLOnVideoSizeChangedListener, PLOnErrorListener {
    public String TAG = "QnLivePlayer";
    public PLMediaPlayer mPlayer;
    public PlayListener mPlayListener;
    /**
     * Becomes true on the first rendering-start event and is never reset by this class.
     */
    public boolean show;


    public interface PlayListener {
        void onVideoSizeChanged(int width, int height);

        void onVideoRenderStart();

    }

    /**
     * The listener is called without null checks in onInfo and onVideoSizeChanged, so it must not
     * be null.
     */
    public QnLivePlayer(Context context, PlayListener playListener) {
        mPlayListener = playListener;
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        options.setInteger("live-streaming", 1);
        options.setInteger("fast-open", 1);
        options.setInteger("open-retry-times", 5);
        options.setInteger("log-level", 1);
        // the unit of timeout is ms
        options.setInteger("timeout", 10000);
        mPlayer = new PLMediaPlayer(context, options);
        // Every listener is registered before any play() call, so events from the first
        // preparation already reach this object.
        mPlayer.setBufferingEnabled(true);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnVideoSizeChangedListener(this);
        mPlayer.setOnErrorListener(this);
    }

    public void play(String url) {
        // A null or empty url is ignored. If setDataSource throws an IOException, it is printed
        // and PLAY_FAIL is published.
        if (TextUtils.isEmpty(url)) return;
        try {
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            LivePlayerStateLiveData.getInstance().setState(LivePlayerState.PLAY_FAIL);
        }
    }

    public void start() {
        mPlayer.start();
    }
    public void stop() {
        mPlayer.stop();
    }
    public void pause() {
        mPlayer.pause();
    }

    /**
     * Stops, then releases. mPlayer still refers to the released instance afterwards.
     */
    public void release() {
        mPlayer.stop();
        mPlayer.release();
    }

    @Override
    public void onPrepared(int preparedTime) {
        start();
    }

    @Override
    public void onInfo(int what, int extra) {
        // show is only set on the first rendering start, but the listener is notified on every
        // rendering-start event.
        if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (!show) {
                show = true;
            }
        }
        if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
            mPlayListener.onVideoRenderStart();
        }
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mPlayListener.onVideoSizeChanged(width, height);
    }

    @Override
    public boolean onError(int errorCode) {
        // Each error code publishes PLAY_FAIL and returns true.
        LivePlayerStateLiveData.getInstance().setState(LivePlayerState.PLAY_FAIL);
        return true;
    }

    /**
     * Binding waits for surfaceCreated. surfaceChanged calls start() on every format or size
     * change, so each surface change re-issues start on the player.
     */
    public void setDisplay(SurfaceHolder surfaceHolder) {
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(surfaceHolder);
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                start();
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clears the display when the surface goes away, so the player keeps no destroyed
                // surface.
                mPlayer.setDisplay(null);
            }
        });
    }


}
