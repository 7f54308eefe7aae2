/*
 * Runs the broadcaster side of a live stream. It reads a LivePrepare from the intent, builds a
 * beauty filter, wires the beauty, filter and live view models to it, and drives a shared pusher
 * singleton that draws into the video and PK frames. The settings fragment fills the container
 * first; when the live view model reports the live as on, onLiveOn subscribes to the IM topic,
 * joins the channel and swaps in the live room fragment. PK and voice co-hosting are entered and
 * left through public methods and EventBus events. Each way of ending a live leads to the finish
 * screen and finish().
 */
package os.imlive.yoyo.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import beauty.resource.BeautyResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveComplete;
import os.imlive.yoyo.data.im.payload.live.LiveUser;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.LiveDetail;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveFull;
import os.imlive.yoyo.data.model.LiveOnData;
import os.imlive.yoyo.data.model.LivePrepare;
import os.imlive.yoyo.data.model.LivePushState;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.event.AgoraVoiceJoinEvent;
import os.imlive.yoyo.data.model.event.BackSingleEvent;
import os.imlive.yoyo.data.model.event.DismissCameraEvent;
import os.imlive.yoyo.data.model.event.VoiceActionEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.filter.BeautyFilter;
import os.imlive.yoyo.pusher.agora.V2AgoraLivePusher;
import os.imlive.yoyo.ui.live.dialog.ProfileDialog;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.live.fragment.LiveSettingFragment;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.BeautyViewModel;
import os.imlive.yoyo.vm.FilterViewModel;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.MiscViewModel;
import os.imlive.yoyo.vm.PKViewModel;

public class LivePushActivity extends LiveBaseActivity {

    /**
     * Static, so it outlives this instance and any class can read it; initVariables resets it to
     * false, and once true it stops onReceiveLiveMessage from handling further messages.
     */
    public static boolean sLiveCompleted;
    public static final String ANCHOR = "anchor";

    public Anchor mAnchor;
    public LiveEntryData mLiveEntryData;
    public LiveViewModel mLiveViewModel;
    public BeautyViewModel mBeautyViewModel;
    public FilterViewModel mFilterViewModel;
    public MiscViewModel miscViewModel;
    public PKViewModel mPKViewModel;

    public BeautyFilter mBeautyFilter;

    public LiveFragment liveFragment;
    public LivePrepare livePrepare;
    public LiveOnData liveOn;
    public CommDialog commDialog;
    public InviteShareLinkInfo inviteShareLinkInfo;

    /**
     * Static flag set true at the end of onLiveOn and false in onDestroy; it is passed to the
     * pusher on pause and resume, and it gates onLivePushStateChanged.
     */
    public static boolean sLiveOn;
    /**
     * Camera state mirrored from the pusher: switchCamera flips isFront, and switchMirror picks
     * isMirror or isMirrorBack depending on isFront.
     */
    public boolean isFront = true, isMirror = true, isFlash = false, isMirrorBack = false;
    public void setFlContainerBg(){
        mFlPkContainer.setBackgroundResource(R.mipmap.bg_pk);
    }

    @BindView(R.id.live_push_fl_container)
    public FrameLayout mLivePushFlContainer;
    @BindView(R.id.fl_video_view)
    public FrameLayout mFlVideoView;
    @BindView(R.id.fl_pk_left)
    public FrameLayout mFlPkLeft;
    @BindView(R.id.fl_pk_right)
    public FrameLayout mFlPkRight;
    @BindView(R.id.fl_pk_container)
    public FrameLayout mFlPkContainer;
    @BindView(R.id.fl_pk)
    public FrameLayout mFlPk;

    /**
     * 声网
     */
    public AgoraChannelToken mAgoraChannelToken = null;
    /**
     * When true, liveOff first asks the PK view model to quit or give up the PK before ending the
     * live.
     */
    public boolean mPK = false;
    public boolean mVoice = false;
    public AgoraChannelToken agoraVoiceChannelToken = null;
    public AgoraChannelToken mSrcAgoraChannelToken = null;
    public AgoraChannelToken mDestAgoraChannelToken = null;

    public boolean mFinished = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_live_push;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, LivePushActivity.class);
    }

    @Override
    public void handleMessageInfo(Message msg) {
        // Only message code 102 is handled here; it re-attaches the current beauty filter to the
        // pusher singleton.
        super.handleMessageInfo(msg);
        if (msg.what == 102) {
            V2AgoraLivePusher.getInstance().setBeautyFilter(mBeautyFilter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // Registration here is matched by unregister in onDestroy; the @Subscribe methods below
        // receive events only in between.
        EventBus.getDefault().register(this);

        FloatingApplication.getInstance().isLivePush = true;

        // Reset because the field is static and a previous live may have left it true, which would
        // make every new IM message be ignored.
        sLiveCompleted = false;
        initHandler();

        // The filter is built before the view model observers below, since each observer forwards
        // its changes to mBeautyFilter.
        mBeautyFilter = new BeautyFilter(getApplicationContext());
        mBeautyFilter.init();
        mBeautyFilter.getFURenderer();
        BeautyResources.load();

        // getExtras() must not be null here. livePrepare stays null if the extra is absent, yet
        // initLivePusher, startAgora, showLiveSetting and joinAgoraVoiceChannel all dereference
        // it.
        if (getIntent().getExtras().get("livePrepare") != null) {
            livePrepare = (LivePrepare) getIntent().getExtras().get("livePrepare");
        }


        mBeautyViewModel = new ViewModelProvider(this).get(BeautyViewModel.class);
        mBeautyViewModel.getResetLiveData().observe(this, (bool) -> onResetBeauty(bool));
        // true strips all beauty effects; false reapplies the view model's current beauty list.
        mBeautyViewModel.getmUnBeautyLiveData().observe(this, bool -> onUnBeauty(bool));
        mBeautyViewModel.getSelectBeautyLiveData().observe(this, beauty -> mBeautyFilter.onBeautyChanged(beauty));

        mFilterViewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        mFilterViewModel.getSelectedFilterLiveData().observe(this, filter -> mBeautyFilter.onFilterChanged(filter));

        mLiveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        // This is the only observer that moves the screen from setup to a running live, via
        // onLiveOn.
        mLiveViewModel.getLiveOnLiveData().observe(this, (data) -> onLiveOn(data));

        miscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
        mPKViewModel = new ViewModelProvider(this).get(PKViewModel.class);


    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        // The pusher is initialised before the settings fragment is shown, so the preview frames
        // are bound first.
        initLivePusher();
        showLiveSetting();
        getShareInfo();

        int screenHeight = DensityUtil.getScreenHeight();
        int screenWidth = DensityUtil.getScreenWidth();

        mFlPk.getLayoutParams().width = screenWidth;

        // The PK area is as wide as the screen, and its height depends on the aspect ratio. For
        // 1080x1920 the ratio is about 1.777, which is at most 1.78, so the height is 1080*2/3 =
        // 720. For 1080x2340 it is about 2.17, so the height is 1080*8/9 = 960.
        float v = screenHeight / (float) screenWidth;
        if(v <= 1.78f) {
            mFlPk.getLayoutParams().height = screenWidth * 2 /3;
        }else{
            mFlPk.getLayoutParams().height =  screenWidth * 8 / 9  ;
        }

    }

    @Override
    public void setStatusBar(int color, boolean darkFont) {
        // The color and darkFont arguments are ignored; the status bar is always made immersive.
        XStatusBarHelper.immersiveStatusBar(this);
    }

    private void getShareInfo() {
        // The response is kept only on success; if it fails or has not arrived,
        // jumpToLiveFinishActivity opens the finish screen without share info.
        miscViewModel.getShareInfo("LIVE", getMyUid()).observe(this, response -> {
            if (response.succeed()) {
                inviteShareLinkInfo = response.getData();
            }
        });
    }

    private void initLivePusherQn() {
    }

    public void initLivePusher() {
        V2AgoraLivePusher.getInstance().setBeautyFilter(mBeautyFilter);
        // Passes the three containers (main video, PK left, PK right) along with the token and
        // video size that LivePrepare carries.
        V2AgoraLivePusher.getInstance().initLivePusher(this,mFlVideoView,mFlPkLeft,mFlPkRight, livePrepare.getAgoraChannelToken(),livePrepare.getVideoSize());
    }

    public void startAgora(){
        // Publishes to the stream URL from LivePrepare; stopAgora undoes this by removing the push
        // URL.
        V2AgoraLivePusher.getInstance().setPushUrl( livePrepare.getPublishStreamUrl(),false);
    }

    public void stopAgora(){
        V2AgoraLivePusher.getInstance().removePushUrl();
    }


    public void setAgoraFront(boolean isFront) {
        // The argument is ignored: each call toggles the camera through switchCamera.
        switchCamera();
    }

    public void setAgoraMirror(boolean isMirror) {
        this.isMirror = isMirror;
    }

    public void setAgoraFlash(boolean isFlash) {
        this.isFlash = isFlash;
    }


    public void setAgoraBackMirror(boolean isMirrorBack) {
        this.isMirrorBack = isMirrorBack;
    }

    private void changeToAgora() {
        mFlPkContainer.setVisibility(View.VISIBLE);
        mFlVideoView.setVisibility(View.VISIBLE);

        EventBus.getDefault().post(new DismissCameraEvent(1));
    }

    private void changeToQn() {
        mFlPkContainer.setVisibility(View.GONE);

        EventBus.getDefault().post(new DismissCameraEvent(1));

    }

    private void changeToAgoraVoice() {
        mVoice = true;
    }

    private void changeToQnVoice() {
        mVoice = false;
    }

    /**
     * Stores both PK tokens and then starts PK through initAgoraLivePusher; stopPush reuses these
     * stored tokens when it restarts.
     */
    public void joinAgoraChannel(AgoraChannelToken srcAgoraChannelToken, AgoraChannelToken destAgoraChannelToken) {
        mSrcAgoraChannelToken = srcAgoraChannelToken;
        mDestAgoraChannelToken = destAgoraChannelToken;
        initAgoraLivePusher();
    }

    /**
     * Same as joinAgoraChannel, but the pusher clears the current PK before starting it again with
     * the refresh flag set to true.
     */
    public void joinAgoraChannelRefresh(AgoraChannelToken srcAgoraChannelToken, AgoraChannelToken destAgoraChannelToken) {
        mSrcAgoraChannelToken = srcAgoraChannelToken;
        mDestAgoraChannelToken = destAgoraChannelToken;
        initAgoraLiveRefreshPusher();
    }

    private void initAgoraLivePusher() {
        Log.e("YoYo-QnLivePusher", "isFront" + isFront);
        isPKSwitchCamera();
    }

    /**
     * Does nothing until joinAgoraVoiceChannel has stored a voice token from an
     * AgoraVoiceJoinEvent.
     */
    public void startAgoraVoiceChannel() {
        if (agoraVoiceChannelToken != null) {
            changeToAgoraVoice();
            V2AgoraLivePusher.getInstance().mIsVoiceNow = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the pusher know whether a live is running, so pausing during setup and pausing on
        // air can be handled differently.
        V2AgoraLivePusher.getInstance().onPause(sLiveOn);
    }

    @Override
    public void onResume() {
        super.onResume();
        V2AgoraLivePusher.getInstance().onResume(sLiveOn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the application-wide push flag and live id that initVariables and onLiveOn set.
        FloatingApplication.getInstance().isLivePush = false;
        FloatingApplication.getInstance().liveId = 0;
        V2AgoraLivePusher.getInstance().destoryAgora();

        sLiveOn = false;
        EventBus.getDefault().unregister(this);

        // Undoes the topic subscription made in onLiveOn.
        TopicSubscriber.unsubLiveTopic();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void showLiveRoomContainer() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Keeps the new fragment in liveFragment, which getFragment returns; it replaces the
        // settings fragment in the same container.
        ft.replace(R.id.live_push_fl_container, liveFragment = LiveFragment.newInstance(mAnchor));
        ft.commit();
    }

    private void onResetBeauty(Boolean bool) {
        if (bool) {
            mBeautyFilter.onReset();
        }
    }

    private void onUnBeauty(Boolean bool) {
        if (bool) {
            mBeautyFilter.unBeauty();
        } else {
            mBeautyFilter.setBeautyInfo(mBeautyViewModel.getBeauties());
        }
    }

    /**
     * Called each time the live view model emits. It stores the data, subscribes to the current
     * user's IM topic, joins the channel with both stream URLs, and then shows the live room.
     */
    private void onLiveOn(LiveOnData liveOn) {
        this.liveOn = liveOn;
        TopicSubscriber.subLiveTopic(UserManager.getInstance().getUser().getUid());

        V2AgoraLivePusher.getInstance().joinChannel(liveOn.getPushStreamUrl(), liveOn.getAgoraPublishStreamUrl());

        mLiveEntryData = liveOn.getEntryData();
        // Each level of the entry data is checked, so the application liveId is updated only when
        // the full live is present and keeps its old value otherwise.
        if(mLiveEntryData != null && mLiveEntryData.getLiveFull() != null && mLiveEntryData.getLiveFull().getLive() != null){
            FloatingApplication.getInstance().liveId = mLiveEntryData.getLiveFull().getLive().getLiveId();
        }
        showLiveRoomContainer();
        // Set last, so pause and resume calls arriving during the steps above still tell the
        // pusher that no live is on.
        sLiveOn = true;
    }

    private void onLivePushStateChanged(LivePushState state) {
        // Push state changes before the live is on are ignored; only RECONNECT_FAIL triggers a
        // reaction.
        if (!sLiveOn) {
            return;
        }
        if (state == LivePushState.RECONNECT_FAIL) {
            showReconnectFailDialog();
        }
    }

    private void showReconnectFailDialog() {
        // One CommDialog is created lazily and shared by every confirmation dialog in this class.
        if (commDialog == null) {
            commDialog = new CommDialog(this);
        }
        // One action only dismisses the dialog; the other dismisses it and finishes the activity.
        commDialog.showDialogComm(v -> commDialog.dismiss(), R.string.network_reconnect_failed, v -> {
            commDialog.dismiss();
            finish();
        }, R.string.to_live_off, R.string.reconnect, R.string.remind);
    }

    private void showProfileDialog(long liveId, long uid) {
        ProfileDialog dialog = ProfileDialog.newInstance(liveId, uid, true, getAnchorUid(), false);
        dialog.setProfileOperationClickListener(new ProfileDialog.ProfileOperationClickListener() {
            @Override
            public void isFollow(long targetUid, boolean follow) {
                // Compares the anchor with the dialog's uid argument; on a match it updates the
                // follow flag and publishes the anchor again through the live view model.
                if (mAnchor != null && mAnchor.getUserBase().getUid() == uid) {
                    mAnchor.getRelation().setFollow(follow);
                    mLiveViewModel.setAnchorLiveData(mAnchor);
                }
            }

            @Override
            public void addContact(String contact) {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void sendGift(UserBase userBase) {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void openTrueLoveGroup() {
            }
        });
        dialog.show(getSupportFragmentManager(), "profileDialog");
    }


    private void showLiveSetting() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.live_push_fl_container, LiveSettingFragment.newInstance(livePrepare));
        ft.commit();
    }

    public void stopPush() {
        // Toggles between restarting PK push and tearing it down.
        if (isStop) {
            isStop = false;
            // Restarting goes through the same path as joinAgoraChannel, with whatever src and
            // dest tokens were last stored.
            initAgoraLivePusher();
        } else {
            isStop = true;
            V2AgoraLivePusher.getInstance().destoryAgora();
        }
    }

    public boolean isStop;

    public void switchCamera() {

        // The flag is flipped before the pusher switches, so afterwards isFront describes the
        // camera now in use.
        isFront = !isFront;
        V2AgoraLivePusher.getInstance().switchCamera();
        // Back on the front camera with isFlash set, the torch is requested on again.
        if (isFront && isFlash) {

            switchFlash(true);
        }
    }

    public void switchFlash(boolean open) {
        V2AgoraLivePusher.getInstance().setCameraTorchOn(open);
        // Stores the negation of the argument: after switchFlash(true) isFlash is false, and after
        // switchFlash(false) it is true.
        isFlash = !open;
    }

    public void switchMirror() {
        if (isFront) {
            // The front camera uses isMirror and the rear uses isMirrorBack; neither flag is
            // changed by this call.
            V2AgoraLivePusher.getInstance().switchMirror(isMirror);
        } else {
            V2AgoraLivePusher.getInstance().switchMirror(isMirrorBack);
        }
    }


    /**
     * 退出连麦
     */
    public void exitAgoraVoiceChannel() {
        // Clears mVoice before the pusher leaves the voice channel.
        changeToQnVoice();
        V2AgoraLivePusher.getInstance().exitVoice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agoraVoiceMute(VoiceActionEvent event) {
        if (event != null) {
            switch (event.type) {
                case VoiceActionEvent.AGORA_MUTE_VOICE:
                    break;
                case VoiceActionEvent.AGORA_VOICE_OPEN:

                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinAgoraVoiceChannel(AgoraVoiceJoinEvent event) {
        if (event != null) {

            // 加入连麦
            agoraVoiceChannelToken = event.agoraChannelToken;
            // Only position 1 switches to voice mode immediately; other positions just store the
            // token for startAgoraVoiceChannel.
            if (event.position == 1) {
                changeToAgoraVoice();
                V2AgoraLivePusher.getInstance().mIsVoiceNow = true;
            }

            //主播连麦，手动重连
            if (event.anchorInviteRetry) {
                // Publishes the LivePrepare stream URL again before going back into voice mode.
                V2AgoraLivePusher.getInstance().setPushUrl(livePrepare.getPublishStreamUrl(), false);
                changeToAgoraVoice();
                V2AgoraLivePusher.getInstance().mIsVoiceNow = true;

            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onReceiveLiveMessage(PayloadWrapper msg) {
        if (sLiveCompleted) {
            // Avoid processing repeated messages.
            return;
        }
        Log.e("LiveMsg_activity_push", "PayloadWrapper data" + msg);
        if (msg == null) {
            return;
        }
        // Matches the completion message against mAnchor's uid first, and otherwise against
        // getAnchorUid, which falls back to the current user's uid when mAnchor is null. Both
        // branches stop the push, set sLiveCompleted so later messages are dropped, and open the
        // finish screen with the message payload.
        if (mAnchor != null && mAnchor.getUserBase() != null && mAnchor.getUserBase().getUid() == msg.getAnchorUid()) {
            //主播关播消息 直接跳结算页
            Log.e("LiveMsg_activity_pushid", "mAnchor.getUserBase().getUid()" + mAnchor.getUserBase().getUid() + " " + "wrapper.getAnchorUid()" + msg.getAnchorUid());
            switch (msg.getPayloadType()) {
                case LIVE_COMPLETE:
                    V2AgoraLivePusher.getInstance().removePushUrl();
                    sLiveCompleted = true;
                    jumpToLiveFinishActivity((LiveComplete) msg.getPayload());
                    break;
                default:
                    break;
            }
        } else if (getAnchorUid() == msg.getAnchorUid()) {
            switch (msg.getPayloadType()) {
                case LIVE_COMPLETE:
                    V2AgoraLivePusher.getInstance().removePushUrl();
                    sLiveCompleted = true;
                    jumpToLiveFinishActivity((LiveComplete) msg.getPayload());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onBackSingle(BackSingleEvent event) {

    }


    /**
     * Result of the live-off request. The progress dialog is closed either way; on failure a toast
     * is shown and liveOff(null) just finishes without a finish screen.
     */
    private void handle(BaseResponse<LiveEntryData> response) {
        cancelDialog();
        if (response.succeed()) {
            liveOff(response.getData());
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
            liveOff(null);
        }
    }

    /**
     * 进入结算页面
     */
    private void jumpToLiveFinishActivity(LiveComplete liveComplete) {
        if (inviteShareLinkInfo != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareImage(inviteShareLinkInfo.getShareImg());
            shareInfo.setShareContent(inviteShareLinkInfo.getShareContent());
            // A null share link becomes an empty string, so the query below then starts the URL.
            String url = null == (inviteShareLinkInfo.getShareLink()) ? "" : (inviteShareLinkInfo.getShareLink());
            // Both uid and anchorUid are the current user's uid. A link that already has a query
            // gets "&uid=…&anchorUid=…" added; one without a query gets "?uid=…&anchorUid=…".
            if (url.contains("?")) {
                url = url + "&uid=" + getMyUid() + "&anchorUid=" + getMyUid();
            } else {
                url = url + "?uid=" + getMyUid() + "&anchorUid=" + getMyUid();
            }
            shareInfo.setShareLink(url);
            shareInfo.setShareTitle(inviteShareLinkInfo.getShareTitle());
            startActivity(LiveFinishActivity.newIntent(this, liveComplete, true, null, shareInfo));
        } else {
            startActivity(LiveFinishActivity.newIntent(this, liveComplete, true, null));
        }
        // The activity always finishes after starting the finish screen, whether or not share info
        // was available.
        finish();
    }

    /**
     * Shared end of a live: stops the push, clears PK state and sets sLiveCompleted. Null entry
     * data means the activity just finishes; otherwise a LiveComplete is built from the live, its
     * detail and the current user.
     */
    private void liveOff(LiveEntryData entryData) {
        V2AgoraLivePusher.getInstance().removePushUrl();
        V2AgoraLivePusher.getInstance().clearPKV2();

        sLiveCompleted = true;
        if (entryData == null) {
            finish();
            return;
        }

        LiveFull liveFull = entryData.getLiveFull();
        Live live = liveFull.getLive();
        LiveDetail liveDetail = liveFull.getLiveDetail();
        User user = UserManager.getInstance().getUser();
        LiveUser liveUser = new LiveUser();
        liveUser.setAvatar(user.getAvatar());
        liveUser.setUid(user.getUid());
        liveUser.setName(user.getName());
        liveUser.setShortId(user.getShortId());
        LiveComplete liveComplete = new LiveComplete();
        liveComplete.setTitle(live.getTitle());
        liveComplete.setCover(live.getCover());
        liveComplete.setUser(liveUser);
        liveComplete.setAudienceCount(live.getAudienceCount());
        // The diamond count comes from the live's charm number, and the follow count from the
        // detail's new fans count.
        liveComplete.setDiamondCount(live.getCharmNumber());
        liveComplete.setFollowCount(liveDetail.getNewFansCount());
        liveComplete.setStartTime(liveDetail.getStartTime());
        liveComplete.setStopTime(liveDetail.getStopTime());
        jumpToLiveFinishActivity(liveComplete);
    }


    /**
     * The last step of every live-off path. liveFull may be null here, but mLiveEntryData itself
     * may not.
     */
    private void liveoffPre() {
        // mLiveEntryData is only set by onLiveOn. onBackPressed reaches this path only when it is
        // non-null. Without a live in its full data, the live ends locally.
        LiveFull liveFull = mLiveEntryData.getLiveFull();
        Live live = liveFull != null ? liveFull.getLive() : null;
        sLiveCompleted = true;
        if (live == null) {
            cancelDialog();
            liveOff(null);
            return;
        }
        // The server request ends in handle, which closes the progress dialog and hands the result
        // to liveOff.
        mLiveViewModel.liveOff(live.getLiveId()).observe(this, this::handle);
    }

    public void giveUpPK() {
        showDialogWith(R.string.operation_ing);
        // Passes false as isFinish, so a successful give-up only leaves the PK through
        // liveOffHandle and keeps the live running.
        mPKViewModel.pkGiveup(getLiveId()).observe(this, r -> handlePKLiveOff(r, false));
    }

    public void quitPK() {
        showDialogWith(R.string.operation_ing);
        mPKViewModel.pkQuit(getLiveId()).observe(this, r -> handlePKLiveOff(r, false));
    }

    public void setMirror(boolean isMirror) {
        this.isMirror = isMirror;
    }

    public void setMirrorBack(boolean isMirrorBack) {
        this.isMirrorBack = isMirrorBack;
    }

    public void showPKGiveUpDialog() {
        if (commDialog == null) {
            commDialog = new CommDialog(this);
        }
        commDialog.showDialogComm(v -> commDialog.dismiss(), "当前PK中，提前结束视为认输，是否结束本场PK？", v -> {
            commDialog.dismiss();
            giveUpPK();
        }, "结束PK", "取消", "提示");
    }

    public void showPKQuitDialog() {
        if (commDialog == null) {
            commDialog = new CommDialog(this);
        }
        commDialog.showDialogComm(v -> commDialog.dismiss(), "当前PK惩罚/交流阶段，提前结束则退出本场PK", v -> {
            commDialog.dismiss();
            quitPK();
        }, "结束PK", "取消", "提示");
    }

    /**
     * Confirming calls liveOff(quit, isFinish, false), so a running PK is quit or given up before
     * the live ends; the second button has no listener.
     */
    public void showLiveOffConfirmDialog(boolean quit, boolean isFinish) {
        if (commDialog == null) {
            commDialog = new CommDialog(this);
        }
        commDialog.showDialogComm(v -> {
            commDialog.dismiss();
            liveOff(quit, isFinish, false);
        }, R.string.exit_live_confirm, null, R.string.cancel, R.string.sure, R.string.remind);
    }

    private void isPKSwitchCamera() {
        // Shows the PK frames and posts DismissCameraEvent(1) before the pusher starts PK with the
        // refresh flag set to false.
        changeToAgora();
        V2AgoraLivePusher.getInstance().startPK(mSrcAgoraChannelToken, mDestAgoraChannelToken,false);

    }

    private void initAgoraLiveRefreshPusher() {
        V2AgoraLivePusher.getInstance().clearPK();
        V2AgoraLivePusher.getInstance().startPK(mSrcAgoraChannelToken, mDestAgoraChannelToken,true);

    }

    /**
     * Leaves PK in the pusher, hides the PK container and clears both stored tokens, so a later
     * stopPush restart would use null tokens.
     */
    public void liveOffHandle() {
        V2AgoraLivePusher.getInstance().exitPK();
        changeToQn();
        mDestAgoraChannelToken = null;
        mSrcAgoraChannelToken = null;
    }

    /**
     * Closes the progress dialog. After a successful PK call, isFinish chooses between ending the
     * whole live and only leaving the PK. A failed call shows a toast and always only leaves the
     * PK.
     */
    private void handlePKLiveOff(BaseResponse<String> response, boolean isFinish) {
        cancelDialog();
        if (response.succeed()) {
            if (isFinish) {
                liveoffPre();
            } else {
                liveOffHandle();
            }
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
            liveOffHandle();
        }
    }

    /**
     * isFinishNow skips PK handling and ends the live at once. Otherwise, while mPK is true,
     * isQuit chooses between quitting and giving up, and handlePKLiveOff continues with isFinish.
     */
    public void liveOff(boolean isQuit, boolean isFinish, boolean isFinishNow) {
        showDialogWith(R.string.operation_ing);
        if (isFinishNow) {
            liveoffPre();
        } else {
            if (mPK) {
                if (isQuit) {
                    mPKViewModel.pkQuit(getLiveId()).observe(this, r -> handlePKLiveOff(r, isFinish));
                } else {
                    mPKViewModel.pkGiveup(getLiveId()).observe(this, r -> handlePKLiveOff(r, isFinish));
                }
            } else {
                liveoffPre();
            }
        }
    }

    private long getLiveId() {
        // Takes the live from mAnchor when it is set, otherwise from the entry data, and returns
        // -1 when neither gives one.
        Live live = mAnchor == null ? mLiveEntryData == null ? null : mLiveEntryData.getLiveFull().getLive() : mAnchor.getLive();
        return null == live ? -1 : live.getLiveId();
    }

    public long getAnchorUid() {
        // Without mAnchor the current user counts as the anchor; an anchor without a UserBase
        // yields 0.
        if (mAnchor == null) {
            return getMyUid();
        } else {
            return null == mAnchor.getUserBase() ? 0 : mAnchor.getUserBase().getUid();
        }
    }

    @Override
    public void onBackPressed() {
        // Before onLiveOn has stored entry data the back key leaves normally; afterwards it asks
        // to confirm, and the confirmation quits any PK and ends the live.
        if (mLiveEntryData == null) {
            super.onBackPressed();
        } else {
            showLiveOffConfirmDialog(true, true);
        }
    }

    public LiveFragment getFragment() {
        return liveFragment;
    }
}
