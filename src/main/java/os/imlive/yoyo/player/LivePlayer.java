/*
 * Drives one Aliyun-based native player for live streams and reports its outcome to the app. The
 * constructor builds the player and sets its native config, logging, decoder and scale mode.
 * play() hands a URL source to the native layer and prepares it with auto-play on, while start,
 * pause, stop and release act on the same native object. Each native call here runs inside a block
 * synchronized on that native player object. Error and first-frame callbacks publish PLAY_FAIL or
 * PLAY_SUCCESS to the shared LivePlayerStateLiveData singleton and forward to the optional
 * listeners.
 */
package os.imlive.yoyo.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.alivc.conan.event.AlivcEventReporter;
import com.alivc.conan.log.AlivcLog;
import com.aliyun.player.nativeclass.JniSaasPlayer;
import com.aliyun.player.nativeclass.NativePlayerBase;

import thirdparty.crash.core.handler.ExceptionHandlerRegistry;
import thirdparty.media.tracking.TrackingHelper;
import thirdparty.media.player.AliPlayerWrapper;
import thirdparty.media.player.DisplayControl;
import thirdparty.media.player.InfoListener;
import thirdparty.media.player.NotificationHelper;
import thirdparty.media.player.NotifyResources;
import thirdparty.media.player.Player;
import thirdparty.media.player.PlayerEventListener;
import thirdparty.media.player.PlaybackControl;
import thirdparty.media.player.ScaleMode;
import thirdparty.media.player.event.InfoDetail;
import thirdparty.media.player.event.PlayerError;
import thirdparty.media.player.event.PlayerInfo;
import thirdparty.media.player.config.PlayerConfig;
import thirdparty.media.player.source.PlayerSource;
import thirdparty.media.log.PlayerLog;

import os.imlive.yoyo.data.model.LivePlayerState;
import os.imlive.yoyo.data.model.manager.LivePlayerStateLiveData;

public class LivePlayer implements PlayerEventListener, DisplayControl, PlaybackControl  {
    /**
     * Every method casts this to AliPlayerWrapper, and play() also casts it to NotifyResources, so
     * the object from NotificationHelper.create must be of those types or a ClassCastException
     * follows.
     */
    public Player mPlayer;
    public PlayListener mPlayListener;
    public OnRenderingStartListener mOnRenderingStartListener;
    public interface PlayListener {
        void onVideoSizeChanged(int width, int height);
    }
    public interface OnRenderingStartListener {
        void onRenderingStart();
    }
    public LivePlayer(Context context) {
        mPlayer = NotificationHelper.create(context);
        // 设置Config
        NativePlayerBase nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        // The config is read and written back under the native player's lock. Only timeoutMs is
        // changed, to 1000, so every other field keeps what the native layer returned.
        PlayerConfig config;
        synchronized (nativePlayer) {
            Object nativeConfig = nativePlayer.nGetConfig();
            nativePlayer.b("NativePlayerBase", "getConfig = " + nativeConfig);
            config = nativeConfig != null ? (PlayerConfig) nativeConfig : null;
        }
        config.timeoutMs = 1000;
        nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "setConfig = " + config);
            nativePlayer.nSetConfig(config);
        }

        ((AliPlayerWrapper)mPlayer).infoListener = new InfoListener() {
            @Override
            public void onInfo(PlayerInfo playerInfo) {
                InfoDetail infoDetail = playerInfo.detail;
            }
        };
        // 关闭日志
        nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        synchronized (nativePlayer) {
            // The Java-side PlayerLog level is set to 0 in the same locked step that turns native
            // logging off.
            PlayerLog.level = 0;
            nativePlayer.b("NativePlayerBase", "enableLog = false");
            nativePlayer.nEnableLog(false);
        }
        // 使用硬解码
        nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "enableHardwareDecoder = true");
            nativePlayer.nEnableHardwareDecoder(true);
        }
        // 设置显示模式
        ((AliPlayerWrapper) mPlayer).setScaleMode(ScaleMode.SCALE_TO_FILL);
    }

    /**
     * A null or empty URL does nothing. Otherwise auto-play is switched on before nPrepare, so
     * playback can begin by itself once preparation completes, without a separate start() call.
     */
    public void play(String url) {
        if (TextUtils.isEmpty(url)) return;
        PlayerSource source = design(url);
        // The native object is read through NotifyResources here. If it is not a JniSaasPlayer,
        // the source is never handed over, but auto-play and prepare still run.
        NativePlayerBase sourcePlayer = ((NotifyResources) mPlayer).nativePlayer;
        if (sourcePlayer instanceof JniSaasPlayer) {
            ((JniSaasPlayer) sourcePlayer).d(source);
        }
        NativePlayerBase nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "setAutoPlay = true");
            nativePlayer.nSetAutoPlay(true);
        }
        nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "prepare ");
            nativePlayer.nPrepare();
        }
    }

    /**
     * Mode 1 selects SCALE_TO_FILL, the constructor's default. Any other value, such as 0 or 2,
     * selects SCALE_ASPECT_FILL. redraw() follows so the new mode reaches the current surface.
     */
    public void setScaleMode(int mode) {
        if (mode == 1) {
            ((AliPlayerWrapper) mPlayer).setScaleMode(ScaleMode.SCALE_TO_FILL);
        } else {
            ((AliPlayerWrapper) mPlayer).setScaleMode(ScaleMode.SCALE_ASPECT_FILL);
        }
        ((AliPlayerWrapper) mPlayer).redraw();
    }

    private PlayerSource design(String url) {
        PlayerSource source = new PlayerSource();
        source.setUri(url);
        return source;
    }
    /**
     * After the native start, a present tracker gets interval 30000. release() later sets it to 0.
     */
    public void start() {
        AliPlayerWrapper player = (AliPlayerWrapper) mPlayer;
        NativePlayerBase nativePlayer = player.nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "start ");
            nativePlayer.nStart();
        }
        TrackingHelper tracker = player.tracker;
        if (tracker != null) {
            tracker.setInterval(30000);
        }
    }
    public void stop() {
        ((AliPlayerWrapper) mPlayer).stop();
    }
    public void pause() {
        NativePlayerBase nativePlayer = ((AliPlayerWrapper) mPlayer).nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "pause ");
            nativePlayer.nPause();
        }
    }

    /**
     * Runs in a fixed order: wrapper stop, native release under the lock, tracker cleanup, then
     * the wrapper's listener references. Each tracker resource is nulled once handled, so a second
     * call skips those parts.
     */
    public void release() {
        ((AliPlayerWrapper) mPlayer).stop();
        AliPlayerWrapper player = (AliPlayerWrapper) mPlayer;
        NativePlayerBase nativePlayer = player.nativePlayer;
        synchronized (nativePlayer) {
            nativePlayer.b("NativePlayerBase", "release ");
            nativePlayer.nRelease();
        }
        // 释放日志与上报资源
        TrackingHelper tracker = player.tracker;
        if (tracker != null) {
            tracker.setInterval(0);
            String key = tracker.key;
            // With a non-empty key, this player's handler is removed from the crash registry. When
            // no handlers remain, the process-wide default uncaught exception handler is set to
            // null and both registry maps are emptied.
            if (key != null && !key.isEmpty()) {
                ExceptionHandlerRegistry registry = ExceptionHandlerRegistry.getInstance();
                registry.handlers.remove(tracker.key);
                ExceptionHandlerRegistry instance = ExceptionHandlerRegistry.Holder.instance;
                if (instance.handlers.isEmpty()) {
                    Thread.setDefaultUncaughtExceptionHandler(null);
                    instance.handlers.clear();
                    instance.cache.clear();
                }
                tracker.key = null;
            }
            AlivcLog log = tracker.log;
            if (log != null) {
                log.b();
                tracker.log = null;
            }
            AlivcEventReporter eventReporter = tracker.eventReporter;
            if (eventReporter != null) {
                eventReporter.b();
                tracker.eventReporter = null;
            }
        }
        // Dropped after the native release so the wrapper keeps no reference to the anonymous
        // InfoListener or the callback.
        player.infoListener = null;
        player.callback = null;
    }

    /**
     * Nothing is attached now. The surface is bound only when surfaceCreated fires on the
     * registered callback, so this must be called before the holder's surface is created.
     */
    public void setDisplay(SurfaceHolder surfaceHolder) {
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                AliPlayerWrapper player = (AliPlayerWrapper) mPlayer;
                // Tests the captured surfaceHolder rather than the callback argument. The callback
                // is registered on it, so it is the holder being created.
                if (surfaceHolder == null) {
                    player.setSurface(null);
                } else {
                    player.setSurface(surfaceHolder.getSurface());
                }
                ((AliPlayerWrapper) mPlayer).redraw();
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.e("jorensize1","width"+width+"height"+height);
                ((AliPlayerWrapper) mPlayer).redraw();
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                ((AliPlayerWrapper) mPlayer).setSurface(null);
            }
        });
    }
    public void setPlayListener(PlayListener playListener) {
        mPlayListener = playListener;
    }


    public void setOnRenderingStartListener(OnRenderingStartListener onRenderingStartListener) {
        mOnRenderingStartListener = onRenderingStartListener;
    }

    /**
     * Every error maps to PLAY_FAIL. The error details are not read.
     */
    @Override
    public void onError(PlayerError playerError) {
        LivePlayerStateLiveData.getInstance().setState(LivePlayerState.PLAY_FAIL);
    }

    /**
     * The shared state becomes PLAY_SUCCESS before the optional listener runs.
     */
    @Override
    public void onRenderingStart() {
        LivePlayerStateLiveData.getInstance().setState(LivePlayerState.PLAY_SUCCESS);
        if (mOnRenderingStartListener != null) {
            mOnRenderingStartListener.onRenderingStart();
        }

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.e("jorensize2","width"+width+"height"+height);
        // Skipped if no PlayListener was set before the size change.
        if (mPlayListener != null) {
            mPlayListener.onVideoSizeChanged(width, height);
        }
    }
}
