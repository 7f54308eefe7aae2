/*
 * Runs one shared Agora RTC session for co-hosting in a live room, in one of two roles.
 * initLiveVoicer picks the role from the activity type. Inside LivePushActivity the device is the
 * anchor: it feeds its camera through a FuTextureCamera source and the beauty filter, and relays
 * the mixed stream to an RTMP URL. Anywhere else it is a guest that shows one remote video and
 * sends audio without local video. Engine callbacks move onto the UI thread, where they update
 * mRemoteUidList, rebuild the transcoding layout and notify OnAgoraLivePushListener. exitVoice
 * tears the session down and clears mIsInit, so the next initLiveVoicer starts a fresh session.
 */
package os.imlive.yoyo.pusher.agora;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.filter.BeautyFilter;
import os.imlive.yoyo.pusher.LiveActionBarListener;
import os.imlive.yoyo.pusher.QnLivePusherListener;
import os.imlive.yoyo.pusher.fu.FuTextureCamera;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.util.GsonTools;

/**
 * 连麦连线管理类
 */
public class AgoraLiveVoicer implements LiveActionBarListener, QnLivePusherListener {
    /**
     * Created by initRtcEngine and set back to null by destoryAgora and destoryAgoraAudience.
     */
    public RtcEngine mRtcEngine;
    /**
     * Built only in the anchor role; switchMirror rewrites its mirrorMode and reapplies it.
     */
    public VideoEncoderConfiguration mVideoEncoderConfiguration;
    public final IRtcEngineEventHandler mRtcEventHandler;
    /**
     * Taken from the join callback's uid; it places the anchor in the transcoding layout and on
     * the local canvas.
     */
    public int mLocalUid = 0;
    /**
     * Holds the most recently joined remote uid, whose canvas exitVoice detaches.
     */
    public int mRemoteUidTemp = 0;
    public AgoraChannelToken mAgoraChannelToken;
    public FragmentActivity mContext;
    public String mPushUrl;
    /**
     * Remote uids in join order, capped at MAX_COUNT_VOICE. onUserOffline removes entries, and for
     * the anchor an empty list ends the voice session.
     */
    public ArrayList<Integer> mRemoteUidList = new ArrayList<>();
    public FuTextureCamera mFuTextureCamera;
    /**
     * Toggled on every camera switch; it picks the mirroring branch in switchMirror.
     */
    public boolean mFront = true;
    public  BeautyFilter beautyFilter;
    public  boolean mIsVoiceNow = false;
    public static final String TAG = "mqtt1";
    /**
     * Once 17 remote users are listed, later joiners are neither listed nor rendered.
     */
    public final int MAX_COUNT_VOICE = 17;
    public OnAgoraLivePushListener onAgoraLivePushListener;
    public void setBeautyFilter(BeautyFilter beautyFilter) {
        this.beautyFilter = beautyFilter;
    }
    /**
     * Recomputed by every initLiveVoicer call from the activity type.
     */
    public boolean mIsAnchor = false;
    /**
     * When positive, the guest view shows this uid instead of the user who just joined.
     */
    public int anchorUid;


    /**
     * Runs on an io thread through setPushUrl and returns true whatever the engine does. The true
     * argument turns on transcoding, so the RTMP output follows the layout from
     * updateLiveTranscoding.
     */
    private boolean addPushUrl() {
        if (mRtcEngine != null) {
            mRtcEngine.addPublishStreamUrl(mPushUrl, true);
        }
        return true;
    }

    /**
     * Anchor teardown: stop the relay and preview, leave the channel, then destroy the
     * process-wide engine. Resetting mIsInit lets the anchor path of initLiveVoicer run again.
     */
    private void destoryAgora() {
        if (mRtcEngine != null) {
            removePushUrl();
            mRtcEngine.stopPreview();
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();

            /**After calling the leaveChannel method, you still need to call the destroy method
             * to release resources in order to use other features such as RtcEngine next time.
             */
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        mRemoteUidList.clear();
        mIsInit = false;
    }

    /**
     * The 1280x720 camera is created on first use and reused until initLiveVoicer drops it on an
     * activity change. The listener ties the beauty filter's surface lifecycle to capture start
     * and stop. It also routes each frame through beautyFilter.onDrawFrame and hands that result
     * back to the camera.
     */
    private void setLocalView() {
        if (mRtcEngine != null) {
            if (mFuTextureCamera == null) {
                mFuTextureCamera = new FuTextureCamera(mContext, 1280, 720);
            }
            mFuTextureCamera.setOnCaptureListener(new FuTextureCamera.OnCaptureListener() {
                @Override
                public void onCapturerStarted() {
                    if (beautyFilter!= null) {
                        beautyFilter.onSurfaceCreated();
                    }
                    Log.d(TAG, "onCapturerStarted_onSurfaceCreated_agora");
                }

                @Override
                public void onCameraSwitched(int previousCameraId, int currentCameraId) {
                    Log.d(TAG, "onCameraSwitched_facing" + previousCameraId + "orientation" + currentCameraId);
                    beautyFilter.setCameraType(previousCameraId, currentCameraId);
                    mFront = !mFront;
                    // mFront flips on each switch; switchMirror(false) then sets the default
                    // mirroring of the camera now in use.
                    switchMirror(false);
                }

                @Override
                public void onCapturerStopped() {
                    if (beautyFilter!= null) {
                        beautyFilter.onSurfaceDestroyed();
                    }
                    Log.d(TAG, "onCapturerStopped_onSurfaceDestroyed_agora");
                }

                @Override
                public int onTextureBufferAvailable(int bufferName, byte[] data, int width, int height) {
                    int result = beautyFilter.onDrawFrame(data, width, height);
                    return result;
                }
            });

            // The custom source takes the place of the engine's own camera capture.
            mRtcEngine.setVideoSource(mFuTextureCamera);
            // Keeps the local preview drawn above other SurfaceViews in the window.
            mLocalView.setZOrderOnTop(true);
            mLocalView.setZOrderMediaOverlay(true);
            // A view that still has a parent cannot be added elsewhere, so the old parent is
            // emptied first. That removes every other child of that parent too.
            if (mLocalView.getParent() != null) {
                ((ViewGroup) mLocalView.getParent()).removeAllViews();
            }
            mFlContainer.addView(mLocalView);
            // Hidden mode crops the video to fill the view, and the preview is mirrored.
            mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, Constants.RENDER_MODE_HIDDEN, mLocalUid, io.agora.rtc.Constants.VIDEO_MIRROR_MODE_ENABLED));
            mRtcEngine.startPreview();
        }
    }

    /**
     * Called when the anchor joins or a remote user joins during an active voice session.
     */
    public void changeViewToPkBroadcaster() {
    }

    /**
     * Without a token it returns and leaves mRtcEngine unchanged. If creation fails, the stack
     * trace is logged and rethrown inside a RuntimeException.
     */
    private void initRtcEngine(Context context) {
        if (mAgoraChannelToken == null) {
            return;
        }
        try {
            mRtcEngine = RtcEngine.create(context, mAgoraChannelToken.getAppid(), mRtcEventHandler);
        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setChannelProfile() {
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
    }

    /**
     * Records the uid; in the anchor role it also starts the RTMP relay once the channel is
     * joined.
     */
    private Boolean joinChannelSuccess(int uid) {
        mLocalUid = uid;
        if (mIsAnchor) {
            if (mIsVoiceNow) changeViewToPkBroadcaster();
            setPushUrl();
        }

        return true;
    }

    /**
     * Stops relaying to the given URL; requires a live engine.
     */
    public void removePushUrl(String rtmpUrl) {
        mRtcEngine.removePublishStreamUrl(rtmpUrl);
    }

    private void removePushUrl() {
        mRtcEngine.removePublishStreamUrl(mPushUrl);
    }

    /**
     * Skipped when the URL is empty. The engine call runs on Schedulers.io, and each call
     * overwrites the stored Disposable.
     */
    private void setPushUrl() {
        Log.d(TAG,"pushUrl:"+mPushUrl);
        if (!TextUtils.isEmpty(mPushUrl)) {
            disposable = Observable.<Boolean>create(emitter -> {
                Boolean trans = addPushUrl();
                emitter.onNext(trans);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Audience teardown: leaves and destroys the engine, hides the container and clears
     * mRemoteUidList.
     */
    public void destoryAgoraAudience() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
            Log.d(TAG,"destoryAgoraAudience");
            // The container is hidden only when an engine existed to tear down.
            mFlContainer.setVisibility(View.GONE);
        }
        mRemoteUidList.clear();
        mIsInit = false;
    }

    /**
     * Empties the container, detaches mRemoteView from any parent, and fills the container with
     * it. Example: anchorUid 1001 with joiner 2002 renders 1001, while anchorUid 0 renders 2002.
     */
    public void setRemotePkRightView(int uid) {
        if (mFlContainer.getChildCount() > 0) {
            mFlContainer.removeAllViews();
        }
        ViewParent parent;
        if((parent = mRemoteView.getParent())!=null){
            ((ViewGroup)parent).removeAllViews();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the local preview, the remote view sits below other surfaces.
        mRemoteView.setZOrderOnTop(false);
        mRemoteView.setZOrderMediaOverlay(false);
        mRemoteView.setLayoutParams(params);
        mFlContainer.addView(mRemoteView);

        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, Constants.RENDER_MODE_HIDDEN, anchorUid > 0 ? anchorUid : uid));
    }

    /**
     * mirror=false gives the default for the camera in use: the front camera is mirrored in both
     * preview and encoder, the rear camera in neither. mirror=true inverts that. Example: front
     * camera with mirror=false gives VIDEO_MIRROR_MODE_ENABLED for both. Requires
     * mVideoEncoderConfiguration, which only the anchor role builds.
     */
    @Override
    public void switchMirror(boolean mirror) {
        if (mRtcEngine == null) return;
        if (mFront) {
            mRtcEngine.setLocalRenderMode(io.agora.rtc.Constants.RENDER_MODE_HIDDEN, mirror ? Constants.VIDEO_MIRROR_MODE_DISABLED : Constants.VIDEO_MIRROR_MODE_ENABLED);
            mVideoEncoderConfiguration.mirrorMode = !mirror ? io.agora.rtc.Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED;
        } else {
            mRtcEngine.setLocalRenderMode(io.agora.rtc.Constants.RENDER_MODE_HIDDEN, mirror ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED);
            mVideoEncoderConfiguration.mirrorMode = mirror ? io.agora.rtc.Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED;
        }
        // Reapplying the configuration makes the encoded stream's mirroring match the preview.
        mRtcEngine.setVideoEncoderConfiguration(mVideoEncoderConfiguration);
    }

    public void switchCamera() {

    }

    @Override
    public void switchFlash(boolean on) {
    }

    public void setCameraTorchOn(boolean isTorchOn) {

    }

    @Override
    public void switchCamera(boolean front, int currentCameraId, BeautyFilter beautyFilter) {

    }

    @Override
    public boolean start() {
        return false;
    }

    @Override
    public boolean stop() {
        return false;
    }


    @Override
    public boolean restart() {
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean resume() {
        return false;
    }

    /**
     * Private, so the only instance is Holder.INSTANCE. Callbacks that change state post to
     * mContext's UI thread, so initLiveVoicer sets mContext before it creates the engine.
     */
    private AgoraLiveVoicer() {

        mRtcEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
                super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                // The mask prints the uid as an unsigned 32-bit value.
                Log.d(TAG,"onFirstRemoteVideoDecoded_uid: " + (uid & 0xFFFFFFFFL));
            }

            @Override
            public void onJoinChannelSuccess(final String channel, final int uid, int i) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onJoinChannelSuccess_onJoinChannelSuccess channel," + channel + "  uid," + (uid & 0xFFFFFFFFL));
                        joinChannelSuccess(uid);
                        // Set only after the join is handled; from then on the anchor path of
                        // initLiveVoicer returns early.
                        mIsInit = true;
                    }
                });
            }

            @Override
            public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
                super.onRejoinChannelSuccess(channel, uid, elapsed);
                Log.d(TAG, "onReJoinChannelSuccess_channel," + channel + "  uid," + (uid & 0xFFFFFFFFL));
            }

            @Override
            public void onUserOffline(final int uid, int reason) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d(TAG, "onUserOffline_uid: " + (uid & 0xFFFFFFFFL));
                        Log.d(TAG, "onUserOffline_reason: " + (reason & 0xFFFFFFFFL));
                        Log.d(TAG, "onUserOffline_uidRemote: " + mRemoteUidList.toString());
                        if (mRemoteUidList.contains(uid)) {
                            // Boxing makes this remove by value; remove(int) would treat the uid
                            // as an index.
                            mRemoteUidList.remove(Integer.valueOf(uid));
                        }
                        // Only the anchor reacts when the last remote user leaves, by asking the
                        // listener to exit voice.
                        if (mRemoteUidList.size() == 0 && mIsAnchor) {
                            if (onAgoraLivePushListener != null) {
                                onAgoraLivePushListener.onAgoraLiveExitVoice();
                            }
                        }
                    }
                });
            }

            @Override
            public void onLeaveChannel(final RtcStats stats) {
                super.onLeaveChannel(stats);
                Log.d(TAG,"onLeaveChannel: " );
            }

            @Override
            public void onError(int err) {
                super.onError(err);
                Log.d(TAG,"onError: " + err);
            }


            @Override
            public void onUserJoined(final int uid, int elapsed) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d(TAG,"onUserJoined_uid: " + (uid & 0xFFFFFFFFL));
                        if (mRemoteUidList.size() >= MAX_COUNT_VOICE) {
                            return;
                        }
                        mRemoteUidTemp = uid;
                        mRemoteUidList.add(uid);
                        // A guest renders the anchorUid stream if set, otherwise the joiner's.
                        if (!mIsAnchor)
                            setRemotePkRightView(uid);
                        mIsVoiceNow = true;
                        if (mIsAnchor) {
                            if (mIsVoiceNow) changeViewToPkBroadcaster();
                            // The layout is rebuilt from the updated list before the relay URL is
                            // added again.
                            mRtcEngine.setLiveTranscoding(updateLiveTranscoding());
                            setPushUrl();
                        }

                    }
                });
            }

            @Override
            public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
                super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
                Log.d(TAG,"onRemoteAudioStateChanged:uid"+uid+"state"+state+"reason"+reason+"elapsed"+elapsed);
            }

            @Override
            public void onLocalAudioStateChanged(int state, int error) {
                super.onLocalAudioStateChanged(state, error);
                Log.d(TAG,"onLocalAudioStateChanged:"+state+error);
            }

            // audio route event
            @Override
            public void onAudioRouteChanged(int routing) {
                super.onAudioRouteChanged(routing);
                if (routing  == 1 && mRtcEngine != null)
                    mRtcEngine.setEnableSpeakerphone(true);
            }



            @Override
            public void onLocalVideoStateChanged(int state, int errorCode) {
                super.onLocalVideoStateChanged(state, errorCode);
                Log.d(TAG,"onLocalVideoStateChanged_state:"+state+" errCode"+errorCode);
            }

            @Override
            public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {
                super.onRtmpStreamingStateChanged(url, state, errorCode);
                Log.d(TAG, "onRtmpStreamingStateChanged_url:" + url + " state:" + state + " errCode" + errorCode);
                // Only the running (publishing) state with error code 0 counts as success.
                if (state == Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING && errorCode == 0 && mIsAnchor) {
                    if (onAgoraLivePushListener != null) {
                        onAgoraLivePushListener.onAgoraLivePushVoiceSuccess();
                    }
                }

            }

            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                super.onAudioVolumeIndication(speakers, totalVolume);
                Log.d(TAG,"onAudioVolumeIndication:"+GsonTools.toJson(Arrays.asList(speakers))+"总音量->"+totalVolume);
            }
        };
    }

    /**
     * Places the anchor at (0,0), 534x954, on a 540x960 canvas. The remote user at index i is
     * placed at (i,i) with size (i+1)x(i+1), so the first is at (0,0) 1x1 and the second at (1,1)
     * 2x2. Every entry has zOrder 1 and audioChannel 0. The output runs at 800 kbps and 15 fps
     * with low latency.
     */
    public LiveTranscoding updateLiveTranscoding() {
        LiveTranscoding.TranscodingUser tempUser = new LiveTranscoding.TranscodingUser();

        LiveTranscoding liveTranscoding = new LiveTranscoding();

        Log.d(TAG, "members.size" + mRemoteUidList.size());
        //主播
        tempUser.uid = mLocalUid;
        tempUser.x = 0;
        tempUser.y = 0;
        tempUser.width = 534;
        tempUser.height = 954;
        tempUser.zOrder = 1;
        tempUser.audioChannel = 0;
        liveTranscoding.addUser(tempUser);

        for (int i = 0; i < mRemoteUidList.size(); i++) {
            LiveTranscoding.TranscodingUser tempUser1 = new LiveTranscoding.TranscodingUser();
            tempUser1.uid = mRemoteUidList.get(i);
            tempUser1.x = i;
            tempUser1.y = i;
            tempUser1.width = i+1;
            tempUser1.height = i+1;
            tempUser1.zOrder = 1;
            tempUser1.audioChannel = 0;
            liveTranscoding.addUser(tempUser1);
        }

        liveTranscoding.width = 540;//视窗宽度
        liveTranscoding.height = 960;//视窗高度
        liveTranscoding.videoBitrate = 800;
        liveTranscoding.videoFramerate = 15;
        liveTranscoding.lowLatency =true;

        return liveTranscoding;
    }

    /**
     * 连麦连线使用
     */
    public FrameLayout mFlContainer;
    public SurfaceView mLocalView;
    public SurfaceView mRemoteView;
    public boolean mIsInit = false;
    public Disposable disposable = null;

    /**
     * The holder class is initialised on first access, and the JVM makes that initialisation
     * thread-safe.
     */
    public static AgoraLiveVoicer getInstance(){
        return Holder.INSTANCE;
    }

    public static class Holder{
        public  static  final  AgoraLiveVoicer INSTANCE = new AgoraLiveVoicer();
    }

    /**
     * Choosing the anchor role needs a LivePushActivity context, and repeat anchor calls are
     * ignored while mIsInit is set. Guests always set up again. The steps run in order: store
     * state, create the engine, configure encoding and role, set up the views, join. token must be
     * non-null, because every later step uses the engine.
     */
    public void initLiveVoicer(FragmentActivity context, FrameLayout container, AgoraChannelToken token, String rtmpUrl, OnAgoraLivePushListener listener,int anchorUid){
        mIsAnchor = false;
        if(context instanceof LivePushActivity){
            mIsAnchor = true;
            if(mIsInit) return;
        }
        Log.d(TAG,"initLiveVoicer");
        // A camera bound to a previous activity is discarded.
        if (mContext != context) {
            mFuTextureCamera = null;
        }
        mContext = context;
        mPushUrl = rtmpUrl;
        this.anchorUid = anchorUid;
        mFlContainer = container;
        mFlContainer.setVisibility(View.VISIBLE);
        mAgoraChannelToken = token;
        onAgoraLivePushListener = listener;
        initRtcEngine(context);
        if (mIsAnchor) {
            // 540x960 portrait output at 15 fps, matching the transcoding canvas size.
            mVideoEncoderConfiguration = new VideoEncoderConfiguration(
                    new VideoEncoderConfiguration.VideoDimensions(540, 960),
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            );
            mVideoEncoderConfiguration.mirrorMode = Constants.VIDEO_MIRROR_MODE_ENABLED;
        }

        mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // Both roles join as broadcasters, so a guest's audio is published.
        mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);

        if (!mIsAnchor){
            mRtcEngine.setAudioProfile(1, 5);
        }

        mRtcEngine.enableVideo();
        // Volume reports reach onAudioVolumeIndication every 1000 ms.
        mRtcEngine.enableAudioVolumeIndication(1000, 3,true);
        if (mIsAnchor) {
            mRtcEngine.enableLocalVideo(true);
            mRtcEngine.setVideoEncoderConfiguration(mVideoEncoderConfiguration);
            mLocalView = RtcEngine.CreateRendererView(mContext);
            setLocalView();
        }
        else {
            mRtcEngine.enableLocalVideo(false);
            mRemoteView = RtcEngine.CreateRendererView(mContext);
        }
        mRtcEngine.setLogFilter(Constants.LOG_FILTER_DEBUG);

        // With an empty username there is no join and so no join callbacks. A non-numeric username
        // makes parseInt throw NumberFormatException.
        String username = mAgoraChannelToken.getUsername();
        if(!TextUtils.isEmpty(username))
        mRtcEngine.joinChannel(mAgoraChannelToken.getToken(), mAgoraChannelToken.getChannel(), "",Integer.parseInt(username));
    }

    /**
     * The anchor detaches both canvases, destroys the engine and drops both renderer views, so the
     * next init creates fresh ones. A guest takes the destoryAgoraAudience path.
     */
    public void exitVoice() {
        mIsVoiceNow = false;
        if (mIsAnchor) {
            if (mRtcEngine != null) {
                mRtcEngine.setupLocalVideo(null);
                mRtcEngine.setupRemoteVideo(new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, mRemoteUidTemp));
            }
            destoryAgora();
            if (mRemoteView != null && mRemoteView.getParent() != null) {
                ((ViewGroup) mRemoteView.getParent()).removeAllViews();
            }
            mRemoteView = null;
            if (mLocalView != null && mLocalView.getParent() != null) {
                ((ViewGroup) mLocalView.getParent()).removeAllViews();
            }
            mLocalView = null;
        }
        else destoryAgoraAudience();

    }

    /**
     * The mute methods do nothing while no engine exists.
     */
    public void muteLocalVoice(boolean isMuteLocal) {
        Log.d(TAG, "muteLocalVoice:" +isMuteLocal);
        if (mRtcEngine != null)
            mRtcEngine.muteLocalAudioStream(isMuteLocal);
    }

    public void muteRemoteAllVoice(boolean isMute) {
        Log.d(TAG,"muteRemoteAllVoice:"+isMute);
        if (mRtcEngine != null)
            mRtcEngine.muteAllRemoteAudioStreams(isMute);
    }

    public void muteRemoteVoice(int uid,boolean isMute){
        Log.d(TAG,"muteRemoteVoice4:"+uid+"mute"+isMute);
        if (mRtcEngine != null)
            mRtcEngine.muteRemoteAudioStream(uid, isMute);
    }

    /**
     * Success fires for the anchor when the RTMP relay reaches the running state with error 0.
     * Exit fires when the anchor's last remote user goes offline.
     */
    public interface OnAgoraLivePushListener {
        void onAgoraLivePushVoiceSuccess();
        void onAgoraLiveExitVoice();
    }
}
