/*
 * Drives a single process-wide Agora RtcEngine for a broadcasting host, including a two-person PK
 * layout. initLivePusher stores the activity, panes, token and push URL, then creates the engine,
 * sets a 504x896 portrait encoder, attaches a FuTextureCamera whose frames pass through the
 * BeautyFilter, starts preview and joins the channel. The join and user-joined callbacks, posted
 * to the UI thread, rebuild a LiveTranscoding layout from the size of mUserList and republish the
 * RTMP URL. The last published URL is kept in shared preferences so it can be removed before the
 * next add. exitPK and destoryAgora tear down rendering, publishing, preview and the engine, and
 * most methods need initLivePusher to have run first because they use mRtcEngine and mContext
 * without checks.
 */
package os.imlive.yoyo.pusher.agora;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.event.BackSingleEvent;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.filter.BeautyFilter;
import os.imlive.yoyo.pusher.LiveActionBarListener;
import os.imlive.yoyo.pusher.QnLivePusherListener;
import os.imlive.yoyo.pusher.fu.FuTextureCamera;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;

/**
 * 声网推流器管理类
 */

public class AgoraLivePusher implements QnLivePusherListener, LiveActionBarListener {
    public static final String TAG = AgoraLivePusher.class.getSimpleName();
    /**
     * Replaced on every initLivePusher call. It is used to post callbacks to the UI thread, to
     * reach shared preferences and to build the capturer, so a different activity forces a new
     * FuTextureCamera.
     */
    public LivePushActivity mContext;
    /** pk中 */
    public boolean mIsPKNow = false;
    /** 声网引擎 */
    public RtcEngine mRtcEngine;
    /**
     * Created at 1280x720 and reused across later setLocalView calls for the same activity; a
     * session with a new activity gets a new capturer.
     */
    public FuTextureCamera mFuTextureCamera;
    /** 将要在合流旁路中的UID */
    public int mLocalUid = 0;
    /**
     * The uid of the last remote user accepted by onUserJoined. It is looked up as the right-hand
     * tile in the two-user layout and unbound in clearPK and exitPK, and exitPK does not reset it.
     */
    public int mRemoteUid = 0;

    /**
     * Receives push success when RTMP streaming reports the running state with no error, and an
     * exit-PK notice whenever any remote user goes offline.
     */
    public OnAgoraLivePushListener onAgoraLivePushListener;

    /** 声网滤镜配置 将用来接收app层的美颜*/
    public BeautyFilter beautyFilter;
    /** 声网配置包用来拉流推流 */
    public AgoraChannelToken mAgoraChannelToken;
    /** 声网userList */
    public HashMap<Integer, Integer> mUserList = new HashMap<Integer, Integer>();
    /**
     * mFlPkLeft receives the local preview and mFlPkRight the remote view, so both must be set
     * before setLocalView or a user-joined callback runs.
     */
    public FrameLayout mFlContainer,mFlPkLeft,mFlPkRight;
    /**
     * Overwritten by every non-empty setPushUrl call, and removePushUrl() with no argument
     * unpublishes this value.
     */
    public String mPushUrl;
    /** 本地预览 */
    public SurfaceView mLocalView;
    /** 远端视图 */
    public SurfaceView mRemoteView;
    /** 需要保存的恢复视频参数 */
    public VideoEncoderConfiguration mVideoEncoderConfiguration;

    /**
     * The JVM initializes the nested holder class only on the first getInstance call and does it
     * once, so every caller shares one instance without explicit locking.
     */
    public static class Holder {
        public static final AgoraLivePusher INSTANCE = new AgoraLivePusher();
    }

    /**
     * @return 获取 AgoraLivePusher 实例
     */
    public static AgoraLivePusher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Being private, the constructor leaves getInstance as the only way to get a pusher.
     */
    private AgoraLivePusher() {
    }

    /**
     * When the token is null this returns without creating an engine, and mRtcEngine keeps
     * whatever it held before. A creation failure is logged and rethrown as a RuntimeException,
     * which aborts initLivePusher.
     */
    private void initRtcEngine(Context context) {
        if (mAgoraChannelToken == null) {
            return;
        }
        try {
            // Registers mRtcEventHandler, so every engine callback handled below comes from this
            // engine.
            mRtcEngine = RtcEngine.create(context, mAgoraChannelToken.getAppid(), mRtcEventHandler);
        } catch (Exception e) {
            Log.d(TAG,Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setChannelProfile() {
        // Must come before setClientRole in initLivePusher, since the broadcaster role applies to
        // the live-broadcasting profile.
        mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
    }

    /**
     * 设置视频源
     */
    private void setLocalView() {
        // Without an engine nothing happens here: no capturer, no preview view in the left pane
        // and no preview.
        if (mRtcEngine != null) {
            // Reused while the activity stays the same, because initLivePusher nulls it only when
            // a different activity is passed in. The capture size is fixed at 1280x720.
            if(mFuTextureCamera==null){
                mFuTextureCamera =new FuTextureCamera(mContext,1280,720);
            }
            // The listener is installed again on each call and reads the beautyFilter field at
            // callback time, so a filter set later still applies to later frames.
            mFuTextureCamera.setOnCaptureListener(new FuTextureCamera.OnCaptureListener() {
                @Override
                public void onCapturerStarted() {
                    // The filter's onSurfaceCreated is tied to capture start and its
                    // onSurfaceDestroyed to capture stop, and each is skipped when no filter is
                    // set.
                    if(beautyFilter!=null){
                        beautyFilter.onSurfaceCreated();
                    }
                    Log.d(TAG,"onCapturerStarted_onSurfaceCreated_agora");
                }

                @Override
                public int onTextureBufferAvailable(int textureId, byte[] data, int width, int height) {
                    // Every captured frame goes through the filter, and its int result is handed
                    // back to the capturer. The filter is used without a null check here, so
                    // setBeautyFilter must run before frames arrive.
                    return beautyFilter.onDrawFrame(data,width,height);
                }

                @Override
                public void onCapturerStopped() {
                    if(beautyFilter!=null){
                        beautyFilter.onSurfaceDestroyed();
                    }
                    Log.d(TAG,"onCapturerStopped_onSurfaceDestroyed_agora");

                }

                @Override
                public void onCameraSwitched(int cameraType,int isFront) {
                    Log.d(TAG,"onCameraSwitched_facing"+cameraType+"orientation"+isFront);
                    beautyFilter.setCameraType(cameraType,isFront);
                    // mFront starts true and flips on each switch, whatever isFront says. Calling
                    // switchMirror(false) then mirrors both preview and encoder on the front
                    // camera and turns mirroring off on the back camera.
                    mFront=!mFront;
                    switchMirror(false);
                }
            });
            // Makes the FuTextureCamera the engine's custom video source, so frames come from this
            // capturer and its filter.
            mRtcEngine.setVideoSource(mFuTextureCamera);

            mLocalView.setZOrderOnTop(true);
            mLocalView.setZOrderMediaOverlay(true);
            // A SurfaceView can have only one parent. removeAllViews empties the whole old parent,
            // including any other children it had.
            if (mLocalView.getParent() != null) {
                ((ViewGroup) mLocalView.getParent()).removeAllViews();
            }
            mFlPkLeft.addView(mLocalView);
            // The canvas is bound to mLocalUid as it stands now, which is before
            // joinChannelSuccess stores the uid from the join.
            mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, mLocalUid, Constants.VIDEO_MIRROR_MODE_ENABLED));
            // Preview starts here, so the local picture shows before the join completes.
            mRtcEngine.startPreview();
        }
    }

    /**
     * 初始化主播推流拉流
     */
    public void initLivePusher(LivePushActivity context, FrameLayout flContainer, FrameLayout flPkLeft, FrameLayout flPkRight,
                               AgoraChannelToken agoraChannelToken, String pushUrl, OnAgoraLivePushListener pushListener) {
        // Comparing activities decides whether the capturer is kept: the same activity reuses it
        // and a different one gets a new one from setLocalView.
        if (this.mContext != context) {
            mFuTextureCamera = null;
        }
        this.mContext = context;
        //推流地址
        this.mPushUrl = pushUrl;
        this.mFlContainer = flContainer;
        this.mFlPkLeft = flPkLeft;
        this.mFlPkRight = flPkRight;
        this.mAgoraChannelToken = agoraChannelToken;
        this.onAgoraLivePushListener = pushListener;

        // The map is cleared so an earlier session's members don't change the layout size.
        // mIsPKNow and mRemoteUid keep their earlier values.
        mUserList.clear();
        //创建声网引擎
        initRtcEngine(context);
        //设置视频分辨率
        mVideoEncoderConfiguration = new VideoEncoderConfiguration(
                new VideoEncoderConfiguration.VideoDimensions(504, 896),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

        /** 默认镜像 */
        mVideoEncoderConfiguration.mirrorMode = Constants.VIDEO_MIRROR_MODE_ENABLED;

        //启动通道为直播模式
        setChannelProfile();
        //设置用户身份
        mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        //启用视频功能
        mRtcEngine.enableVideo();
        //设置日志显示的过滤器
        mRtcEngine.setLogFilter(12);
        //设置视频编码属性
        mRtcEngine.setVideoEncoderConfiguration(mVideoEncoderConfiguration);

        /** 使用推出的CreateRendererView来创建视频窗口*/
        mLocalView = RtcEngine.CreateRendererView(this.mContext);
        //设置视频源
        setLocalView();
        /** 使用推出的CreateRendererView来创建视频窗口*/
        mRemoteView = RtcEngine.CreateRendererView(this.mContext);
        //加入频道
        String id = this.mAgoraChannelToken.getUsername();
        // The join happens only when the token has a username, which is parsed as the int uid. For
        // example, "1234" joins as uid 1234, a non-numeric name throws NumberFormatException, and
        // an empty name means no join, no callbacks and no push.
        if (!TextUtils.isEmpty(id)) {
            mRtcEngine.joinChannel(this.mAgoraChannelToken.getToken(), this.mAgoraChannelToken.getChannel(), "", Integer.parseInt(id));
        }
    }

    /**
     * Tracks which camera faces the user as far as this class knows, and picks the mirror mapping
     * in switchMirror.
     */
    public boolean mFront=true;
    /**
     * 美颜镜像切换
     *
     * @param isMirror 是否需要镜像
     */
    @Override
    public void switchMirror(boolean isMirror){
        // On the front camera the flag is inverted: isMirror true disables mirroring and false
        // enables it. On the back camera the flag maps directly. For example, front with isMirror
        // false gives VIDEO_MIRROR_MODE_ENABLED for both preview and encoder.
        if(mFront){
            mRtcEngine.setLocalRenderMode(Constants.RENDER_MODE_HIDDEN, isMirror ? Constants.VIDEO_MIRROR_MODE_DISABLED : Constants.VIDEO_MIRROR_MODE_ENABLED);
            // The encoder setting follows the same choice as the local render, so viewers see what
            // the host sees.
            mVideoEncoderConfiguration.mirrorMode = !isMirror ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED;
        }else {
            mRtcEngine.setLocalRenderMode(Constants.RENDER_MODE_HIDDEN, isMirror ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED);
            mVideoEncoderConfiguration.mirrorMode = isMirror ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED;
        }
        // Changing the field alone does not reach the engine, so the whole configuration is
        // applied again.
        mRtcEngine.setVideoEncoderConfiguration(mVideoEncoderConfiguration);
    }

    /**
     * Created with the singleton and passed to RtcEngine.create, so every engine this class
     * creates reports to this handler.
     */
    public final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            // Posted to the UI thread because joinChannelSuccess touches views and mUserList,
            // which onUserJoined also changes on that thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Masking with 0xFFFFFFFFL prints the uid as unsigned, so an int of -1 logs as
                    // 4294967295.
                    Log.d(TAG, "onJoinChannelSuccess_onJoinChannelSuccess channel," + channel +
                            //uid 按无符号数输出
                            "  uid," + (0xFFFFFFFFL & uid));
                    joinChannelSuccess(uid);
                }
            });
        }

        // This and the next few handlers only call super and log, and they change no state.
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            Log.d(TAG, "onFirstRemoteVideoDecoded_uid: " + (0xFFFFFFFFL & uid));
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            Log.d(TAG, "onReJoinChannelSuccess_channel," + channel +
                    //uid 按无符号数输出
                    "  uid," + (0xFFFFFFFFL & uid));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Log.d(TAG, "onLeaveChannel: ");
        }

        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            super.onLocalVideoStateChanged(localVideoState, error);
            Log.d(TAG, "onLocalVideoStateChanged_state:" + localVideoState + " errCode" + error);

        }

        @Override
        public void onError(int err) {
            super.onError(err);
            Log.d(TAG, "onError: " + err);
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
            Log.d(TAG, "onRtmpStreamingStateChanged_url:" + url +" state:" + state + " errCode" + errCode);
            // Only the running state with errCode 0 counts as success.
            if(state==io.agora.rtc.Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING && errCode==0){
                if(onAgoraLivePushListener!=null){
                    onAgoraLivePushListener.onAgoraLivePushSuccess();
                }
            }
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            // Accepted users are handled on the UI thread, the same thread that changes mUserList
            // in joinChannelSuccess.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onUserJoined_uid: " + (0xFFFFFFFFL & uid));
                    // A remote user is accepted only while the map holds fewer than two entries.
                    // Once self is in the map as {local}, the first remote brings it to size 2 and
                    // later joiners are ignored; if the join callback has not arrived yet, two
                    // remotes can be accepted.
                    if (mUserList.size() < 2) {
                        mRemoteUid = uid;
                        mUserList.put(uid, uid);
                        setRemotePkRightView(uid);
                        // Because the flag is set just before it is checked, the PK panes are
                        // always shown once a remote user is accepted.
                        mIsPKNow = true;
                        if (mIsPKNow) {
                            changeViewToPkBroadcaster();
                        }
                        // With two members the layout becomes side by side, and setPushUrl then
                        // removes the stored URL and adds it again so the stream uses the new
                        // layout.
                        mRtcEngine.setLiveTranscoding(updateLiveTranscoding(mLocalUid, mRemoteUid, mUserList));
                        setPushUrl(mPushUrl);
                    }
                }
            });

        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // Any remote user going offline only notifies the listener; mUserList, mRemoteUid and
            // the views are not changed here.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "onUserOffline_uid: " + (0xFFFFFFFFL & uid));
                    if (onAgoraLivePushListener != null) {
                        onAgoraLivePushListener.onAgoraLiveExitPK();
                    }
                }
            });
        }
    };

    /**
     * Stores the uid the engine assigned and adds it to the map. With only self present this
     * builds the single 720x1280 layout, then publishes to mPushUrl, and it always returns true.
     */
    private Boolean joinChannelSuccess(int uid) {
        mLocalUid = uid;
        mUserList.put(mLocalUid, mLocalUid);
        // If a PK is already flagged when the join completes, both panes are shown.
        if (mIsPKNow) {
            changeViewToPkBroadcaster();
        }
        //将LiveTranscoding对象设置为合流转码参数
        mRtcEngine.setLiveTranscoding(updateLiveTranscoding(mLocalUid, mRemoteUid, mUserList));
        //添加推流地址
        setPushUrl(mPushUrl);
        return true;
    }

    /**
     * 设置推流地址
     *
     * @param pushUrl
     */
    public AgoraLivePusher setPushUrl(String pushUrl) {
        Log.d(TAG, "pushUrl:" + pushUrl);

        // A null or empty URL changes nothing: mPushUrl and the stored preference stay as they
        // were.
        if (!TextUtils.isEmpty(pushUrl)) {
            mPushUrl = pushUrl;

            try {
                // The URL published last, even in an earlier session, is read from preferences and
                // removed before the add. Calling this twice with the same URL therefore removes
                // it once and publishes it again.
                String lastPushUrl = AppConfigSharedPreferences.getAppInfoString(mContext, AppConfigSharedPreferences.AGORA_PUSH_URL, "");

                if (!TextUtils.isEmpty(lastPushUrl)) {
                    removePushUrl(lastPushUrl);
                }
                // The true argument turns on transcoding, so the LiveTranscoding set just before
                // shapes the published stream.
                mRtcEngine.addPublishStreamUrl(mPushUrl, true);

                // The URL is saved so the next call, or destoryAgora, can find what is currently
                // published.
                AppConfigSharedPreferences.setAppInfoString(mContext, AppConfigSharedPreferences.AGORA_PUSH_URL, !TextUtils.isEmpty(mPushUrl) ? mPushUrl : "");
                return this;
            } catch (Exception e) {
                // A failure is only logged. If it happens before the save, the preference still
                // holds the older URL.
                Log.d(TAG, e.getMessage());
            }
        }
        return this;
    }

    /**
     * 移除推流
     */
    public AgoraLivePusher removePushUrl() {
        // Unpublishes the current mPushUrl and returns this for chaining; the engine must exist.
        mRtcEngine.removePublishStreamUrl(mPushUrl);
        return this;
    }

    /**
     * 移除推流
     */
    public void removePushUrl(String pushUrl) {
        // Unpublishes the exact URL given, which setPushUrl uses for the URL read from
        // preferences.
        mRtcEngine.removePublishStreamUrl(pushUrl);
    }

    /**
     * 摄像头切换
     */
    public void switchCamera() {

    }

    /**
     * The layout depends only on how many entries members holds. The uid argument fills the full
     * canvas or the left tile, and the mRemoteUid parameter, which hides the field, is used as a
     * key into members. Any size other than 1 or 2 returns a LiveTranscoding with no users added.
     */
    public LiveTranscoding updateLiveTranscoding(int uid, int mRemoteUid, HashMap<Integer, Integer> members) {
        LiveTranscoding.TranscodingUser localUser = new LiveTranscoding.TranscodingUser();
        LiveTranscoding mLiveTranscoding = new LiveTranscoding();

        Log.d(TAG, "members.size" + members.size());

        // For example, size 1 gives one 720x1280 tile at 15 fps, and size 2 gives a 720x640 canvas
        // with local at (0,0) and remote at (360,0), each 360x640, at 24 fps.
        switch (members.size()) {
            case 1:
                localUser.uid = uid;
                localUser.x = 0;
                localUser.y = 0;
                // The single tile covers the whole 720x1280 canvas set just below.
                localUser.width = 720;
                localUser.height = 1280;
                localUser.zOrder = 1;
                localUser.audioChannel = 0;
                mLiveTranscoding.addUser(localUser);
                //调节画面大小需要调节LiveTranscoding里的参数
                mLiveTranscoding.width = 720;
                mLiveTranscoding.height = 1280;
                mLiveTranscoding.videoBitrate = 1200;
                mLiveTranscoding.videoFramerate = 15;
                mLiveTranscoding.lowLatency = true;
                break;

            case 2:
                ArrayList<LiveTranscoding.TranscodingUser> users = new ArrayList<LiveTranscoding.TranscodingUser>(members.size());
                localUser.uid = uid;

                LiveTranscoding.TranscodingUser remoteUser = new LiveTranscoding.TranscodingUser();
                // Values in the map equal their keys, so this yields mRemoteUid itself when it is
                // a member.
                remoteUser.uid = members.get(mRemoteUid);

                localUser.x = 0;
                localUser.y = 0;
                remoteUser.y = 0;
                localUser.width = 720 / 2;
                localUser.height = 1280 / 2;
                // The remote tile starts where the local one ends, at 720/2 = 360.
                remoteUser.x = 720 / 2;
                remoteUser.width = 720 / 2;
                remoteUser.height = 1280 / 2;

                //调节画面大小需要调节LiveTranscoding里的参数
                mLiveTranscoding.width = 720;
                // The canvas is half the full height, 640, matching each tile's height, so the two
                // 360x640 tiles fill 720x640 exactly.
                mLiveTranscoding.height = 1280 / 2;
                mLiveTranscoding.videoBitrate = 1200;
                // The two-user layout uses 24 fps, where the single layout uses 15.
                mLiveTranscoding.videoFramerate = 24;
                mLiveTranscoding.lowLatency = true;

                localUser.zOrder = 1;
                localUser.audioChannel = 0;
                users.add(localUser);
                // Both tiles share zOrder 1 because they do not overlap.
                remoteUser.zOrder = 1;
                remoteUser.audioChannel = 0;
                users.add(remoteUser);
                // setUsers sets the whole list at once, where the single-user case calls addUser.
                mLiveTranscoding.setUsers(users);

                mLiveTranscoding.lowLatency = true;

                break;

        }
        return mLiveTranscoding;
    }

    /**
     * 修改Pk窗口
     */
    public void changeViewToPkBroadcaster() {
        // Both PK panes are shown; mFlContainer is not touched here.
        mFlPkLeft.setVisibility(View.VISIBLE);
        mFlPkRight.setVisibility(View.VISIBLE);
    }

    /**
     * 显示远端视频的SurfaceView
     */
    public void setRemotePkRightView(int uid) {
        // Display remote video stream
        if (mFlPkRight.getChildCount() > 0) {
            mFlPkRight.removeAllViews();
        }
        if (mRemoteView.getParent() != null) {
            ((ViewGroup) mRemoteView.getParent()).removeAllViews();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Initialize the remote video view.
        mRemoteView.setZOrderOnTop(false);
        mRemoteView.setZOrderMediaOverlay(false);
        mRemoteView.setLayoutParams(params);
        mFlPkRight.addView(mRemoteView);
        // Setup remote video to render.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * 摄像头切换
     *
     * @param isMirror isMirror 是否需要镜像
     */
    @Override
    public void switchCamera(boolean isMirror, int cameraType,BeautyFilter beautyFilter) {
    }

    /**
     * 设置美颜滤镜
     *
     * @param beautyFilter 美颜滤镜
     */
    public void setBeautyFilter(BeautyFilter beautyFilter) {
        // The field is read at callback time, so a later call affects the next captured frame, and
        // it must be set before capture starts because onTextureBufferAvailable uses it without a
        // check.
        this.beautyFilter = beautyFilter;
    }

    /**
     * 关闭PK
     */
    public void clearPK() {
        // Only unbinds local and remote rendering. The channel, publishing, mUserList and the
        // views stay as they are, unlike exitPK.
        mIsPKNow = false;
        if (mRtcEngine != null) {
            //退出本地渲染并且解绑绑定UID
            mRtcEngine.setupLocalVideo(null);
            //退出远端渲染 并且解绑绑定UID
            mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, mRemoteUid));
        }
    }

    /**
     * 关闭PK
     */
    public void exitPK() {
        // Steps run in this order: unbind rendering, clear the map, unpublish and destroy the
        // engine, detach and drop both views, then post the event. initLivePusher must run again
        // before further use because both views are null afterwards.
        mIsPKNow = false;
        if (mRtcEngine != null) {
            //退出本地渲染并且解绑绑定UID
            mRtcEngine.setupLocalVideo(null);
            //退出远端渲染 并且解绑绑定UID
            mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, mRemoteUid));
        }
        mUserList.clear();
        destoryAgora();
        if(mRemoteView!=null&&mRemoteView.getParent()!=null){
            ((ViewGroup)mRemoteView.getParent()).removeAllViews();
        }
        if(mLocalView!=null&&mLocalView.getParent()!=null){
            ((ViewGroup)mLocalView.getParent()).removeAllViews();
        }
        mLocalView = null;
        mRemoteView = null;
        // Posted on the default EventBus only after teardown, so subscribers see the views already
        // detached.
        EventBus.getDefault().post(new BackSingleEvent());
    }

    /**
     * The interface callback does nothing here; torch changes go through setCameraTorchOn.
     */
    @Override
    public void switchFlash(boolean isOpen) {
    }

    /**
     * 开启闪光灯
     *
     * @param isOpen
     */
    public void setCameraTorchOn(boolean isOpen) {
        // The torch is handled by the activity, so mContext must already be set.
        mContext.switchFlash(isOpen);
    }

    /**
     * This and the other lifecycle methods below do nothing, and those returning boolean always
     * return false.
     */
    @Override
    public boolean resume() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public boolean restart() {
        return false;
    }

    @Override
    public boolean stop() {
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean start() {
        return false;
    }


    /**
     * 推流状态回调接口
     */
    public interface OnAgoraLivePushListener {
        /** 推流成功 */
        void onAgoraLivePushSuccess();

        /**
         * Called on the UI thread whenever any remote user goes offline.
         */
        void onAgoraLiveExitPK();
    }

    /**
     * Clears the stored push URL first, so the next setPushUrl has nothing old to remove. It then
     * unpublishes mPushUrl, stops preview, leaves the channel and destroys the engine created by
     * RtcEngine.create.
     */
    public void destoryAgora() {
        if (mRtcEngine != null) {
            AppConfigSharedPreferences.setAppInfoString(mContext, AppConfigSharedPreferences.AGORA_PUSH_URL, "");

            removePushUrl();
            //停止预览
            mRtcEngine.stopPreview();
        }
        // leaveChannel comes before RtcEngine.destroy, and after destroy a new engine needs
        // initLivePusher.
        if (mRtcEngine != null) {
            //退出视频通话
            mRtcEngine.leaveChannel();
            //销毁通过 create 创建的 RtcEngine 对象
            RtcEngine.destroy();
        }
    }
}
