/*
 * Runs one live broadcast on the Agora RTC engine from a process-wide singleton. It creates the
 * engine, feeds it camera frames through a preprocessor and an RtcVideoConsumer, joins one channel
 * as broadcaster and publishes the stream to a CDN URL. initLivePusher must run before
 * joinChannel, and the join callback is what publishes mPushUrl. PK sessions relay media between
 * two channels with startPK and end with exitPK or clearPKV2, moving the local preview between the
 * full-screen and left-hand containers; voice co-hosting collects remote uids and rebuilds a
 * transcoding layout. Engine callbacks arrive through the handler proxy, and the ones that touch
 * views or uid collections are posted to the activity's UI thread.
 */
package os.imlive.yoyo.pusher.agora;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.event.AgoraCDNEvent;
import os.imlive.yoyo.data.model.event.BackSingleEvent;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.filter.BeautyFilter;
import os.imlive.yoyo.pusher.agora.capture.video.camera.CameraVideoManager;
import os.imlive.yoyo.pusher.agora.capture.video.camera.VideoCapture;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;

/**
 * Registered with the handler proxy in initLivePusher and removed in destoryAgora; the callback
 * overrides below are how engine events change PK and voice state.
 */
public class V2AgoraLivePusher implements RtcEngineEventHandler {

    public static final String TAG = V2AgoraLivePusher.class.getSimpleName();
                                                                                        // CameraCapture 提供相机数据接口
    public CameraVideoManager mVideoManager;                                                                                // MediaPreProcessing 给CamCapturer增加美颜滤镜、增加水印、Camera Data等接口
    public PreprocessorFaceUnity preprocessor;
    public BeautyFilter beautyFilter = null;

    /**
     * Created anew by each initLivePusher and released with the static RtcEngine.destroy in
     * destoryAgora; all engine calls go through rtcEngine().
     */
    public RtcEngine mRtcEngine;
    /**
     * Passed to RtcEngine.create. It is null before initLivePusher and after destoryAgora, and
     * addRtcHandler does nothing while it is null.
     */
    public RtcEngineEventHandlerProxy mRtcEventHandler;

    public LivePushActivity mContext;
    /**
     * True between startPK and exitPK/clearPK/clearPKV2; onUserJoined and onResume branch on it.
     */
    public boolean mIsPKNow = false;
    /**
     * When true, onUserJoined and onUserOffline maintain mRemoteUidList instead of handling PK;
     * initLivePusher and exitVoice reset it.
     */
    public boolean mIsVoiceNow = false;
    public TextureView mLocalView;
    public SurfaceView mRemoteView;
    public FrameLayout mFlVideoView;
    public FrameLayout mFlPkLeft;
    public FrameLayout mFlPkRight;
    //自己的uid，接通的uid
    public int mLocalUid = 0, mRemoteUid = 0, mRemoteUidTemp = 0;
    /**
     * Maps each uid to itself and acts as the PK participant set: the local uid after joining,
     * plus at most one remote uid because onUserJoined admits only while the size is below 2.
     */
    public HashMap<Integer, Integer> mUserList = new HashMap<>();
    /**
     * Remote uids of voice co-hosts in join order; updateLiveTranscoding() adds one layout entry
     * per element.
     */
    public ArrayList<Integer> mRemoteUidList = new ArrayList<>();
    /**
     * mSrc and mDest keep the two tokens of the current PK relay, set in startPK.
     */
    public AgoraChannelToken mAgoraChannelToken, mSrcAgoraChannelToken = null, mDestAgoraChannelToken = null;
    public VideoEncoderConfiguration mVideoEncoderConfiguration;

    /**
     * mFront tracks which camera is active and is flipped in switchCamera; mMirror holds the last
     * value passed to switchMirror.
     */
    public boolean mFront = true;
    public boolean mMirror = true;

    public boolean mIsCreated = false;
    public boolean mIsRefresh = false;

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first loads Holder, and class
     * initialization is thread-safe, so every caller shares one pusher.
     */
    public static class Holder {
        public static final V2AgoraLivePusher INSTANCE = new V2AgoraLivePusher();
    }

    public static V2AgoraLivePusher getInstance() {
        return Holder.INSTANCE;
    }

    private V2AgoraLivePusher() {
    }

    public OnAgoraLivePushListener onAgoraLivePushListener;

    /**
     * Sets up one broadcast session. agoraChannelToken must be non-null, because initRtcEngine
     * skips engine creation without it and the later steps call rtcEngine() directly. Leaves the
     * local preview in flVideoView and a remote view ready for PK.
     */
    public void initLivePusher(LivePushActivity activity, FrameLayout flVideoView, FrameLayout flPkLeft, FrameLayout flPkRight, AgoraChannelToken agoraChannelToken, String videoType) {
        this.mContext = activity;
        this.mFlVideoView = flVideoView;
        this.mFlPkLeft = flPkLeft;
        this.mFlPkRight = flPkRight;
        this.mAgoraChannelToken = agoraChannelToken;
        this.mVideoSize = videoType;
        this.onAgoraLivePushListener = onAgoraLivePushListener;

        // The singleton outlives each session, so the uid collections and mode flags from an
        // earlier broadcast are cleared here.
        mUserList.clear();
        mRemoteUidList.clear();
        mIsVoiceNow = false;
        mIsPKNow = false;
        // initRtcEngine creates the handler proxy, so the registration on the next line has to
        // follow it; called first, addRtcHandler would find a null proxy and register nothing.
        initRtcEngine(activity);
        addRtcHandler(this);

        // The encoder profile comes from videoType: empty or LOW gives 360x640 at 15 fps and 800
        // kbps, MIDDLE gives 480x848 at 15 fps and 1220 kbps, HIGH gives 720x1280 at 30 fps and
        // 3420 kbps. Any other string keeps the 360x640 defaults.
        VideoEncoderConfiguration.VideoDimensions videoDimensions = new VideoEncoderConfiguration.VideoDimensions(360, 640); //视频分辨率
        VideoEncoderConfiguration.FRAME_RATE FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15; //视频帧率
        int videoBitRate = 800; //视频码率
        if (TextUtils.isEmpty(mVideoSize)) {
            videoDimensions = new VideoEncoderConfiguration.VideoDimensions(360, 640);
            FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        } else if (mVideoSize.equals("LOW")) {
            videoDimensions = new VideoEncoderConfiguration.VideoDimensions(360, 640);
            FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        } else if (mVideoSize.equals("MIDDLE")) {
            videoDimensions = new VideoEncoderConfiguration.VideoDimensions(480, 848);
            FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            videoBitRate = 1220;
        } else if (mVideoSize.equals("HIGH")) {
            videoDimensions = new VideoEncoderConfiguration.VideoDimensions(720, 1280);
            FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
            videoBitRate = 3420;
        }
        // Fixed portrait keeps the encoded orientation upright whatever the device rotation is.
        mVideoEncoderConfiguration = new VideoEncoderConfiguration(videoDimensions, FRAME_RATE, videoBitRate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

        // The live-broadcasting profile is set before the broadcaster role because client roles
        // only apply in that profile.
        setChannelProfile();
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);

        // In simple use cases, we only need to enable video capturing and rendering once at most.
        rtcEngine().enableVideo();

        // Volume reports every 1000 ms with a smoothing factor of 3, including local voice
        // detection; onAudioVolumeIndication receives them and ignores them.
        rtcEngine().enableAudioVolumeIndication(1000, 3, true);
        rtcEngine().setLogFilter(15);
        // setVideoEncoderConfiguration returns 0 on success and a negative code on failure; the
        // result is only logged.
        int vec = rtcEngine().setVideoEncoderConfiguration(mVideoEncoderConfiguration);
        Log.d(TAG, "setVideoEncoderConfiguration result init" + vec);
        Log.d(TAG, "VideoEncoderConfiguration bitrate " + mVideoEncoderConfiguration.bitrate + "VideoDimensions width " + videoDimensions.width + " height" + videoDimensions.height);
        rtcEngine().setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY, Constants.AUDIO_SCENARIO_GAME_STREAMING);
        // Create render view by RtcEngine
        mLocalView = RtcEngine.CreateTextureView(mContext);
        initVideoModule();
        setLocalViewFull();

        // Create render view by RtcEngine
        mRemoteView = RtcEngine.CreateRendererView(mContext);
    }

    /**
     * Unregisters this object and discards the proxy, so the next initLivePusher builds a fresh
     * one.
     */
    private void removeRtcHandler(RtcEngineEventHandler handler) {
        if (mRtcEventHandler != null) {
            mRtcEventHandler.removeEventHandler(handler);
            mRtcEventHandler = null;
        }
    }

    private void addRtcHandler(RtcEngineEventHandler handler) {
        if (mRtcEventHandler != null)
            mRtcEventHandler.addEventHandler(handler);
    }

    /**
     * RtcEngine.create throws when the app id or context is unusable. That failure is rethrown
     * unchecked with the stack trace, so the broadcast cannot continue without an engine.
     */
    private void initRtcEngine(Context context) {
        if (mAgoraChannelToken == null)
            return;

        mRtcEventHandler = new RtcEngineEventHandlerProxy();
        try {
            mRtcEngine = RtcEngine.create(context, mAgoraChannelToken.getAppid(), mRtcEventHandler);

        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

    }


    private RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    /**
     * Wires the shared camera pipeline to the engine: the application-wide video manager captures
     * frames, its preprocessor renders them with beautyFilter, and RtcVideoConsumer passes the
     * output to the engine as an external video source.
     */
    private void initVideoModule() {
        mVideoManager = FloatingApplication.getInstance().videoManager();
        preprocessor = mVideoManager.getPreprocessor();
        // The preprocessor receives the filter held at this moment, so setBeautyFilter has to be
        // called before initLivePusher for the filter to be used in rendering. The listener below
        // reads the field at callback time.
        preprocessor.setBeautyFilter(beautyFilter);
        preprocessor.setRenderEnable(true);

        // Ties the beauty filter's GL surface lifecycle to the camera: created on the first
        // captured frame and destroyed when the camera closes. A capture error stops capture
        // without retrying.
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i(TAG, "onCameraFirstCapturedFrame: " + width + "x" + height);
                if (beautyFilter != null) {
                    beautyFilter.onSurfaceCreated();
                }
            }

            @Override
            public void onCameraClosed() {
                Log.i(TAG, "onCameraClosed: ");
                if (beautyFilter != null) {
                    beautyFilter.onSurfaceDestroyed();
                }
            }

            @Override
            public void onCameraCaptureError(int error, String msg) {
                Log.i(TAG, "onCameraCaptureError: " + "error: " + error + " " + msg);
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        // Capture runs at 1280x720 and 24 fps, independently of the encoder profile chosen above.
        mVideoManager.setPictureSize(1280, 720);
        mVideoManager.setFrameRate(24);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(Constants.VIDEO_MIRROR_MODE_ENABLED);
        mVideoManager.startCapture();

        // Once this consumer is the video source, the engine encodes frames from the preprocessor
        // and not from its own camera capture.
        mRtcVideoConsumer = new RtcVideoConsumer();
        rtcEngine().setVideoSource(mRtcVideoConsumer);
    }

    /**
     * Restarts rendering and capture after onPause. With reSetPushUrl, a PK session calls
     * setPushUrl in its transcoding branch, which removes mPushUrl and posts AgoraCDNEvent(0);
     * otherwise mPushUrl is published again.
     */
    public void onResume(boolean reSetPushUrl) {
        preprocessor.setRenderEnable(true);
        mVideoManager.startCapture();
        if (reSetPushUrl) {
            if (mIsPKNow) {
                setPushUrl(mAgoraPushUrl, true);
            } else {
                setPushUrl(mPushUrl, false);
            }
        }
    }

    /**
     * Frees the preprocessor's render resources and stops the camera; onResume turns rendering
     * back on.
     */
    public void onPause(boolean reSetPushUrl) {
        preprocessor.releaseFURender();
        mVideoManager.stopCapture();
    }

    /**
     * mPushUrl is the plain CDN target published after joining; mAgoraPushUrl is the one passed to
     * setPushUrl when a PK needs transcoding.
     */
    public String mPushUrl, mAgoraPushUrl;

    /**
     * Stores both URLs for the join callback, then joins with the token's username as the numeric
     * uid. An empty username skips the join, and a non-numeric one throws NumberFormatException
     * from parseInt.
     */
    public void joinChannel(String pushUrl, String agoraPushUrl) {
        mPushUrl = pushUrl;
        mAgoraPushUrl = agoraPushUrl;
        String userId = mAgoraChannelToken.getUsername();
        if (!TextUtils.isEmpty(userId)) {
            rtcEngine().joinChannel(mAgoraChannelToken.getToken(), mAgoraChannelToken.getChannel(), "", Integer.parseInt(userId));
        }
    }

    private void setChannelProfile() {
        rtcEngine().setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
    }


    /**
     * Runs on the UI thread from onJoinChannelSuccess. It records the local uid as the first PK
     * participant and starts publishing mPushUrl without transcoding.
     */
    private Boolean joinChannelSuccess(final int uid) {
        mLocalUid = uid;
        mUserList.put(mLocalUid, mLocalUid);
        setPushUrl(mPushUrl, false);
        return true;
    }

    public String mVideoSize = "";

    /**
     * Puts the local preview into the full-screen container. A View can have only one parent, and
     * addView throws if it still has one, so the preview is first detached from wherever it was,
     * for example the PK left pane.
     */
    public void setLocalViewFull() {
        if (mFlVideoView.getChildCount() > 0) {
            mFlVideoView.removeAllViews();
        }
        if (mLocalView.getParent() != null)
            ((ViewGroup) mLocalView.getParent()).removeAllViews();
        mVideoManager.setLocalPreview(mLocalView);
        mFlVideoView.addView(mLocalView);
    }

    /**
     * Shows the PK opponent in the right pane by binding the shared remote view to uid, cropped to
     * fill the pane.
     */
    public void setRemotePkRightView(final int uid) {
        if (mFlPkRight.getChildCount() > 0) {
            mFlPkRight.removeAllViews();
        }
        if (mRemoteView.getParent() != null)
            ((ViewGroup) mRemoteView.getParent()).removeAllViews();
        // Both flags are false, so the remote surface stays in normal view order and does not
        // cover the overlays drawn above the pane.
        mRemoteView.setZOrderOnTop(false);
        mRemoteView.setZOrderMediaOverlay(false);
        mFlPkRight.addView(mRemoteView);
        rtcEngine().setupRemoteVideo(new VideoCanvas(mRemoteView, Constants.RENDER_MODE_HIDDEN, uid));
    }

    public void changeViewToPkBroadcaster() {
        mFlPkLeft.setVisibility(View.VISIBLE);
        mFlPkRight.setVisibility(View.VISIBLE);
    }

    /**
     * Same detaching steps as setLocalViewFull, but the preview goes into the PK left pane.
     */
    private void setLocalView() {
        if (mFlPkLeft.getChildCount() > 0) {
            mFlPkLeft.removeAllViews();
        }
        if (mLocalView.getParent() != null)
            ((ViewGroup) mLocalView.getParent()).removeAllViews();
        mVideoManager.setLocalPreview(mLocalView);
        mFlPkLeft.addView(mLocalView);
    }

    public void exitVoice() {
        mRemoteUidList.clear();
        mIsVoiceNow = false;
    }

    /**
     * Undoes startPK. The full container is shown and mPushUrl is published again before the relay
     * stops.
     */
    public void exitPK() {
        Log.d(TAG, "exitPK:begin");
        mFlVideoView.setVisibility(View.VISIBLE);
        setPushUrl(mPushUrl, false);
        EventBus.getDefault().post(new AgoraCDNEvent(1));

        rtcEngine().stopChannelMediaRelay();
        mIsPKNow = false;
        rtcEngine();
        // Reducing the set to the local uid lets the next PK's onUserJoined admit one opponent
        // again.
        mUserList.clear();
        mUserList.put(mLocalUid, mLocalUid);
        if (mRemoteView != null) {
            if (mRemoteView.getParent() != null) {
                ((ViewGroup) mRemoteView.getParent()).removeAllViews();
            }
        }
        setLocalViewFull();
        EventBus.getDefault().post(new BackSingleEvent());
        Log.d(TAG, "exitPK:end");
    }

    /**
     * Relays this channel's media into the opponent's channel. If either token is null nothing
     * changes; a non-numeric username in either token throws NumberFormatException before the
     * relay starts.
     */
    public void startPK(AgoraChannelToken currentagoraChannelToken, AgoraChannelToken responseagoraChannelToken, boolean tranCode) {

        if (currentagoraChannelToken == null || responseagoraChannelToken == null) {
            return;
        }

        Log.d(TAG, "startPK:begin srcAgoraChannelToken = " + currentagoraChannelToken.toString() + " destAgoraChannelToken" + responseagoraChannelToken.toString());
        // Hides the full-screen container and moves the local preview into the left pane; the
        // right pane gets the opponent later, in onUserJoined.
        mFlVideoView.setVisibility(View.GONE);
        setLocalView();
        mSrcAgoraChannelToken = currentagoraChannelToken;
        mDestAgoraChannelToken = responseagoraChannelToken;
        ChannelMediaInfo srcInfo = new ChannelMediaInfo(currentagoraChannelToken.getChannel(),
                currentagoraChannelToken.getToken(), Integer.parseInt(currentagoraChannelToken.getUsername()));
        ChannelMediaRelayConfiguration channelMediaRelayConfiguration = new ChannelMediaRelayConfiguration();
        channelMediaRelayConfiguration.setSrcChannelInfo(srcInfo);
        ChannelMediaInfo destInfo = new ChannelMediaInfo(responseagoraChannelToken.getChannel(),
                responseagoraChannelToken.getToken(), Integer.parseInt(responseagoraChannelToken.getUsername()));
        // The destination entry is keyed by the opponent's channel name, and that channel must be
        // the one the relay is configured to reach.
        channelMediaRelayConfiguration.setDestChannelInfo(responseagoraChannelToken.getChannel(), destInfo);
        rtcEngine().startChannelMediaRelay(channelMediaRelayConfiguration);
        // With tranCode, setPushUrl(mAgoraPushUrl, true) removes the plain CDN stream and posts
        // AgoraCDNEvent(0).
        if (tranCode)
            setPushUrl(mAgoraPushUrl, true);
        mIsPKNow = true;
    }

    /**
     * Returns the local preview to full screen and unbinds mRemoteUid by passing a canvas with a
     * null view. The relay is not stopped here.
     */
    public void clearPK() {
        mIsPKNow = false;
        if (rtcEngine() != null) {
            setLocalViewFull();
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, mRemoteUid));

        }
    }

    /**
     * Stops only the cross-channel relay and clears the PK flag; views and push URLs stay as they
     * are.
     */
    public void clearPKV2() {
        Log.d(TAG, "clearPKV2:begin");
        if (rtcEngine() != null) {
            rtcEngine().stopChannelMediaRelay();
        }
        mIsPKNow = false;
        Log.d(TAG, "clearPKV2:end");
    }

    /**
     * Posts AgoraCDNEvent(1) and stops publishing mPushUrl; destoryAgora uses it during teardown.
     */
    public void removePushUrl() {
        EventBus.getDefault().post(new AgoraCDNEvent(1));
        rtcEngine().removePublishStreamUrl(mPushUrl);
    }

    public void removePushUrl(String pushUrl) {
        rtcEngine().removePublishStreamUrl(pushUrl);
    }

    public boolean hasPushSuccess = false;

    /**
     * Returns this so calls can be chained. The transcoding branch ignores pushUrl: it removes
     * mPushUrl and posts AgoraCDNEvent(0). The plain branch stores a non-empty pushUrl as mPushUrl
     * and publishes it, logging any exception from the engine; an empty or null pushUrl changes
     * nothing.
     */
    public V2AgoraLivePusher setPushUrl(String pushUrl, boolean isTranCode) {
        Log.d(TAG, "setPushUrl " + pushUrl + " isTransCode " + isTranCode);
        if (isTranCode) {
            removePushUrl(mPushUrl);
            EventBus.getDefault().post(new AgoraCDNEvent(0));
        } else {
            Log.d(TAG, "pushUrl:" + pushUrl);
            if (!TextUtils.isEmpty(pushUrl)) {
                this.mPushUrl = pushUrl;
                try {
                    rtcEngine().addPublishStreamUrl(pushUrl, isTranCode);
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }
            }
        }
        return this;
    }

    /**
     * Builds a CDN layout from the size of members. With 1 entry, uid fills a 540x960 canvas at
     * 800 kbps and 15 fps. With 2, the canvas is 720x640 at 1200 kbps and 24 fps, uid at x 0 and
     * the remote at x 360, each 360x640. Any other size returns a transcoding with no users.
     */
    public LiveTranscoding updateLiveTranscoding(int uid, int remoteUid, HashMap<Integer, Integer> members) {
        LiveTranscoding.TranscodingUser localTranscodingUser = new LiveTranscoding.TranscodingUser();
        LiveTranscoding transcoding = new LiveTranscoding();
        Log.d(TAG, "members.size" + members.size());
        switch (members.size()) {
            case 1:
                localTranscodingUser.uid = uid;
                localTranscodingUser.x = 0;
                localTranscodingUser.y = 0;
                localTranscodingUser.width = 540;
                localTranscodingUser.height = 960;
                localTranscodingUser.zOrder = 1;
                localTranscodingUser.audioChannel = 0;
                transcoding.addUser(localTranscodingUser);
                transcoding.width = 540;
                transcoding.height = 960;
                transcoding.videoBitrate = 800;
                transcoding.videoFramerate = 15;
                transcoding.lowLatency = true;
                break;
            case 2:
                ArrayList<LiveTranscoding.TranscodingUser> users = new ArrayList<>(members.size());
                localTranscodingUser.uid = uid;
                LiveTranscoding.TranscodingUser remoteuser = new LiveTranscoding.TranscodingUser();
                // members must contain remoteUid; a missing key yields null, and unboxing it into
                // the int uid throws NullPointerException.
                remoteuser.uid = members.get(remoteUid);
                localTranscodingUser.x = 0;
                localTranscodingUser.y = 0;
                remoteuser.y = 0;
                localTranscodingUser.width = 360;
                localTranscodingUser.height = 640;
                remoteuser.x = 360;
                remoteuser.width = 360;
                remoteuser.height = 640;
                transcoding.width = 720;
                transcoding.height = 640;
                transcoding.videoBitrate = 1200;
                transcoding.videoFramerate = 24;
                transcoding.lowLatency = true;
                localTranscodingUser.zOrder = 1;
                localTranscodingUser.audioChannel = 0;
                users.add(localTranscodingUser);
                remoteuser.zOrder = 1;
                remoteuser.audioChannel = 0;
                users.add(remoteuser);
                transcoding.setUsers(users);
                transcoding.lowLatency = true;
                break;
        }
        return transcoding;
    }

    /**
     * Voice co-host layout: the local uid fills a 540x960 canvas at 800 kbps and 15 fps, followed
     * by one entry for each uid in mRemoteUidList.
     */
    public LiveTranscoding updateLiveTranscoding() {
        LiveTranscoding.TranscodingUser localTranscodingUser = new LiveTranscoding.TranscodingUser();
        LiveTranscoding transcoding = new LiveTranscoding();
        Log.d(TAG, "members.size" + mRemoteUidList.size());
        localTranscodingUser.uid = mLocalUid;
        localTranscodingUser.x = 0;
        localTranscodingUser.y = 0;
        localTranscodingUser.width = 540;
        localTranscodingUser.height = 960;
        localTranscodingUser.zOrder = 1;
        localTranscodingUser.audioChannel = 0;
        transcoding.addUser(localTranscodingUser);
        for (int i = 0; i < mRemoteUidList.size(); i++) {
            LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();
            transcodingUser.uid = mRemoteUidList.get(i);
            transcodingUser.x = i;
            transcodingUser.y = i;
            transcodingUser.width = i + 1;
            transcodingUser.height = i + 1;
            transcodingUser.zOrder = 1;
            transcodingUser.audioChannel = 0;
            transcoding.addUser(transcodingUser);
        }
        transcoding.width = 540;
        transcoding.height = 960;
        transcoding.videoBitrate = 800;
        transcoding.videoFramerate = 15;
        transcoding.lowLatency = true;

        return transcoding;
    }

    /**
     * Switches the camera and then reapplies mirroring for the new facing.
     */
    public void switchCamera() {
        // The preprocessor skips a frame so the camera switch does not reach the stream as a
        // broken frame.
        preprocessor.skipFrame();
        preprocessor.doGLAction(() -> Log.e("ECRP", "test doGLAction thread id:" + Thread.currentThread().getId()));
        mVideoManager.switchCamera();
        Log.e(TAG, "switchCamera:front" + mFront);
        mFront = !mFront;
        // Example: front to back sets mFront false and calls switchMirror(false), so the back
        // preview is not mirrored, the consumer gets mode 0 and mMirror becomes false. Switching
        // back then finds mMirror false and calls switchMirror(false) on the front branch, so the
        // preview mirror is enabled.
        if (!mFront) {
            switchMirror(false);
        } else if (!mMirror) {
            switchMirror(false);
        }
    }

    public void setCameraTorchOn(boolean on) {
        mVideoManager.setCameraTorchOn(!on);
    }

    public RtcVideoConsumer mRtcVideoConsumer;

    /**
     * checked maps to opposite preview modes for the two cameras: front gives disabled when
     * checked and enabled otherwise, back gives enabled when checked. The encoded consumer gets 1
     * for checked and 0 otherwise with either camera, and the activity is told !checked.
     */
    public void switchMirror(boolean checked) {
        if (mFront) {
            mVideoManager.setLocalPreviewMirror(checked ? Constants.VIDEO_MIRROR_MODE_DISABLED : Constants.VIDEO_MIRROR_MODE_ENABLED);
            if (mRtcVideoConsumer != null)
                mRtcVideoConsumer.setMirrorMode(checked ? 1 : 0);
            mContext.setAgoraMirror(!checked);
        } else {
            mVideoManager.setLocalPreviewMirror(checked ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED);
            if (mRtcVideoConsumer != null) {
                mRtcVideoConsumer.setMirrorMode(checked ? 1 : 0);
            }
            mContext.setAgoraBackMirror(!checked);
        }
        mMirror = checked;
    }

    /**
     * Only replaces the field; see initVideoModule for when the preprocessor picks it up.
     */
    public void setBeautyFilter(BeautyFilter beautyFilter) {
        this.beautyFilter = beautyFilter;
    }

    /**
     * Tears down the session in order: clears the stored push URL setting, stops the relay and
     * removes mPushUrl while the engine is still in the channel, then stops rendering and capture,
     * leaves the channel and destroys the engine.
     */
    public void destoryAgora() {
        if (rtcEngine() != null) {
            AppConfigSharedPreferences.setAppInfoString(mContext, AppConfigSharedPreferences.AGORA_PUSH_URL, "");
            clearPKV2();
            removePushUrl();
        }
        if (this.preprocessor != null) {
            preprocessor.releaseFURender();
        }
        if (mVideoManager != null) {
            mVideoManager.stopCapture();
        }
        if (rtcEngine() != null) {
            rtcEngine().leaveChannel();
            RtcEngine.destroy();
        }

        hasPushSuccess = false;
        mIsCreated = false;
        // The handler is removed and the view and activity references are dropped, so the
        // singleton holds no activity between sessions.
        removeRtcHandler(this);
        mLocalView = null;
        mRemoteView = null;
        mFlVideoView = null;
        mFlPkLeft = null;
        mFlPkRight = null;
        mContext = null;
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    /**
     * When the reported route equals 1, the speakerphone is turned on, provided the engine exists.
     */
    @Override
    public void onAudioRouteChanged(int routing) {
        if (routing == 1) {
            if (rtcEngine() != null) {
                rtcEngine().setEnableSpeakerphone(true);
            }
        }
    }

    @Override
    public void onError(final int err) {
        Log.d(TAG, "onError: " + err);
    }


    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        // Posted to the UI thread because joinChannelSuccess changes mUserList, which UI-thread
        // methods also use.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The mask prints the uid as an unsigned 32-bit value; an int uid of -1 logs as
                // 4294967295.
                Log.d(TAG, "onJoinChannelSuccess_onJoinChannelSuccess channel," + channel + "  uid," + (uid & 0xFFFFFFFFL));
                joinChannelSuccess(uid);
            }
        });

    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.d(TAG, "onFirstRemoteVideoDecoded_uid: " + (uid & 0xFFFFFFFFL));
    }


    /**
     * In voice mode the uid leaves the co-host list. Outside voice mode, any user going offline is
     * reported to the listener as a PK exit, even when no PK is running.
     */
    @Override
    public void onUserOffline(final int uid, final int reason) {

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onUserOffline_uid: " + (uid & 0xFFFFFFFFL) + " reason: " + reason);
                if (mIsVoiceNow) {
                    Log.d(TAG, "onUserOffline_uidRemote: " + mRemoteUidList.toString());
                    if (mRemoteUidList.contains(uid)) {
                        // Boxing the uid makes remove take the List.remove(Object) overload; the
                        // int overload would treat uid as an index.
                        mRemoteUidList.remove(Integer.valueOf(uid));
                    }
                } else {
                    if (onAgoraLivePushListener != null) {
                        onAgoraLivePushListener.onAgoraLiveExitPK();
                    }
                }
            }
        });
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        Log.d(TAG, "onRemoteVideoStateChanged_uid: " + (uid & 0xFFFFFFFFL) + "state" + state + "reason" + reason + "elapsed" + elapsed);
    }

    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {
        Log.d(TAG, "onLocalVideoStateChanged_state:" + localVideoState + " errCode" + error);

    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {

    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        Log.d(TAG, "onRtmpStreamingStateChanged_url:" + url + " state:" + state + " errCode" + errCode);
        if (onAgoraLivePushListener != null) {
            // Only the first time the running state is reported notifies the listener.
            // hasPushSuccess is cleared again only in destoryAgora, so later reconnects of the same
            // session raise no further success callbacks.
            if (state == Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING && !hasPushSuccess) {
                onAgoraLivePushListener.onAgoraLivePushSuccess();
                hasPushSuccess = true;
            }
        }
    }


    @Override
    public void onChannelMediaRelayEvent(int code) {
        Log.d(TAG, "onChannelMediaRelayEvent_code:" + code);
    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        Log.d(TAG, "onChannelMediaRelayStateChanged: state" + state + " code" + code);
    }

    /**
     * Handles a joining user on the UI thread according to the mode. Voice mode adds the uid,
     * rebuilds the transcoding layout and republishes mPushUrl. In PK mode the first opponent is
     * admitted. In neither mode nothing happens.
     */
    @Override
    public void onUserJoined(final int uid, int i) {
        Log.d(TAG, "onUserJoined_uid: " + (uid & 0xFFFFFFFFL) + mIsVoiceNow);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIsVoiceNow) {
                    mRemoteUidTemp = uid;
                    mRemoteUidList.add(uid);
                    rtcEngine().setLiveTranscoding(updateLiveTranscoding());
                    setPushUrl(mPushUrl, false);
                } else if (mIsPKNow) {
                    Log.d(TAG, "onUserJoined_mUserList.size(): " + mUserList.size());
                    // Below 2 means only the local uid is present, so a later joiner does not
                    // replace the opponent already shown.
                    if (mUserList.size() < 2) {
                        mRemoteUid = uid;
                        mUserList.put(uid, uid);
                        setRemotePkRightView(uid);
                        Log.d(TAG, "onUserJoined_mUserList.size(): " + mUserList.size());
                        // Once the opponent is visible, the transcoding branch of setPushUrl
                        // removes the plain CDN stream and posts AgoraCDNEvent(0).
                        setPushUrl(mAgoraPushUrl, true);
                    }
                }
            }
        });
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.d(TAG, "onReJoinChannelSuccess_" + "channel," + channel + "  uid," + (uid & 0xFFFFFFFFL));
    }


    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        Log.d(TAG, "onLeaveChannel: ");
    }

    /**
     * Implemented by the owner of the broadcast. onAgoraLivePushSuccess is called on the engine
     * callback thread from onRtmpStreamingStateChanged; onAgoraLiveExitPK is called on the UI
     * thread from onUserOffline.
     */
    public interface OnAgoraLivePushListener {
        void onAgoraLivePushSuccess();

        void onAgoraLivePushState(int state);

        void onAgoraLiveExitPK();
    }
}
