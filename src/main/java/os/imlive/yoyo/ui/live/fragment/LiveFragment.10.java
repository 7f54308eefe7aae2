/*
 * Drives a live-room screen by taking IM payloads from EventBus on the main thread and routing
 * each one, by its PayloadType ordinal, to chat, gift, animation, PK, red-packet and pop-up
 * handlers. onReceiveLiveMessage first drops any payload whose anchor uid differs from this
 * room's, so messages from other rooms never reach the widgets. The handlers share the fragment's
 * fields, such as isAnchor, userBase, mPkId, the new-user gift flags and the pop-up views, so what
 * one message writes can decide how a later one is handled. PK invites arrive separately as
 * PKInviteEvent. Countdown timers are cancelled in onDestroy, while view animations and widgets
 * are cleared earlier, in onDestroyView.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import media.image.load.util.ImageLoaderUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.HtmlContentUtils;
import os.imlive.yoyo.data.im.payload.live.LiveChat;
import os.imlive.yoyo.data.im.payload.live.LiveChatBarrage;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LiveGiftList;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.data.im.payload.live.LiveHistoryChat;
import os.imlive.yoyo.data.im.payload.live.LiveMount;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.im.payload.live.LiveSlide;
import os.imlive.yoyo.data.im.payload.live.LiveText;
import os.imlive.yoyo.data.im.payload.live.LiveUser;
import os.imlive.yoyo.data.im.topic.live.LiveAckTopic;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LuckyRedpackInfo;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.event.PKInviteEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.dialog.NewUserGiftDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.GiftAnimationOperation;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.util.LogUtil;

/**
 * isAnchor marks the broadcaster's own room, where the gift pop-ups and new-user gift boxes below
 * are skipped entirely.
 */
public class LiveFragment extends BaseFragment  {

    /**
     * ButterKnife-bound views; they can be null once the view is gone, which is why onDestroyView
     * tests each one before clearing it.
     */
    @BindView
    public Chronometer chTime;
    @BindView
    public CommFloatLayout commFloatLayout;
    /**
     * Not bound by ButterKnife, so it stays null until assigned; onDestroyView clears its
     * animation only when it is set.
     */
    public GiftAnimationOperation giftAnimationOperation;
    @BindView
    public GiftFloatLayout giftFloatLayout;
    @BindView
    public GlobalBarrage globalBarrage;
    @BindView
    public LoveLikeLayout heartRl;
    public boolean isAnchor;
    /**
     * Set to true only in the anchor's own room, when a system message carries the
     * anchor-will-return-soon text.
     */
    public boolean isNet;
    /**
     * Set together with isNewUserHint when a new-user gift list with at least one entry arrives;
     * the switch never resets either of them.
     */
    public boolean isNewUser;
    public boolean isNewUserHint;
    @BindView
    public CircleImageView ivPopAnchorHead;
    @BindView
    public AppCompatImageView ivPopGift;
    @BindView
    public AppCompatImageView ivPopLiveGift;
    @BindView
    public CircleImageView ivSayHelloNead;
    @BindView
    public LiveBanner liveBanner;
    /**
     * All countdown timers are cancelled in onDestroy; mSystemMatchCountDownTimer is also
     * cancelled as soon as a PK start message arrives.
     */
    public CountDownTimer mCommonTimer;
    public CountDownTimer mExitLiveCountDownTimer;
    /**
     * Holds only the first gift of the most recent non-empty new-user gift list.
     */
    public LiveGift mLiveGift;
    public PKHappyFragmentHalf mPkHappyFragmentHalf;
    public CountDownTimer mPopTimer;
    /**
     * While this is null, the gift-prompt message in case 48 is ignored.
     */
    public View mProsView;
    public CountDownTimer mSystemMatchCountDownTimer;
    public CountDownTimer mTimer;
    public TimerCountPK mTimerCountPK;
    public NewUserGiftDialog newUserGiftDialog;
    @BindView
    public RelativeLayout rlyPopAnchorView;
    /**
     * Uid of the last viewer who sent a greeting; it is recorded only when isAnchor is true.
     */
    public long sayHelloId;
    public SendGiftDialog sendGiftDialog;
    @BindView
    public AppCompatTextView tvSayHelloName;
    @BindView
    public AppCompatTextView tvSyaHelloMsg;
    /**
     * Its rich level gates winning bulletins and winning slides; while it is null, both are
     * dropped.
     */
    public UserBase userBase;
    @BindView
    public WebpAnimationView webpView;

    /**
     * Stays 0 until a PKInviteEvent supplies the invited user's uid.
     */
    public long tAnchorUid = 0;
    /**
     * Stays 0 until a PK invite or PK start message supplies an id; each later message overwrites
     * it.
     */
    public long mPkId = 0;

    public PKInvite pkInvite = null;


    /**
     * Cancels every countdown that may still be running, so none of them fires after the fragment
     * is gone; each is null-checked because none is created up front.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null){
            mTimer.cancel();
        }
        if (mCommonTimer != null){
            mCommonTimer.cancel();
        }
        if (mPopTimer != null){
            mPopTimer.cancel();
        }
        if (mSystemMatchCountDownTimer != null){
            mSystemMatchCountDownTimer.cancel();
        }
        if (mTimerCountPK != null){
            mTimerCountPK.cancel();
        }
        if(mExitLiveCountDownTimer!=null){
            mExitLiveCountDownTimer.cancel();
        }
        // Stops the bound chronometer as well, if the view was ever bound.
        if (chTime !=null){
            chTime.stop();
        }
    }

    /**
     * Releases the running widget animations and queues; every target is null-checked because
     * binding may never have happened.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.b().l(this);
        if (liveBanner != null) {
            liveBanner.stopCount();
        }
        if (heartRl != null) {
            heartRl.clearAni();
        }
        if (giftFloatLayout != null) {
            giftFloatLayout.clearAnimation();
        }
        if (commFloatLayout != null) {
            commFloatLayout.clearView();
        }
        if (globalBarrage != null) {
            globalBarrage.clear();
        }
        if (giftAnimationOperation != null) {
            giftAnimationOperation.clearAnimation();
        }
        if (webpView != null){
            webpView.clear();
        }

    }

    /**
     * Records the invited anchor's uid in tAnchorUid before calling pkInvite, so that call already
     * sees it; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKInvite(PKInviteEvent event){
        if (event != null){
            PKInviteList mPKInviteList = event.mPKInviteList;
            int mPosition = event.mPosition;
            tAnchorUid = mPKInviteList.getUser().getUid();
            pkInvite(mPKInviteList,mPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    //分发消息
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onReceiveLiveMessage(PayloadWrapper obj) {
        Log.e("LiveMsg_fragment","PayloadWrapper data"+obj);
        // Null payloads are ignored before any field is read.
        if (obj == null) return;
        Log.e("LiveMsg_fragment_id","getAnchorUid()"+getAnchorUid()+" wrapper.getAnchorUid()"+obj.getAnchorUid());
        // Rejects messages from another room: if this room's anchor is 1001 and the wrapper says
        // 1002, nothing below runs.
        if (getAnchorUid() != obj.getAnchorUid()) {
            LogUtil.e("onReceiveLiveMessage", "liveUid unMatch");
            return;
        }
        // the cases are ordinals of PayloadType
        switch (obj.getPayloadType().ordinal()) {
            case 14://贝壳的钻石有变化
                onDiamondChanged(obj);
                break;

            case 31://自己的钻石有变化
                onSelfDiamondChanged(obj);
                break;

            case 15: //直播间人数变化
                onAudienceChanged(obj);
                break;

            // Shows the message and also adds 5 praise.
            case 23:
                addLiveMsg(obj);
                addPraise(5);
                break;

            case 46:
            case 68:
                addLiveMsg(obj);
                break;

            // One of these two types is a winning bulletin and gets a wealth filter; the other
            // goes straight to addLiveMsg.
            case 53:
            case 55:
                if (obj.getPayloadType() == PayloadType.LIVE_WINNING_BULLETIN){
                    LiveText bulletin = (LiveText) obj.getPayload();
                    if (bulletin == null){
                        return;
                    }

                    if (userBase == null){
                        return;
                    }

                    // A viewer at rich level 3 never sees a bulletin that asks for level 5; with
                    // no expand info, everyone sees it.
                    if (bulletin.getExpandJsonInfo() != null){
                        if (userBase.getRichLevel() < bulletin.getExpandJsonInfo().getRichLevel()){
                            return;
                        }
                    }
                }
                addLiveMsg(obj);
                break;

            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 21:
            case 22:
            case 29:
            case 42:
            case 44:
                // Only in the anchor's own room, a LIVE_SYS text containing the fixed return-soon
                // phrase sets isNet and calls onRefreshPush(false); the message is still added to
                // the chat afterwards.
                if(isAnchor && obj.getPayloadType() == PayloadType.LIVE_SYS){
                    LiveText mLiveText = (LiveText) obj.getPayload();
                    if (mLiveText!=null&&mLiveText.getText().contains("请稍后，主播很快回来")){
                        isNet = true;
                        onRefreshPush(false);
                    }
                }
                addLiveMsg(obj);
                // startPubView runs for every type in this group, not only for system messages.
                startPubView();
                break;

            case 54:
                // Each history chat is rewrapped as a LIVE_CHAT stamped with the current time and
                // this wrapper's room ids, and the whole batch goes to addLiveHistoryMsg in one
                // call; a null or empty history adds nothing.
                LiveHistoryChat history = (LiveHistoryChat) obj.getPayload();
                if (history != null && history.getHistoryList() != null && history.getHistoryList().size() > 0) {
                    List<PayloadWrapper> wrappers = new ArrayList<>();
                    for (LiveChat action : history.getHistoryList()) {
                        PayloadWrapper wrapper = new PayloadWrapper();
                        wrapper.setTime(System.currentTimeMillis());
                        wrapper.setPayload(action);
                        wrapper.setContentShow(HtmlContentUtils.getChatActionHtml(action, false));
                        wrapper.setPayloadType(PayloadType.LIVE_CHAT);
                        wrapper.setLiveShortUid(obj.getLiveShortUid());
                        wrapper.setAnchorUid(obj.getAnchorUid());
                        wrappers.add(wrapper);
                    }
                    addLiveHistoryMsg(wrappers);
                }
                break;

            case 20:
                // Hands the whole wrapper to commHandler as message 107 after a 2000 ms delay
                // rather than handling it now.
                Message message = new Message();
                message.what = 107;
                message.obj = obj;
                commHandler.sendMessageDelayed(message,2000);
                break;

            case 24: // 公屏消息
                // The payload is cast and passed on without a null check.
                globalBarrage.addItem((LiveChatBarrage) obj.getPayload());
                break;

            case 25:
                commFloatLayout.addItem((LiveSlide) obj.getPayload());
                break;

            case 58: //坐骑动画,豪华进场

                //无论显示什么动画，不包括自己
                LiveMount mount = (LiveMount) obj.getPayload();
                // A null mount, or a mount by the current user, ends the method without any
                // animation.
                if (mount == null){
                    return;
                }
                if (getMyUid() == mount.getUser().getUid()){
                    return;
                }

                // The WebP entrance runs only when a car animation URL is present and the view is
                // bound.
                if(!TextUtils.isEmpty(mount.getCarAnimationUrl())){
                    if(webpView!=null){
                        webpView.judgeMountShow(mount,getActivity());
                    }
                }
                break;

            case 27: //VIP特殊动画
                showVipAnimation(obj);
                break;
            case 30:
                showWarnDialog(((LiveText)obj.getPayload()).getText());
                break;

            case 12: //礼物
                // onReceiveGift always runs; gifts with column type 2 are then kept out of the
                // chat list.
                onReceiveGift(obj);
                LiveGift liveGift = (LiveGift) obj.getPayload();
                if (liveGift.getColumnType() == 2){
                    return;
                }
                addLiveGliftMsg(obj);
                break;

            case 26:
            case 28:
            case 52:
            case 56:
            case 67:
                // Winning slides get the same rich-level filter as winning bulletins; the other
                // types in this group go straight to the float layout.
                if (obj.getPayloadType() == PayloadType.LIVE_WINNING_SLIDE){
                   LiveGiftWorld giftWorld = (LiveGiftWorld) obj.getPayload();
                    if (giftWorld == null){
                        return;
                    }

                    if (userBase == null){
                        return;
                    }

                    if (giftWorld.getExpandJsonInfo() != null){
                        if (userBase.getRichLevel() < giftWorld.getExpandJsonInfo().getRichLevel()){
                            return;
                        }
                    }
                }

                giftFloatLayout.addItem(obj);
                break;
            case 39: //mvp
                addLiveMsg(obj);
                setMvp(obj);
                break;

            case 38://pk结果
                addLiveMsg(obj);
                pkWin(obj);
                break;

            case 32:
                pkBoard(obj);
                break;

            case 45:
                LuckyRedpackInfo mLuckyRedpackInfo = (LuckyRedpackInfo)obj.getPayload();
                // The outer text is copied onto the inner packet; if no inner packet exists,
                // setRedPacketData receives null.
                LiveRedPacketInfo mLiveRedPacketInfo  = mLuckyRedpackInfo.getLuckyRedpack();
                if(null != mLiveRedPacketInfo) {
                    mLiveRedPacketInfo.setText(mLuckyRedpackInfo.getText());
                }
                setRedPacketData(mLiveRedPacketInfo);
                break;
            case 51:
                // Only the anchor sees the greeting card, filled from the sender's name, avatar
                // and text; pushRoomSayHelloReceive runs for every viewer.
                if (isAnchor){
                    LiveChat info = (LiveChat) obj.getPayload();
                    LiveUser user = info.getUser();
                    sayHelloId = user.getUid();
                    tvSayHelloName.setText(user.getName());
                    tvSyaHelloMsg.setText(info.getText());
                    ImageLoaderUtil.loadImage(getActivity(),user.getAvatar(),ivSayHelloNead);
                    showSayHelloView();
                }
                pushRoomSayHelloReceive();
                break;
            case 47: //新人礼物
                // 如果主播自己开播的房间，则不弹出小礼盒
                if (isAnchor) {
                    return;
                }
                // Posts the dialog to run after the current event dispatch, and only when no
                // new-user dialog exists yet.
                if (newUserGiftDialog == null) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            showNewUserGiftDialog(true);
                        }
                    });
                }
                break;
            case 49:
                //如果主播自己开播的房间，则不弹出小礼盒
                if(isAnchor){
                    return;
                }

                // Only stores the first gift and raises both new-user flags; nothing is shown
                // here.
                LiveGiftList mLiveGiftExt = (LiveGiftList) obj.getPayload();
                List<LiveGift> mLiveGiftList = mLiveGiftExt.getList();

                if(mLiveGiftList != null && mLiveGiftList.size() > 0){
                    isNewUser = true;
                    isNewUserHint = true;
                    mLiveGift = mLiveGiftList.get(0);
                }

                break;

            case 48:
                //如果主播自己开播的房间，则不弹出小礼盒
                if(isAnchor){
                    return;
                }
                if (mProsView == null) {
                    return;
                }
                // Does nothing while the gift pop is already up; otherwise it hides the other two
                // pop views so only one shows, then acks the full wrapper as JSON on LiveAckTopic
                // before showing the pop.
                if (ivPopGift.getVisibility()==View.VISIBLE) {
                    return;
                }
                if(ivPopLiveGift.getVisibility()==View.VISIBLE){
                    ivPopLiveGift.setVisibility(View.GONE);
                }
                if (rlyPopAnchorView.getVisibility() == View.VISIBLE){
                    rlyPopAnchorView.setVisibility(View.GONE);
                }
                UserManager userManager = UserManager.getInstance();
                User user = userManager.getUser();
                String content = GsonTools.toJson(obj);
                IMClient.send(new LiveAckTopic(user.getUid(),getLiveId()), content);
                showPopLiveGift(showUserGiftPop(), UserGiftPopPosition(), newUserGiftDialog == null, ivPopGift);
                break;
            case 50:
                //如果主播自己开播的房间，则不弹出小礼盒
                if (isAnchor) {
                    return;
                }
                // Skipped while the anchor pop is already visible; the other pops are hidden
                // first.
                if (rlyPopAnchorView.getVisibility() == View.VISIBLE)
                {
                    return;
                }
                if(ivPopLiveGift.getVisibility()==View.VISIBLE){
                    ivPopLiveGift.setVisibility(View.GONE);
                }
                if(ivPopGift.getVisibility()==View.VISIBLE){
                    ivPopGift.setVisibility(View.GONE);
                }
                ImageLoaderUtil.loadImage(getActivity(), getAnchorHead(), ivPopAnchorHead);
                showPopLiveGift(showGiftPop(), giftPopPosition(), sendGiftDialog == null, rlyPopAnchorView);
                // The ack here is a fresh wrapper holding only the LIVE_SEND_GIFT_PROMPT type and
                // the anchor uid, not the received message.
                PayloadWrapper wrapper = new PayloadWrapper();
                wrapper.setPayloadType(PayloadType.LIVE_SEND_GIFT_PROMPT);
                wrapper.setAnchorUid(getAnchorUid());
                UserManager userManager1 = UserManager.getInstance();
                User user1 = userManager1.getUser();
                String content1 = GsonTools.toJson(wrapper);
                IMClient.send(new LiveAckTopic(user1.getUid(),getLiveId()), content1);
                break;
            // pk
            case 33:
                addLiveMsg(obj);
                // Posts empty message 106 after 500 ms, then stores the PK id before showing the
                // inviter's info.
                commHandler.sendEmptyMessageDelayed(106,500);
                LivePKInvite mLivePKInvite  = (LivePKInvite) obj.getPayload();
                mPkId = mLivePKInvite.getPkId();
                showPKUserInfoDialog(mLivePKInvite);
                break;

            case 35:
                // On a refused invite, the half-screen PK fragment is dismissed if it is open.
                FloatingApplication.getInstance().showToast("对方拒绝了您的PK邀请");
                if(mPkHappyFragmentHalf!=null){
                    mPkHappyFragmentHalf.dismiss();
                }
                addLiveMsg(obj);
                break;

            case 36:
            case 43:
                // Stores the PK id and passes it with -1 to pkGetAgoraInfo, then cancels the
                // match-wait countdown so it cannot fire after the PK has begun.
                LivePKInvite pkStartInvite = (LivePKInvite) obj.getPayload();
                mPkId = pkStartInvite.getPkId();
                pkGetAgoraInfo(pkStartInvite.getPkId(),-1);
                //取消匹配等待倒计时
                if (mSystemMatchCountDownTimer !=  null){
                    mSystemMatchCountDownTimer.cancel();
                }
                break;

            case 37:
                // Start and end notices are added to the chat first, then pkBegin or pkEnd runs.
                addLiveMsg(obj);
                pkBegin();
                break;

            case 40:
                addLiveMsg(obj);
                pkEnd();
                break;

            default:
                break;
        }
    }


    @Override
    public void onResume() {
        // Only delegates; subscriptions and timers are handled in onDestroyView and onDestroy
        // instead.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



}
