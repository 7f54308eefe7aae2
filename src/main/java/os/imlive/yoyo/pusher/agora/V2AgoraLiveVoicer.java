/*
 * Runs one shared Agora live session, either as the anchor or as a viewer, and is reached through
 * getInstance. initLiveVoicer fills in the session state, creates the engine and registers this
 * object with the event proxy. It then configures the engine and joins the channel. An anchor
 * sends camera frames through a beauty filter and republishes the channel to an RTMP URL using a
 * transcoding layout, while a viewer shows one remote stream in the container. Engine callbacks
 * for user join and leave are posted to the activity's UI thread, where they maintain
 * mRemoteUidList. exitVoice tears everything down so that a later initLiveVoicer starts from a new
 * engine.
 */
package os.imlive.yoyo.pusher.agora;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.filter.BeautyFilter;
import os.imlive.yoyo.pusher.fu.FuTextureCamera;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;

@SuppressWarnings("deprecation")
public class V2AgoraLiveVoicer implements RtcEngineEventHandler {
    public static final String TAG = V2AgoraLiveVoicer.class.getSimpleName();

    /**
     * Set true when a remote user joins and false in exitVoice; joinChannelSuccess reads it for
     * anchors.
     */
    public boolean mIsVoiceNow = false;
    /**
     * Uid reported by onJoinChannelSuccess; it stays 0 until then and is used for the local canvas
     * and the host entry in the transcoding layout.
     */
    public int mLocalUid = 0;
    /**
     * Cap on mRemoteUidList: once 17 uids are listed, onUserJoined ignores further joins.
     */
    public final int MAX_COUNT_VOICE = 17;
    /**
     * Most recently joined uid; exitVoice unbinds the remote canvas for this uid.
     */
    public int mRemoteUidTemp = 0;
    /**
     * Remote uids in arrival order; each uid's index decides its guest position in
     * updateLiveTranscoding, and both teardown paths clear the list.
     */
    public ArrayList<Integer> mRemoteUidList = new ArrayList<>();
    /**
     * Recomputed on every initLiveVoicer; true only when the context is a LivePushActivity.
     */
    public boolean mIsAnchor = false;
    /**
     * Starts true and flips on every camera switch; it picks which mirror mapping switchMirror
     * applies.
     */
    public boolean mFront = true;

    /**
     * Set on the UI thread after the join succeeds and reset by both teardowns; while it is true,
     * a repeated anchor initLiveVoicer returns at once.
     */
    public boolean mIsInit = false;

    public String mPushUrl;

    public FragmentActivity mContext;
    public FrameLayout mFlContainer;
    public RtcEngine mRtcEngine;
    /**
     * Created fresh in initRtcEngine and passed to RtcEngine.create; removeRtcHandler nulls it, so
     * handlers can only be registered again after the next initRtcEngine.
     */
    public RtcEngineEventHandlerProxy mRtcEventHandler;
    public SurfaceView mLocalView;
    /**
     * Kept across initLiveVoicer calls while the activity stays the same, so setLocalView reuses
     * it instead of building a new one.
     */
    public FuTextureCamera mFuTextureCamera;
    public BeautyFilter beautyFilter;
    // 远端视频视图
    public SurfaceView mRemoteView;
    /**
     * Supplies the app id for engine creation, plus the token, channel and numeric username used
     * to join.
     */
    public AgoraChannelToken mAgoraChannelToken;

    // 自己推流
    public VideoEncoderConfiguration mVideoEncoderConfiguration;

    public OnAgoraLivePushListener onAgoraLivePushListener;

    /**
     * When positive, a viewer renders this uid rather than the uid that just joined.
     */
    public int anchorUid;

    private V2AgoraLiveVoicer() {
    }

    /**
     * The JVM creates INSTANCE once, when Holder is first loaded on the first getInstance call.
     */
    public static class Holder {
        public final static V2AgoraLiveVoicer INSTANCE = new V2AgoraLiveVoicer();
    }

    public static V2AgoraLiveVoicer getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The order matters: the token is stored before initRtcEngine reads it, the handler is added
     * after the proxy exists, and the video setup runs before joinChannel.
     */
    public void initLiveVoicer(FragmentActivity context, FrameLayout container, AgoraChannelToken agoraChannelToken, String pushUrl, OnAgoraLivePushListener onAgoraLivePushListener, int anchorUid) {
        mIsAnchor = false;
        if (context instanceof LivePushActivity) {
            mIsAnchor = true;
            if (mIsInit) {
                return;
            }
        }
        // The cached camera belongs to the previous activity, so it is dropped here and
        // setLocalView rebuilds it with the new context.
        if (mContext != context) {
            mFuTextureCamera = null;
        }
        mContext = context;
        mPushUrl = pushUrl;
        this.anchorUid=anchorUid;
        mFlContainer = container;
        mFlContainer.setVisibility(View.VISIBLE);
        mAgoraChannelToken = agoraChannelToken;
        this.onAgoraLivePushListener = onAgoraLivePushListener;

        initRtcEngine(context);
        addRtcHandler(this);

        // 自己推流
        if (mIsAnchor) {
            // The anchor encodes 480x848 portrait video at 15 fps and 1220 kbps, with mirroring on
            // at the start.
            VideoEncoderConfiguration.VideoDimensions videoDimensions = new VideoEncoderConfiguration.VideoDimensions(480, 848);
            // 帧率
            VideoEncoderConfiguration.FRAME_RATE fps = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            // 码率
            int bitrate = 1220;
            VideoEncoderConfiguration.ORIENTATION_MODE orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
            mVideoEncoderConfiguration = new VideoEncoderConfiguration(videoDimensions, fps, bitrate, orientationMode);
            mVideoEncoderConfiguration.mirrorMode = Constants.VIDEO_MIRROR_MODE_ENABLED;
        }

        //设置频道模式, 直播模式
        rtcEngine().setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        //设置主播和观众的角色,CLIENT_ROLE_BROADCASTER为主播
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        rtcEngine().setAudioProfile(io.agora.rtc.Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY, io.agora.rtc.Constants.AUDIO_SCENARIO_GAME_STREAMING);
        rtcEngine().enableVideo();
        // Requests volume reports every 1000 ms with a smoothing factor of 3.
        rtcEngine().enableAudioVolumeIndication(1000, 3, true);
        // The anchor previews its own camera, while a viewer turns off local video and only
        // prepares a surface for the remote stream.
        if (mIsAnchor) {
            rtcEngine().enableLocalVideo(true);
            rtcEngine().setVideoEncoderConfiguration(mVideoEncoderConfiguration);
            mLocalView = RtcEngine.CreateRendererView(mContext);
            setLocalView();
        } else {
            rtcEngine().enableLocalVideo(false);
            mRemoteView = RtcEngine.CreateRendererView(mContext);
        }

        // 开启调试模式
        // 开启过滤日志
        int enableLog = io.agora.rtc.Constants.LOG_FILTER_DEBUG;
        rtcEngine().setLogFilter(enableLog);
        // The channel is joined only when the username is non-empty, and it must be numeric or
        // Integer.parseInt throws. Without a join, onJoinChannelSuccess never runs and mIsInit
        // stays false.
        String uid = mAgoraChannelToken.getUsername();
        if (!TextUtils.isEmpty(uid)) {
            rtcEngine().joinChannel(mAgoraChannelToken.getToken(), mAgoraChannelToken.getChannel(), "", Integer.parseInt(uid));
        }
    }

    /**
     * Installs the FuTextureCamera as the engine's custom video source and routes its frames
     * through beautyFilter. It then attaches mLocalView to the container and starts the preview,
     * so mLocalView and mFlContainer must be set first.
     */
    private void setLocalView() {
        if (rtcEngine() != null) {
            if (mFuTextureCamera == null) {
                // FU 美颜
                // texture视频源
                mFuTextureCamera = new FuTextureCamera(mContext, 1280, 720);
            }
            mFuTextureCamera.setOnCaptureListener(new FuTextureCamera.OnCaptureListener() {

                @Override
                public void onCapturerStarted() {
                    if (beautyFilter != null) {
                        beautyFilter.onCreated();
                    }
                }

                @Override
                public void onCapturerStopped() {
                    if (beautyFilter != null) {
                        beautyFilter.onDestroy();
                    }
                }

                // The filter's return value is passed back to the camera, so beautyFilter must be
                // set through setBeautyFilter before frames arrive.
                @Override
                public int onTextureBufferAvailable(int textureId, byte[] buffer, int width, int height) {
                    return beautyFilter.onDrawFrame(buffer, width, height);
                }

                @Override
                public void onCameraSwitched(int cameraType, int faceOrientation) {
                    // Updates the filter for the new camera, flips mFront, and then calls
                    // switchMirror(false) to reapply the mirror mode for the new facing.
                    beautyFilter.setCameraType(cameraType, faceOrientation);
                    mFront = !mFront;
                    //设置前置摄像头纠正镜像
                    switchMirror(false);
                }
            });

            rtcEngine().setVideoSource(mFuTextureCamera);            // 设置texture视频源
            mLocalView.setZOrderOnTop(true);
            mLocalView.setZOrderMediaOverlay(true);
            // A View can have only one parent, so the surface is detached from any earlier
            // container before it is added here.
            if (mLocalView.getParent() != null) {
                ((ViewGroup)mLocalView.getParent()).removeAllViews();
            }
            mFlContainer.addView(mLocalView);
            // Binds the preview using mLocalUid, which is still 0 at this point because the join
            // has not completed.
            rtcEngine().setupLocalVideo(new VideoCanvas(mLocalView, Constants.RENDER_MODE_HIDDEN, mLocalUid, Constants.VIDEO_MIRROR_MODE_ENABLED));
            rtcEngine().startPreview();
        }
    }

    public void muteLocalVoice(boolean mute) {
        if (rtcEngine() != null) {
            rtcEngine().muteLocalAudioStream(mute);
        }
    }

    public void muteRemoteAllVoice(boolean mute) {
        if (rtcEngine() != null) {
            rtcEngine().muteAllRemoteAudioStreams(mute);
        }
    }

    /**
     * Mutes or unmutes the audio of a single remote uid; the call is skipped once the engine has
     * been destroyed.
     */
    public void muteRemoteVoice(int uid, boolean mute) {
        if (rtcEngine() != null) {
            rtcEngine().muteRemoteAudioStream(uid, mute);
        }
    }

    /**
     * Builds the RTMP output layout. The host fills a 534x954 area at the origin, and guest i is
     * placed at (i,i) with size (i+1)x(i+1). For example, with two guests, guest 0 is a 1x1 area
     * at (0,0) and guest 1 is a 2x2 area at (1,1).
     */
    public LiveTranscoding updateLiveTranscoding() {
        // 渲染中心点
        int centerX = 0;
        int centerY = 0;
        int width = 534;  //渲染宽
        int height = 954;  //渲染高

        LiveTranscoding.TranscodingUser hostUser = new LiveTranscoding.TranscodingUser();
        LiveTranscoding transcoding = new LiveTranscoding();
        int size = mRemoteUidList.size();

        hostUser.uid = mLocalUid;
        hostUser.x = centerX;
        hostUser.y = centerY;
        hostUser.width = width;
        hostUser.height = height;
        hostUser.zOrder = 1;
        hostUser.audioChannel = 0;
        transcoding.addUser(hostUser);

        for (int i = 0; i < mRemoteUidList.size(); i++) {
            LiveTranscoding.TranscodingUser guestUser = new LiveTranscoding.TranscodingUser();

            guestUser.uid = mRemoteUidList.get(i);
            guestUser.x = i;
            guestUser.y = i;
            guestUser.width = i + 1;
            guestUser.height = i + 1;
            guestUser.zOrder = 1;
            guestUser.audioChannel = 0;
            transcoding.addUser(guestUser);
        }

        // The output canvas is 6 px larger each way: 540x960, at 800 kbps and 15 fps.
        transcoding.width = width + 6;
        transcoding.height = height + 6;
        transcoding.videoBitrate = 800;
        transcoding.videoFramerate = 15;
        transcoding.lowLatency = true;
        return transcoding;
    }

    /**
     * Both callbacks fire only for the anchor: success when RTMP publishing reports running, and
     * exit when the last remote user leaves.
     */
    public interface OnAgoraLivePushListener {
        void onAgoraLivePushVoiceSuccess();

        void onAgoraLiveExitVoice();
    }

    /**
     * Viewer teardown: leaves the channel, destroys the engine, hides the container and
     * unregisters the handler. It does not remove the push URL or stop the preview, which
     * destoryAgora does.
     */
    public void destoryAgoraAudience() {

        if (rtcEngine() != null) {
            rtcEngine().leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
            if (mFlContainer != null) {
                mFlContainer.setVisibility(View.GONE);
            }

        }
        mRemoteUidList.clear();
        mIsInit = false;
        removeRtcHandler(this);
    }

    /**
     * The anchor unbinds its local and remote canvases while the engine still exists, tears down,
     * then detaches both surfaces and nulls them so the next initLiveVoicer creates new ones.
     */
    public void exitVoice() {
        mIsVoiceNow = false;
        if (mIsAnchor) {
            if (rtcEngine() != null) {
                rtcEngine().setupLocalVideo(null);
                rtcEngine().setupRemoteVideo(new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, mRemoteUidTemp));
            }
            destoryAgora();
            if (mRemoteView != null && mRemoteView.getParent() != null) {
                ((ViewGroup)mRemoteView.getParent()).removeAllViews();
            }
            mRemoteView = null;
            if (mLocalView != null && mLocalView.getParent() != null) {
                ((ViewGroup)mLocalView.getParent()).removeAllViews();
            }
            mLocalView = null;
        } else {
            destoryAgoraAudience();
        }
    }

    private RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    // 设置通信模式
    private void setChannelProfile() {
        rtcEngine().setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
    }

    /**
     * Leaves mRtcEngine unchanged when no token is set; a successful call replaces both the proxy
     * and the engine.
     */
    private void initRtcEngine(Context context) {

        if (mAgoraChannelToken == null) {
            return;
        }
        mRtcEventHandler = new RtcEngineEventHandlerProxy();
        try {
            // Any SDK init failure is turned into an unchecked exception. If the token is null,
            // mRtcEngine keeps its old value.
            mRtcEngine = RtcEngine.create(context, mAgoraChannelToken.getAppid(), mRtcEventHandler);
        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void addRtcHandler(RtcEngineEventHandler handler) {
        if (mRtcEventHandler != null) {
            mRtcEventHandler.addEventHandler(handler);
        }
    }

    /**
     * Nulling the proxy makes later addRtcHandler calls do nothing until initRtcEngine creates a
     * new proxy.
     */
    private void removeRtcHandler(RtcEngineEventHandler handler) {
        if (mRtcEventHandler != null) {
            mRtcEventHandler.removeEventHandler(handler);
            mRtcEventHandler = null;
        }
    }

    /**
     * The work is posted to the UI thread, and mIsInit is set only after joinChannelSuccess has
     * run there.
     */
    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                joinChannelSuccess(uid);
                mIsInit = true;
            }
        });

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * Records the local uid; an anchor also starts RTMP publishing. The returned value is always
     * true.
     */
    private Boolean joinChannelSuccess(int uid) {
        mLocalUid = uid;
        if (mIsAnchor) {
            if (mIsVoiceNow) {
                changeViewToPkBroadcaster();
            }
            setPushUrl();
        }
        return true;
    }

    /**
     * Calls addPushUrl on an RxJava io thread and is skipped when the URL is empty. It runs on
     * join and again on each remote user join.
     */
    private void setPushUrl() {
        if (!TextUtils.isEmpty(mPushUrl)) {
            disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    Boolean result = addPushUrl();
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Holds the latest setPushUrl subscription; each call overwrites it.
     */
    public Disposable disposable = null;

    /**
     * Returns true even when the engine is already gone and nothing was added.
     */
    private boolean addPushUrl() {
        if (rtcEngine() != null) {
            rtcEngine().addPublishStreamUrl(mPushUrl, true);
        }
        return true;
    }

    /**
     * Removes the stored URL; its only caller, destoryAgora, checks the engine first.
     */
    private void removePushUrl() {
        rtcEngine().removePublishStreamUrl(mPushUrl);
    }

    /**
     * Removes any given URL; the engine must still exist.
     */
    public void removePushUrl(String url) {
        rtcEngine().removePublishStreamUrl(url);
    }


    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        // Only the running state with errCode 0 reports success.
        if (state == io.agora.rtc.Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING && errCode == 0 && mIsAnchor) {
            // Only the anchor's success is reported, and only when a listener is set.
            if (onAgoraLivePushListener != null) {
                onAgoraLivePushListener.onAgoraLivePushVoiceSuccess();
            }
        }
    }


    /**
     * The push URL is removed and the preview stopped while the engine still exists; only then is
     * the channel left and the engine destroyed, followed by the same state reset as the viewer
     * teardown.
     */
    private void destoryAgora() {
        if (rtcEngine() != null) {
            removePushUrl();
            rtcEngine().stopPreview();
        }
        if (rtcEngine() != null) {
            rtcEngine().leaveChannel();
            // mRtcEngine is cleared afterwards, so the rtcEngine() != null checks elsewhere
            // detect this state.
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        mRemoteUidList.clear();
        mIsInit = false;
        removeRtcHandler(this);
    }

    public void switchCamera() {

    }

    /**
     * Mirror mapping: with mFront true, front=false enables mirroring and front=true disables it;
     * with mFront false, the mapping is reversed. The same mode goes to the local preview and to
     * the encoder configuration, which is then reapplied. This needs the anchor's encoder
     * configuration and a live engine.
     */
    public void switchMirror(boolean front) {
        if (mFront) {
            rtcEngine().setLocalRenderMode(Constants.RENDER_MODE_HIDDEN, front ? Constants.VIDEO_MIRROR_MODE_DISABLED : Constants.VIDEO_MIRROR_MODE_ENABLED);
            mVideoEncoderConfiguration.mirrorMode = front ? Constants.VIDEO_MIRROR_MODE_DISABLED : Constants.VIDEO_MIRROR_MODE_ENABLED;
        } else {
            rtcEngine().setLocalRenderMode(Constants.RENDER_MODE_HIDDEN, front ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED);
            mVideoEncoderConfiguration.mirrorMode = front ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED;
        }
        rtcEngine().setVideoEncoderConfiguration(mVideoEncoderConfiguration);
    }

    public void setCameraTorchOn(boolean isChecked) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {


    }

    public void setBeautyFilter(BeautyFilter filter) {
        beautyFilter = filter;
    }

    /**
     * Runs on the UI thread. A viewer shows the joined stream, while the anchor rebuilds the
     * transcoding layout from the updated list and adds the push URL again.
     */
    @Override
    public void onUserJoined(final int uid, int elapsed) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRemoteUidList.size() >= MAX_COUNT_VOICE) {
                    return;
                }
                mRemoteUidTemp = uid;
                mRemoteUidList.add(uid);
                if (!mIsAnchor) {
                    setRemotePkRightView(uid);
                }

                mIsVoiceNow = true;
                if (mIsAnchor) {
                    if (mIsVoiceNow) {
                        changeViewToPkBroadcaster();
                    }
                    // The layout is rebuilt from the whole list, so each new guest gets the next
                    // index-based position.
                    rtcEngine().setLiveTranscoding(updateLiveTranscoding());
                    setPushUrl();
                }
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRemoteUidList.contains(uid)) {
                    // Integer.valueOf picks remove(Object); passing the int would instead remove
                    // by position, so uid 5 would remove the sixth entry.
                    mRemoteUidList.remove(Integer.valueOf(uid));
                }

                // 连麦用户全部离开时通知主播结束连麦
                if (mRemoteUidList.size() == 0) {
                    if (mIsAnchor) {
                        if (onAgoraLivePushListener != null) {
                            onAgoraLivePushListener.onAgoraLiveExitVoice();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {

    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {

    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // 切到听筒时改为扬声器外放
        if (routing == 1) {
            if (rtcEngine() != null)
                rtcEngine().setEnableSpeakerphone(true);
        }

    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    @Override
    public void onChannelMediaRelayEvent(int code) {
    }

    /**
     * Clears the container, detaches the remote surface from any parent and adds it full-size
     * under other surfaces. It then binds anchorUid if positive, otherwise the joined uid. It
     * needs mRemoteView, which only the viewer branch of initLiveVoicer creates.
     */
    public void setRemotePkRightView(int uid) {
        if (mFlContainer.getChildCount() > 0) {
            mFlContainer.removeAllViews();
        }

        if (mRemoteView.getParent() != null) {
            ((ViewGroup)mRemoteView.getParent()).removeAllViews();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mRemoteView.setZOrderOnTop(false);
        mRemoteView.setZOrderMediaOverlay(false);
        mRemoteView.setLayoutParams(layoutParams);
        mFlContainer.addView(mRemoteView);
        rtcEngine().setupRemoteVideo(new VideoCanvas(mRemoteView, Constants.RENDER_MODE_HIDDEN, anchorUid>0 ? anchorUid : uid));
    }

    public void changeViewToPkBroadcaster() {

    }
}
