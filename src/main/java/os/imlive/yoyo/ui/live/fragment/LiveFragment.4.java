/*
 * Drives the live-room overlay, reacting to IM connection, push and player state changes, gift,
 * diamond and audience payloads, and room entry by updating the views bound with BindView. Three
 * success flags start true; each state handler sets one of them and then calls showConnectTips. PK
 * mode is held in mPk with mTimerCountPK. After an IM reconnect, a viewer asks mLiveViewModel.isPk
 * and either starts or ends PK, while an anchor goes through onRefreshPush, which acts only once
 * after a disconnect has set isNet. Viewers enter through onEntryLive and the pushing anchor
 * through onLiveOn; both reset the display flags, collapse the public list and load the rank
 * counters from the entry's Live.
 */
package os.imlive.yoyo.ui.live.fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lorbevia.im.util.EventBusUtils;
import java.util.List;

import k.t;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveAudience;
import os.imlive.yoyo.data.im.payload.live.LiveDiamond;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LiveUser;
import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.IMState;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveFull;
import os.imlive.yoyo.data.model.LiveOnData;
import os.imlive.yoyo.data.model.LivePlayerState;
import os.imlive.yoyo.data.model.LivePushState;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.adapter.SimpleAudienceAdapter;
import os.imlive.yoyo.ui.live.dialog.AudienceDialog;
import os.imlive.yoyo.ui.live.dialog.LiveGuideDialog;
import os.imlive.yoyo.ui.live.dialog.NewUserGiftDialog;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.widget.GiftAnimationOperation;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.LiveViewModel;

public class LiveFragment extends BaseFragment {

    /**
     * Source of the isPk queries; it must be set before any IM state event arrives, since both PK
     * paths call it without a null check.
     */
    public LiveViewModel mLiveViewModel;

    @BindView(R.id.live_pub_rv)
    public RecyclerView livePubRv;

    @BindView(R.id.sgPw)
    public SendGiftProgressView sendGiftProgress;

    @BindView(R.id.live_follow_img)
    public AppCompatImageView liveFollowImg;
    @BindView(R.id.live_audience_tv)
    public AppCompatTextView liveAudienceTv;
    @BindView(R.id.live_rank_tv)
    public AppCompatTextView liveRankTv;
    @BindView(R.id.live_rank_unit_tv)
    public AppCompatTextView liveRankUnitTv;
    @BindView(R.id.live_luxurious_rank_tv)
    public AppCompatTextView liveLuxuriousRankTv;
    @BindView(R.id.live_luxurious_rank_unit_tv)
    public AppCompatTextView liveLuxuriousRankUnitTv;
    @BindView(R.id.chTime)
    public Chronometer chTime;
    @BindView(R.id.iv_liveroom_gift_bubble)
    public AppCompatImageView ivPopLiveGift;
    @BindView(R.id.iv_liveroom_gift)
    public AppCompatImageView ivPopGift;
    @BindView(R.id.rly_liveroom_anchor)
    public RelativeLayout rlyPopAnchorView;
    @BindView(R.id.webp_animation_view)
    public WebpAnimationView webpView;

    @BindView(R.id.line_contribution)
    public LinearLayout mLlcontribution;

    @BindView(R.id.rl_pk_layout)
    public RelativeLayout rlPkLayout;
    @BindView(R.id.fl_pkProgress)
    public RelativeLayout flPkProgress;
    @BindView(R.id.ll_fire)
    public LinearLayout llFire;
    @BindView(R.id.live_pk_img)
    public AppCompatImageView mLivePkImg;

    @BindView(R.id.live_pk_img_exit)
    public AppCompatImageView livePkImgExit;

    public SimpleAudienceAdapter mAudienceAdapter;
    public PubAdapter mPubAdapter;
    /**
     * Seeded from the entry's Live and then replaced by each audience payload; the same value is
     * forwarded to audienceDialog when one is open.
     */
    public long mAudienceCount;
    public Anchor mAnchor;
    public LiveEntryData mLiveEntryData;
    /**
     * onLiveOn forces this to true, while onEntryLive derives it from the anchor's Relation; it
     * drives the follow icon, the red-packet dialog and mPubAdapter.
     */
    public boolean mFollowed;
    public boolean isShowRedPacket;
    public RedPacketDialog mRedPacketDialog;

    public boolean isShowActivity;
    public boolean isShowBanner;
    public boolean intoLive;

    public LiveGift mLiveGift;
    /**
     * Set true when the IM connection is lost and cleared by onRefreshPush, so the PK recheck for
     * the anchor runs only once per disconnect.
     */
    public boolean isNet;

    /**
     * The new-user gift dialog is shown at most once, because judgeTip clears this flag just
     * before showing it.
     */
    public boolean isNewUser;
    public NewUserGiftDialog newUserGiftDialog;
    public SendGiftDialog sendGiftDialog;

    /**
     * All three flags start true, so no connection tip reflects a failure before the first state
     * event arrives.
     */
    public boolean mPushConnectSucceed = true;
    public boolean mPlayerSucceed = true;
    public boolean mIMConnectSucceed = true;

    public CountDownTimer mExitLiveCountDownTimer;
    public GiftAnimationOperation giftAnimationOperation;

    public boolean isAnchor;

    /**
     * mPk is reset by isPkEnd and by the isPk callbacks; mPkId is passed to pkGetAgoraInfo when
     * the anchor re-checks PK state.
     */
    public boolean mPk = false;
    public long mPkId = 0L;
    /**
     * Both tokens are handed to LivePushActivity when joining or refreshing the PK channel; they
     * stay null until assigned.
     */
    public AgoraChannelToken srcAgoraChannelToken = null;
    public AgoraChannelToken destAgoraChannelToken = null;
    public TimerCountPK mTimerCountPK;

    public UserMoreDialog dialog;
    public AudienceDialog audienceDialog;

    /**
     * The anchor travels in the arguments bundle under "anchor", and Android restores that bundle
     * when it recreates the fragment.
     */
    public static LiveFragment newInstance(Anchor anchor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cases other than 0 and 1 change no flag, but every call still ends in showConnectTips.
     */
    private void onIMStateChanged(IMState state) {
        // ordinal 0: connected, 1: connection lost
        switch (state.ordinal()) {
            case 0:
                mIMConnectSucceed = true;
                // Stops the exit countdown that startExitLiveCountDown began when the connection
                // was lost.
                if (mExitLiveCountDownTimer != null) {
                    mExitLiveCountDownTimer.cancel();
                }
                if (!isAnchor) {
                    // A viewer re-checks PK only for a positive live id; otherwise the reconnect
                    // just refreshes the tips.
                    if(getLiveId() > 0) {
                        // The observer is tied to this fragment's lifecycle, so the response is
                        // delivered only while the fragment is active.
                        mLiveViewModel.isPk(getAnchorUid()).observe(this, response -> {
                            if (response.succeed()) {
                                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                                    ((LivePlayActivity) getActivity()).setPkStatus(true);
                                }
                                mPk = true;
                                if (mTimerCountPK != null) {
                                    mTimerCountPK.cancel();
                                }
                                // joinAgoraChannel acts only when the host is LivePushActivity;
                                // pkBegin runs either way.
                                joinAgoraChannel();
                                pkBegin();
                            } else {
                                mPk = false;
                                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                                    ((LivePlayActivity) getActivity()).setPkStatus(false);
                                }
                                pkEnd();
                            }
                        });
                    }
                } else {
                    // The anchor path does nothing unless a prior disconnect set isNet.
                    onRefreshPush(true);
                }
                break;
            case 1:
                mIMConnectSucceed = false;
                // Marks the disconnect so the next reconnect lets onRefreshPush re-query PK state.
                isNet = true;
                startExitLiveCountDown();
                // An anchor who is not in PK stops Agora on loss; during PK the channel is left
                // running.
                if (isAnchor && !mPk && getActivity() != null && getActivity() instanceof LivePushActivity) {
                    ((LivePushActivity) getActivity()).stopAgora();
                }
                EventBusUtils.postConnCorruptedEvent();
                break;
        }
        showConnectTips();
    }

    /**
     * 连麦连接异常，刷新推流端推流状态
     */
    private void onRefreshPush(boolean b) {
        // Guard that makes the method run once per disconnect: isNet is set only by the
        // connection-lost case.
        if (!isNet) {
            return;
        }
        // Cleared before the async query, so a second call before the response arrives returns
        // early.
        isNet = false;
        mLiveViewModel.isPk(getAnchorUid()).observe(this, response -> {
            // With b true and PK found, PK info is fetched with mode 0 only if PK was not already
            // marked; with b false it is always fetched with mode 1.
            if (response.succeed()) {
                if (b) {
                    if (!mPk) {
                        mPk = true;
                        if (mTimerCountPK != null) {
                            mTimerCountPK.cancel();
                        }
                        pkGetAgoraInfo(mPkId, 0);
                    }
                } else {
                    mPk = true;
                    pkGetAgoraInfo(mPkId, 1);
                }
            } else {
                // When PK is not found and b is true, a running PK is ended; if none was running,
                // Agora is restarted, since the connection-lost case stopped it.
                if (b) {
                    if (mPk) {
                        mPk = false;
                        pkEnd();
                    } else {
                        if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                            ((LivePushActivity) getActivity()).startAgora();
                        }
                    }
                } else {
                    mPk = false;
                    pkEnd();
                }
            }
        });
    }

    private void onLivePushStateChanged(LivePushState state) {
        // ordinals 2 to 5: push failures, 6: connected
        switch (state.ordinal()) {
            case 6:
                mPushConnectSucceed = true;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                mPushConnectSucceed = false;
                break;
        }
        showConnectTips();
    }

    private void onSelfDiamondChanged(PayloadWrapper wrapper) {
        // The catch also covers a payload that is not a LiveDiamond, because the cast sits inside
        // the try.
        try {
            LiveDiamond payload = (LiveDiamond) wrapper.getPayload();
            // The same count goes to both the progress view and the open gift dialog, so both show
            // the current balance.
            if (sendGiftProgress != null) {
                sendGiftProgress.changeAccount(payload.getCount());
            }
            if (sendGiftDialog != null) {
                sendGiftDialog.showDiamond(payload.getCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLivePlayerStateChanged(LivePlayerState state) {
        // ordinal 0: playing, 1: failed
        switch (state.ordinal()) {
            case 0:
                mPlayerSucceed = true;
                break;
            case 1:
                mPlayerSucceed = false;
                break;
        }
        showConnectTips();
    }

    /**
     * Restores the non-PK layout, the reverse of joinAgoraChannelPre; rlPkLayout becomes INVISIBLE
     * so it keeps its space while the others are GONE.
     */
    private void isPkEnd() {
        livePkImgExit.setVisibility(View.GONE);
        mLivePkImg.setVisibility(View.VISIBLE);
        mLlcontribution.setVisibility(View.GONE);
        llFire.setVisibility(View.GONE);
        flPkProgress.setVisibility(View.GONE);
        rlPkLayout.setVisibility(View.INVISIBLE);
        mPk = false;
        if (mTimerCountPK != null) {
            mTimerCountPK.cancel();
        }
    }

    /**
     * Does nothing when the host is not LivePlayActivity.
     */
    private void leaveLive() {
        if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
            ((LivePlayActivity) getActivity()).exitLiveOperation();
        }
    }

    private void onLiveOn(LiveOnData data) {
        intoLive = true;
        isShowActivity = false;
        isShowBanner = false;
        isShowRedPacket = false;
        // The pushing side always counts as followed, so the follow icon shows the true-love logo.
        mFollowed = true;

        setFontIsMax(false);

        // The cast requires livePubRv to sit in a RelativeLayout; a height of 0 collapses the list
        // until something resizes it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        livePubRv.setLayoutParams(layoutParams);
        liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
        liveFollowImg.setVisibility(View.VISIBLE);

        mLiveEntryData = data.getEntryData();
        setBanner(mLiveEntryData.getBannerList());
        if (data.getEntryData() != null && data.getEntryData().getLiveFull() != null) {
            LiveFull liveFull = data.getEntryData().getLiveFull();
            if (liveFull.getLive() != null) {
                Live live = liveFull.getLive();
                mAudienceCount = live.getAudienceCount();
                liveAudienceTv.setText(NumberFormater.format(mAudienceCount));
                NumberFormater.countFormatLive(live.getDiamondSum(), liveRankTv, liveRankUnitTv);
                NumberFormater.countFormatLive(live.getLuxuriousSum(), liveLuxuriousRankTv, liveLuxuriousRankUnitTv);
                initPlumFlowerRank();
            }
        }
        getLiveResourceList();
        getLiveAdvertisement();
        entryNewLiveRoom(false, getMyUid());

        // Setting the base to elapsedRealtime makes the chronometer count from zero at live start;
        // it keeps running while hidden.
        chTime.setBase(SystemClock.elapsedRealtime());
        chTime.start();
        chTime.setVisibility(View.GONE);

        setPushUI();
    }

    private void onReceiveGift(PayloadWrapper wrapper) {
        LiveGift payload = (LiveGift) wrapper.getPayload();

        // Messages whose exclude list holds the current user's uid are skipped, after the payload
        // has already been cast.
        if (wrapper.getExcludeUidList() != null && wrapper.getExcludeUidList().contains(getMyUid())) {
            return;
        }

        if( giftAnimationOperation != null){
            giftAnimationOperation.showGiftAnimation(payload);
        }
        // The webp animation runs only for gifts that carry a non-empty webp URL; the regular gift
        // animation runs whenever giftAnimationOperation exists.
        if (!TextUtils.isEmpty(payload.getWebpUrl())) {
            webpView.judgeShow(payload, getActivity());
        }
    }

    private void onAudienceChanged(PayloadWrapper wrapper) {
        LiveAudience payload = (LiveAudience) wrapper.getPayload();

        mAudienceCount = payload.getCount();
        // Written as plain decimal digits, unlike entry, where NumberFormater.format is used.
        liveAudienceTv.setText("" + mAudienceCount);
        mAudienceAdapter.setNewData(payload.getAudiences());
        if (audienceDialog != null) {
            audienceDialog.setAudienceCount(mAudienceCount);
        }
    }

    private void onAudienceItemClick(int position) {
        // Rapid repeat taps are ignored, so only one profile dialog opens per burst.
        if (isFastClick()) {
            return;
        }

        LiveUser item = mAudienceAdapter.getItem(position);
        showProfileDialog(getLiveId(), false, item.getUid());
    }

    /**
     * Both the diamond sum and the luxurious sum are refreshed from the one payload, then the rank
     * view is rebuilt.
     */
    private void onDiamondChanged(PayloadWrapper wrapper) {
        LiveDiamond payload = (LiveDiamond) wrapper.getPayload();
        NumberFormater.countFormatLive(payload.getCount(), liveRankTv, liveRankUnitTv);
        NumberFormater.countFormatLive(payload.getLuxuriousCount(), liveLuxuriousRankTv, liveLuxuriousRankUnitTv);
        initPlumFlowerRank();
    }

    /**
     * The view must be laid out, because Bitmap.createBitmap throws IllegalArgumentException for a
     * width or height of 0. ARGB_8888 uses 4 bytes per pixel, so a 100 by 50 view takes 20,000
     * bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(getResources().getColor(R.color.transparent));
        v.draw(canvas);
        return b;
    }

    private void onEntryLive(LiveEntryData liveEntryData) {
        isShowActivity = false;
        isShowBanner = false;
        isShowRedPacket = false;
        intoLive = true;

        setFontIsMax(false);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        livePubRv.setLayoutParams(layoutParams);

        mLiveEntryData = liveEntryData;
        // mAnchor must be non-null here; it supplies the header fields and the follow relation.
        UserBase userBase = mAnchor.getUserBase();
        setAnchor(userBase.getShortId(), userBase.getLiangNum(), userBase.getName(), userBase.getAvatar());
        Relation relation = mAnchor.getRelation();
        // A missing Relation counts as not followed.
        mFollowed = relation != null && relation.follow();
        if (mFollowed) {
            liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
        } else {
            liveFollowImg.setImageResource(R.drawable.btn_follow_live_24);
        }
        liveFollowImg.setVisibility(View.VISIBLE);

        // The red-packet dialog is only told about a follow, never about an unfollow.
        if (mRedPacketDialog != null && mFollowed) {
            mRedPacketDialog.setFollowStatus();
        }
        mPubAdapter.setFollow(mFollowed);

        if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
            ((LivePlayActivity) getActivity()).setShowStatus(false);
        }
        // Counters are loaded only when both LiveFull and Live are present; otherwise the previous
        // values stay on screen.
        LiveFull liveFull = mLiveEntryData.getLiveFull();
        if (liveFull != null && liveFull.getLive() != null) {
            Live live = liveFull.getLive();
            mAudienceCount = live.getAudienceCount();
            liveAudienceTv.setText(NumberFormater.format(mAudienceCount));
            NumberFormater.countFormatLive(live.getDiamondSum(), liveRankTv, liveRankUnitTv);
            NumberFormater.countFormatLive(live.getLuxuriousSum(), liveLuxuriousRankTv, liveLuxuriousRankUnitTv);
            initPlumFlowerRank();
        }

        setBanner(mLiveEntryData.getBannerList());
        initPlumFlowerRank();
        initFamilyMembers();
        // Posts message 1 to commHandler after 300000 ms, which is five minutes.
        commHandler.sendEmptyMessageDelayed(1, 300000);
        judgeTip();
        getLiveResourceList();
        getLiveAdvertisement();
        entryNewLiveRoom(false, getMyUid());
        // The room-entry push is sent only for a positive live id.
        if(getLiveId() > 0) {
            pushIntoLiveRoom();
        }

        ivPopGift.setVisibility(View.INVISIBLE);
        ivPopLiveGift.setVisibility(View.INVISIBLE);
        rlyPopAnchorView.setVisibility(View.INVISIBLE);

        // Dropping the references means later code sees null for both dialogs after entering a
        // room.
        if (newUserGiftDialog != null) {
            newUserGiftDialog = null;
        }
        if (sendGiftDialog != null) {
            sendGiftDialog = null;
        }

        entryMount(FloatingApplication.getInstance().getUserInfo());
        showLiveReturnPackageDialog();
        showSignInResultDialog();
    }

    private void judgeTip() {
        // The guide flag defaults to true and is written false before the dialog shows, so the
        // guide appears once per install.
        if (AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.LIVE_NEW_GUIDE_TIP, true)) {
            AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.LIVE_NEW_GUIDE_TIP, false);
            LiveGuideDialog liveGuideDialog = new LiveGuideDialog();
            liveGuideDialog.setOnLiveGuideListener(new LiveGuideDialog.OnLiveGuideListener() {
                @Override
                public void onEnd() {
                    // The new-user gift dialog waits for the guide to end, or shows at once if the
                    // guide was already seen; both paths need mLiveGift.
                    if (isNewUser) {
                        if (mLiveGift != null) {
                            isNewUser = false;
                            showLiveSystemGiftDialog(mLiveGift);
                        }
                    }
                }
            });
            liveGuideDialog.show(getChildFragmentManager(), "liveGuideDialog");
        } else if (isNewUser) {
            if (mLiveGift != null) {
                isNewUser = false;
                showLiveSystemGiftDialog(mLiveGift);
            }
        }
    }

    /**
     * Returns true as soon as any entry's URL equals "news"; an empty list gives false.
     */
    private boolean isSetNews(List<LiveResourceInfo> result) {
        for (LiveResourceInfo info : result) {
            if ("news".equals(info.getUrl())) {
                return true;
            }
        }
        return false;
    }

    ////////////////////////////////////////////PK////////////////////////////////////////////

    private void joinAgoraChannel() {
        // An instanceof check is false for a null activity, so a detached fragment does nothing.
        if (getActivity() instanceof LivePushActivity) {
            LivePushActivity activity = (LivePushActivity) getActivity();
            // The PK layout and the start animation are set up before joining the channel.
            joinAgoraChannelPre(activity);
            activity.joinAgoraChannel(srcAgoraChannelToken, destAgoraChannelToken);
            //开始计时
            startCountdown(300000, 0);
        }
    }

    private void joinAgoraChannelPre(LivePushActivity activity) {

        activity.setFlContainerBg();

        livePkImgExit.setVisibility(View.VISIBLE);
        mLivePkImg.setVisibility(View.GONE);
        mLlcontribution.setVisibility(View.VISIBLE);
        llFire.setVisibility(View.VISIBLE);
        flPkProgress.setVisibility(View.VISIBLE);
        rlPkLayout.setVisibility(View.VISIBLE);

        activity.initPKStartAnim();
    }


    /**
     * Rejoins using the same source and destination tokens through the activity's refresh call,
     * without changing the layout.
     */
    private void joinAgoraRefreshChannel() {
        if (getActivity() instanceof LivePushActivity) {
            ((LivePushActivity) getActivity()).joinAgoraChannelRefresh(srcAgoraChannelToken, destAgoraChannelToken);
        }
    }

    @RequiresApi(api = 23)
    private void isToLiveGift(String url, boolean isTopShort) {
        // The bubble or notice push is sent first, whatever happens next, even for an anchor.
        if (isTopShort) {
            pushRoomSuperPacketBubble();
        } else {
            pushRoomSuperPacketNotice();
        }

        // An anchor stops here after the toast and never reaches the URL handling.
        if(isAnchor){
            FloatingApplication.getInstance().showToast("");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = url.replaceAll("popolive", "http");
        url = url.replaceAll("yoyolive", "http");
        t parsedUrl = t.m(url);
        if (parsedUrl != null) {
            String data = parsedUrl.d;
            if (data != null) {
                if ("liveopenfunction".equals(data)) {
                    String tid = parsedUrl.r("tid");
                    // The tid is compared with the anchor uid as a string; for uid 123 the match
                    // is "123", and a missing tid never matches.
                    if ((getAnchorUid() + "").equals(tid)) {
                        sendGiftToAnchor();
                    } else {
                        // For another anchor's tid, the top-short path jumps to the link, while
                        // the notice path still sends the gift to the current anchor.
                        if (isTopShort) {
                            PageRouter.jump(getActivity(), url);
                        } else {
                            sendGiftToAnchor();
                        }
                    }
                } else {
                    // Any other non-null value opens the rewritten URL through PageRouter.
                    PageRouter.jump(getActivity(), url);
                }
            }
        }

    }

}
