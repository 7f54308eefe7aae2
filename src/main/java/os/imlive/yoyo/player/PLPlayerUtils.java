/*
 * Wraps a PLVideoTextureView for live playback. The constructor sets timeout, retry, decoder and
 * live-streaming options and registers this object as the view's error, info and size listener.
 * Info and size events go to one PlayListener until destory() drops it; after that they are
 * ignored.
 */
package os.imlive.yoyo.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PLPlayerUtils implements PLOnInfoListener, PLOnErrorListener, PLOnVideoSizeChangedListener {
    public String TAG = "PLPlayerUtils";
    public String rtmp_url;
    public PlayListener playListener;
    public PLVideoTextureView mVideoView;
    public PLPlayerUtils(PLVideoTextureView videoView, Context context, PlayListener listener) {
        mVideoView = videoView;
        playListener = listener;
        AVOptions options = new AVOptions();
        // 播放的超时时间，单位是 ms
        options.setInteger("timeout", 8 * 1000);
        // 设置自动重连次数
        options.setInteger("open-retry-times", 5);
        // 设置解码方式
        options.setInteger("mediacodec", 0);
        // 开启直播优化，1 为开启
        options.setInteger("live-streaming", 1);
        mVideoView.setAVOptions(options);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.requestFocus();
    }

    /**
     * A null or empty url becomes an empty path instead of being passed on. The rtmp_url field is
     * not updated.
     */
    public void setRtmp_url(String url) {
        String videoPath = TextUtils.isEmpty(url) ? "" : url;
        mVideoView.setVideoPath(videoPath);
    }

    /**
     * Only the listener is dropped. The view is kept, so later callbacks reach the null checks and
     * are ignored.
     */
    public void destory() {
        stopPlay();
        playListener = null;
    }

    public void stopPlay() {
        mVideoView.stopPlayback();
    }

    /**
     * A playing view is stopped first, so this restarts the stream rather than continuing it.
     */
    public void start() {
        if(mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
        mVideoView.start();
    }

    /**
     * Only a non-null view that is VISIBLE is started. A hidden or gone view stays stopped.
     */
    public void resume() {
        if (mVideoView != null && mVideoView.getVisibility() == View.VISIBLE) {
            mVideoView.start();
        }
    }

    /**
     * Integer division truncates. For example, 2,560,000 becomes 2500, and anything under 1024
     * becomes 0.
     */
    public long getVideoBitrate() {
        long bitrate = mVideoView.getVideoBitrate();
        return bitrate / 1024;
    }

    public int getVideoFps() {
        return mVideoView.getVideoFps();
    }

    public void setRenderMode(int renderMode) {
        if (mVideoView != null) {
            mVideoView.setDisplayAspectRatio(renderMode);
        }
    }
    /**
     * Returns the view's laid-out height in pixels, not the decoded video's height. It is 0 before
     * layout.
     */
    public int getVideoHeight() {
        return mVideoView.getHeight();
    }

    public void setVisibility(int visibility) {
        mVideoView.setVisibility(visibility);
    }

    public int getVisibility() {
        return mVideoView.getVisibility();
    }

    @Override
    public boolean onError(int errorCode) {
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {
        // Rendering start calls onVideoRenderStart and code 200 calls onVideoRefresh. The extra
        // value and every other code are ignored.
        switch (what) {
            case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                if (playListener != null) {
                    playListener.onVideoRenderStart();
                }
                break;
            case 200:
                if (playListener != null) {
                    playListener.onVideoRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (playListener != null) {
            playListener.onVideoSizeChanged(width, height);
        }
    }

    public interface PlayListener {
        void onVideoSizeChanged(int width, int height);
        void onVideoRefresh();
        void onVideoRenderStart();

    }
}
