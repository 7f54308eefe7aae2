/*
 * Drives the overlay controls of a live room screen. It opens the gift, contribution, audience,
 * chat, beauty, follow-guide and exit dialogs, lays out the public chat panel, and shows red
 * packet and reconnect state. Dialog objects are built on first use and kept in fields so later
 * calls reuse them, while fragment dialogs are shown through the child fragment manager. Flags
 * such as the three connection flags, mPk, isShowBanner and isShowRedPacket are shared state that
 * the show and set methods read to choose visibility and sizes. The host activity is reached by
 * type checks against the push and play activities.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import java.util.List;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LivePKMVPReal;
import os.imlive.yoyo.data.im.topic.live.LiveAckTopic;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.GiftSend;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UnreadCountLiveData;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.LiveResourceAdapter;
import os.imlive.yoyo.ui.live.adapter.OnUserClickListener;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.dialog.AudienceDialog;
import os.imlive.yoyo.ui.live.dialog.BeautySettingDialog;
import os.imlive.yoyo.ui.live.dialog.ContributionDialog;
import os.imlive.yoyo.ui.live.dialog.LiveFollowGuideDialog;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.msg.fragment.MsgFragmentHalf;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.util.StringUtils;

/**
 * 直播控制类fragment
 */
public class LiveFragment extends BaseFragment {
    /**
     * Context handed to every dialog built here; it must be set before any dialog method runs.
     */
    public FragmentActivity mHost;

    /**
     * Views bound by ButterKnife from the fragment layout; they are null until binding runs, so
     * the show and set methods only work once the view exists.
     */
    @BindView(R.id.fbv_pk_vs)
    public SimpleDraweeView fbvPkVs;

    @BindView(R.id.fl_audience_a)
    public FrameLayout flAudienceA;

    @BindView(R.id.fl_audience_b)
    public FrameLayout flAudienceB;

    @BindView(R.id.iv_pk_vs)
    public ImageView ivPkVs;

    @BindView(R.id.live_banner)
    public LiveBanner liveBanner;

    @BindView(R.id.live_pub_rl)
    public RelativeLayout livePubRl;

    @BindView(R.id.live_pub_rv)
    public RecyclerView livePubRv;

    @BindView(R.id.live_reconnect_tv)
    public AppCompatTextView liveReconnectTv;

    @BindView(R.id.ll_vs_anchor_left)
    public LinearLayout llVsAnchorLeft;

    @BindView(R.id.ll_vs_anchor_right)
    public LinearLayout llVsAnchorRight;

    @BindView(R.id.send_gift_progress)
    public SendGiftProgressView sendGiftProgress;

    /**
     * isShowBanner decides whether the banner returns when the gift progress view hides;
     * isShowRedPacket gates setRedPacketData as a whole.
     */
    public boolean isShowBanner;
    public boolean isShowRedPacket;

    public LiveEntryData mLiveEntryData;
    /**
     * The three connection flags start true, so no reconnect tip shows until some path reports a
     * failure; showConnectTips shows the tip as soon as any one of them is false.
     */
    public boolean mPushConnectSucceed = true;
    public boolean mPlayerSucceed = true;
    public boolean mIMConnectSucceed = true;
    public LiveRedPacketInfo mLiveRedPacketInfo;
    public LiveResourceAdapter mLiveResourceAdapter;
    public PubAdapter mPubAdapter;
    public SendGiftDialog sendGiftDialog;

    public UserBase userBase;
    /**
     * isNewUserHint is passed into the gift dialog only when it is first built; both flags are
     * cleared at the end of every showGiftDialog call.
     */
    public boolean isNewUser;
    public boolean isNewUserHint;

    /**
     * Count passed to the audience dialog each time it is shown.
     */
    public long mAudienceCount;
    /**
     * When mAnchor is null, showAnchorInfo treats the logged-in user as the anchor.
     */
    public Anchor mAnchor;

    /**
     * Shared row-click handler, handed to AudienceDialog; clicks flagged by isFastClick are
     * dropped, others open the profile of the tapped uid in the current live.
     */
    public OnUserClickListener onUserClickListener  = new OnUserClickListener() {
        @Override
        public void onUserClick(long uid) {
            if (isFastClick()) {
                return;
            }
            showProfileDialog(getLiveId(),false,uid);
        }
    };

    public AudienceDialog audienceDialog;

    public ContributionDialog mContributionDialog;
    public RedPacketDialog mRedPacketDialog;

    /**
     * Resource entries matched by url; the "gift" and "news" entries are found by exact string
     * match.
     */
    public List<LiveResourceInfo> mLiveResourceData;

    /**
     * isBlack reaches SendGiftDialog only through its constructor, so a change after the dialog
     * exists does not reach it.
     */
    public boolean isBlack = false;

    public UserMoreDialog dialog;

    public CommDialog commDialog;

    /**
     * mPk picks the PK layout sizes in setFontIsMax; mPkId, 0 by default, identifies the PK for
     * the contribution dialog.
     */
    public boolean mPk = false;
    public long mPkId = 0;

    /**
     * Builds the gift dialog once and wires its listeners. On every call it hides the progress
     * view, sets the banner from isShowBanner, asks the dialog to show for the given anchor, and
     * sends a LIVE_SEND_GIFT_PROMPT payload over IM on the ack topic for the current user and
     * live.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private void showGiftDialog(long anchorUid, String anchorName) {
        pushOpenRommGift();
        if (sendGiftDialog == null) {
            User user = UserManager.getInstance().getUser();
            // Uid falls back to 0 when no user is loaded; the trailing flags are fixed at this
            // first build.
            sendGiftDialog = new SendGiftDialog(this.mHost, true,user == null ? 0 :user.getUid(),getLiveId(),0,1,true,isNewUserHint,isBlack);
            sendGiftDialog.setLiveSendGiftSuccessToListener(new SendGiftDialog.LiveSendGiftSuccessToListener() {
                @Override
                public void sendSuccess(GiftSend giftSend) {
                    // Only sends that carry a live gift are forwarded to onReceiveGift.
                    if (giftSend != null && giftSend.getLiveGift() != null) {
                        onReceiveGift(giftSend.getLiveGift());
                    }
                }

                @Override
                public void luckGiftSuccess(GiftSend giftSend) {
                    // A lucky gift first shows the super red dialog with its gold amount, then
                    // starts the SVGA animation.
                    showSuperRedDialog(giftSend.getLiveGift().getLuckGoldNum());
                    startSVGAAnimation();
                }
            });
            sendGiftDialog.setSendProgressListener(new SendGiftDialog.SendProgressListener() {
                @Override
                public void accountChange(Account account) {
                    // The progress view can be null once the view is gone, so each callback checks
                    // it before use.
                    if(sendGiftProgress!=null) {
                        sendGiftProgress.changeAccount(account);
                    }
                }

                @Override
                public void show(boolean show) {
                    if (LiveFragment.this.sendGiftProgress != null) {
                        // The banner is hidden while the progress view shows the dialog's current
                        // gift, account and chosen quantity index.
                        if (show){
                            sendGiftProgress.setVisibility(View.VISIBLE);
                            liveBanner.setVisibility(View.GONE);
                            sendGiftProgress.show(sendGiftDialog.currentGift,
                                    sendGiftDialog.account,sendGiftDialog.giftNumIndex);
                        }else {
                            // On hide the banner comes back only when isShowBanner is set.
                            if (isShowBanner) {
                                liveBanner.setVisibility(View.VISIBLE);
                            } else {
                                liveBanner.setVisibility(View.GONE);
                            }
                            sendGiftProgress.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onProgress(int current, int max) {
                    if (sendGiftProgress != null) {
                        sendGiftProgress.changeProgress(max);
                    }
                }
            });
        }
        // Resets the progress view before each show, so none is left over from an earlier round.
        sendGiftProgress.setVisibility(View.GONE);
        if (isShowBanner) {
            liveBanner.setVisibility(View.VISIBLE);
        } else {
            liveBanner.setVisibility(View.GONE);
        }
        User user = UserManager.getInstance().getUser();
        // The dialog gets the anchorUid argument, while the IM prompt below uses getAnchorUid().
        sendGiftDialog.judgeShow(anchorUid,anchorName,getLiveId());
        // The prompt carries only its type and the anchor uid, serialized with Gson.
        PayloadWrapper payloadWrapper = new PayloadWrapper();
        payloadWrapper.setPayloadType(PayloadType.LIVE_SEND_GIFT_PROMPT);
        payloadWrapper.setAnchorUid(getAnchorUid());
        String json = GsonTools.toJson(payloadWrapper);
        IMClient.send(new LiveAckTopic(user.getUid(), getLiveId()), json);
        isNewUser = false;
        isNewUserHint = false;
    }

    /**
     * Built once with the anchor uid and PK id of that moment, but judgeShow gets the current
     * mPkId on every call.
     */
    private void showContributionDialog() {
        if (mContributionDialog == null) {
            mContributionDialog = new ContributionDialog(mHost,getAnchorUid(),mPkId);
        }
        mContributionDialog.judgeShow(mPkId);
    }

    /**
     * Any attached previous instance is dismissed and a fresh one created, so only one half-screen
     * message fragment sits under this tag.
     */
    private void showChatMsgDialog() {
        if (msgFragmentHalf != null && msgFragmentHalf.isAdded()) {
            msgFragmentHalf.dismiss();
        }
        msgFragmentHalf = MsgFragmentHalf.newInstance(true);
        msgFragmentHalf.show(getChildFragmentManager(), "msgFragmentHalf");
    }

    public MsgFragmentHalf msgFragmentHalf;

    private  void showBeautySettingDialog() {
        // A new beauty dialog instance is created on every call.
        new BeautySettingDialog().show(getChildFragmentManager(), "beautySettingDialog");
    }

    /**
     * With no anchor loaded, the logged-in user's short id, liang number, name and avatar fill the
     * anchor area; an anchor without a user base leaves it unchanged.
     */
    private void showAnchorInfo() {
        if (mAnchor == null) {
            /*调用本端用户信息*/
            User user = UserManager.getInstance().getUser();
            setAnchor(user.getShortId(), user.getLiangNum(),
                    user.getName(), user.getAvatar());
        } else {
            /*调用主播信息*/
            UserBase userBase = mAnchor.getUserBase();
            if (userBase != null) {
                setAnchor(userBase.getShortId(), userBase.getLiangNum(),
                        userBase.getName(), userBase.getAvatar());
            }
        }
    }

    /**
     * Both anchor columns and the VS image are made visible first. When show is true the VS
     * animation starts; when false, the image's animation is cleared and the image hidden. The
     * audience frames and ivPkVs are hidden in both cases.
     */
    private void showAnchorsInfoView(boolean show) {
        llVsAnchorLeft.setVisibility(View.VISIBLE);
        llVsAnchorRight.setVisibility(View.VISIBLE);
        fbvPkVs.setVisibility(View.VISIBLE);
        if (show) {
            initVSAnim();
        } else {
            fbvPkVs.clearAnimation();
            fbvPkVs.setVisibility(View.GONE);
        }
        flAudienceA.setVisibility(View.GONE);
        flAudienceB.setVisibility(View.GONE);
        ivPkVs.setVisibility(View.GONE);

    }

    /**
     * 放大缩小字幕
     */
    private void setFontIsMax(boolean isMax) {
        // Switches the chat panel between enlarged and normal. Enlarged spans the screen width
        // minus 20dp of side margins, is 280dp tall and uses font 25. Normal keeps a 110dp right
        // margin, so width is screen width minus 120dp, the panel is 230dp in PK or 340dp
        // otherwise, and font is 14.
        RelativeLayout.LayoutParams lyp=(RelativeLayout.LayoutParams)livePubRl.getLayoutParams();
        RelativeLayout.LayoutParams rv=(RelativeLayout.LayoutParams)livePubRv.getLayoutParams();
        // Read before the params change; a height of 0 means the list is collapsed or not laid
        // out, and the branches below then keep it at 0 instead of giving it a size.
        int mHeight = livePubRv.getHeight();
        if (isMax) {
            // The height field is also updated here; in normal PK mode it becomes the fixed 186.
            height = DensityUtil.getScreenHeight() - DensityUtil.dp2px(110) - DensityUtil.dp2px(60) - DensityUtil.getScreenHeight() * 16 / 9;
            lyp.setMargins(DensityUtil.dp2px2(10), 0, DensityUtil.dp2px2(10),
                    DensityUtil.dp2px2(50));
            lyp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(20);
            lyp.height = DensityUtil.dp2px2(280);
            rv.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(20);
            if (mHeight > 0) {
                // List heights: 236dp when enlarged, 186dp in normal PK mode, 260dp in normal
                // mode.
                rv.height = DensityUtil.dp2px2(236);
            } else {
                rv.height = 0;
            }
            mPubAdapter.setFontSize(25);
        } else {
            if (mPk) {
                height = 186;
                lyp.height = DensityUtil.dp2px2(230);
            } else {
                height = DensityUtil.getScreenHeight() - DensityUtil.dp2px(110) - DensityUtil.dp2px(60) - DensityUtil.getScreenHeight() * 16 / 9;
                lyp.height = DensityUtil.dp2px2(340);
            }
            lyp.setMargins(DensityUtil.dp2px2(10), 0, DensityUtil.dp2px2(110),
                    DensityUtil.dp2px2(50));
            lyp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(120);
            if (mHeight > 0) {
                if (mPk) {
                    rv.height = DensityUtil.dp2px2(186);
                } else {
                    rv.height = DensityUtil.dp2px2(260);
                }
            } else {
                rv.height = 0;
            }
            mPubAdapter.setFontSize(14);
        }
        // New params are applied first, then the adapter is refreshed so existing rows pick up the
        // new font size.
        livePubRl.setLayoutParams(lyp);
        livePubRv.setLayoutParams(rv);
        mPubAdapter.notifyDataSetChanged();

    }

    /**
     * Starts at 186, the same value the normal PK branch assigns.
     */
    public int height = 186;
    /**
     * Delegates straight to startCountdown with the PK id and time.
     */
    private void setPKView(long pkId,int mill) {
        startCountdown(pkId,mill);
    }

    /**
     * True only when the resource list holds an entry whose url is exactly "gift"; a null list
     * gives false.
     */
    private boolean showGiftPop() {
        if (mLiveResourceData == null) {
            return false;
        }
        for (LiveResourceInfo info : mLiveResourceData) {
            if ("gift".equals(info.getUrl())) {
               return true;
            }
        }
        return false;
    }

    /**
     * When it equals 1 as a bitrate slide starts, a 15000 ms timer is started through
     * createChangeBitrateTime.
     */
    public int showStatus;

    /**
     * Needs entry data to read the live id from the live chain; the dialog is reused and shares
     * onUserClickListener.
     */
    private void showAudienceDialog() {
        if (mLiveEntryData == null)
            return;
        long liveId = mLiveEntryData.getLiveFull().getLive().getLiveId();
        if (audienceDialog == null) {
            audienceDialog = new AudienceDialog(mHost, onUserClickListener);
        }
        audienceDialog.judgeShow(mAudienceCount, liveId, getAnchorUid());
    }

    /**
     * Slides the view horizontally over 300 ms through three keyframes: closing moves 0, then
     * 100dp, then its own width to the right; opening moves from minus width through minus 100dp
     * to 0. Width comes from the current layout, so an unmeasured view has width 0.
     */
    private void showChangeBitrateView(final View view, final boolean isClose) {
        int width = view.getWidth();
        ObjectAnimator objectAnimator = null;
        if (isClose) {
             objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, DensityUtil.dp2px(100), width);
        } else {
             objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -width, -DensityUtil.dp2px(100), 0);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The timer starts when the slide begins, not when it ends.
                if (showStatus == 1) {
                    createChangeBitrateTime(15000);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * 重连提示文字展示
     */
    private void showConnectTips() {
        // The tip is hidden only when push, player and IM all report success.
        if (mPushConnectSucceed && mPlayerSucceed && mIMConnectSucceed) {
            liveReconnectTv.setVisibility(View.GONE);
        } else {
            liveReconnectTv.setVisibility(View.VISIBLE);
            liveReconnectTv.setText(R.string.network_reconnect);
            liveReconnectTv.setBackgroundResource(R.drawable.bg_reconnect_msg);
        }
    }

    /**
     * 主播未关注时弹出关注引导
     */
    private void showFollowGuidDialog() {
        // Shows only when the anchor, its user base and its relation are all known and the
        // relation says not followed; an unknown relation shows nothing.
        if (mAnchor != null && mAnchor.getUserBase() != null && mAnchor.getRelation() != null
                && !mAnchor.getRelation().follow()) {
            LiveFollowGuideDialog followGuideDialog = LiveFollowGuideDialog.newInstance(mAnchor.getUserBase().getAvatar(),
                    mAnchor.getUserBase().getName());
            // Tapping follow dismisses the guide, allowing state loss, then calls followAnchor.
            followGuideDialog.setFollowListener(() -> {
                followGuideDialog.dismissAllowingStateLoss();
                followAnchor();
            });
            followGuideDialog.show(getChildFragmentManager(), "liveFollowGuideDialog");
        }
    }

    /**
     * 确认退出当前直播间
     */
    private void showGoOutLiveDialog() {
        // The confirm dialog is reused. Confirming dismisses it and exits only when the host is
        // LivePlayActivity; the cancel side has no listener.
        if (commDialog == null) {
            commDialog = new CommDialog(mHost);
        }
        commDialog.showDialogComm(view -> {
            commDialog.dismiss();
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                ((LivePlayActivity) getActivity()).exitLive();
            }
        }, R.string.change_live_please_out, null, R.string.cancel, R.string.sure, R.string.remind);
    }

    private void setLoadingStatus(AppCompatImageView view, boolean isLoading) {
        // The light_animation runs with a linear interpolator so the spin keeps a constant speed;
        // passing false clears it.
        if (isLoading) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.light_animation);
            animation.setInterpolator(new LinearInterpolator());
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }


    private void setLiveChatFlStatus(List<LiveResourceInfo> list) {
        // Only when isSetNews says the list has a news entry does it subscribe to the unread
        // count, with this fragment as lifecycle owner.
        boolean isNews = isSetNews(list);
        if (isNews) {
            // The subscription is posted to the Handler's looper, so it runs after the current
            // message is handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    UnreadCountLiveData.getInstance().observe(LiveFragment.this, integer -> {
                        setNewsUnNum(integer);
                    });
                }
            });
        }


    }

    /**
     * Casts the payload to LivePKMVPReal. If it has a user, the contribution list is fetched for
     * that uid with true and 3. The user, which may be null, then goes to setMvpView of whichever
     * host activity type matches.
     */
    private void setMvp(PayloadWrapper payloadWrapper) {
        LivePKMVPReal livePKMVP = (LivePKMVPReal) payloadWrapper.getPayload();
        if (livePKMVP != null) {
            UserBase userBase = livePKMVP.getUser();
            if(userBase!=null) {
               fetchContributionList(userBase.getUid(),true,3);
            }
            if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                ((LivePushActivity) getActivity()).setMvpView(userBase);
            }
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                ((LivePlayActivity) getActivity()).setMvpView(userBase);
            }

        }
    }


    /**
     * 设置显示消息未读数
     */
    private void setNewsUnNum(int count) {
        // A null resource list is ignored; otherwise the count is written onto every "news" entry
        // and the whole list is pushed back into the adapter.
        if (mLiveResourceData == null) {
            return;
        }
        for(LiveResourceInfo info : mLiveResourceData) {
            if ("news".equals(info.getUrl())) {
                info.setUnreadCount(count);

            }
        }
        if (mLiveResourceAdapter != null) {
          mLiveResourceAdapter.setNewData(mLiveResourceData);
        }
    }

    /**
     * Red packet views: rlyRes shows progress, rlyRes01 a countdown, rlyRes02 the status 2 or
     * expired state.
     */
    @BindView(R.id.rl_res_01)
    public RelativeLayout rlyRes01;

    @BindView(R.id.rl_res)
    public RelativeLayout rlyRes;

    @BindView(R.id.pb_bar)
    public ProgressBar pbBar;

    @BindView(R.id.tv_progress)
    public TextView tvProgress;

    @BindView(R.id.rl_res_02)
    public RelativeLayout rlyRes02;


    @BindView(R.id.tv_num)
    public TextView tvRedNum;

    @BindView(R.id.tv_num_01)
    public TextView tvRedNum01;
    /**
     * 设置红包
     */
    private void setRedPacketData(LiveRedPacketInfo liveRedPacketInfo) {
        // Null info or disabled red packets are ignored. Otherwise the info is stored and synced
        // into an open dialog.
        if (liveRedPacketInfo == null || !isShowRedPacket) {
            return;
        }
        mLiveRedPacketInfo = liveRedPacketInfo;
        if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
            mRedPacketDialog.synchronizationData(mLiveRedPacketInfo);
        }
        // With a count of 0 or more, all three panels are hidden first, then one is shown by
        // status: 2 shows rlyRes02, 0 the progress panel, 1 the countdown. Any other status leaves
        // all hidden.
        if (mLiveRedPacketInfo.getCount() >= 0) {
            rlyRes01.setVisibility(View.GONE);
            rlyRes02.setVisibility(View.GONE);
            rlyRes.setVisibility(View.GONE);
            if (mLiveRedPacketInfo.getStatus() == 2) {
                rlyRes02.setVisibility(View.VISIBLE);
            } else if (mLiveRedPacketInfo.getStatus() == 0) {
                rlyRes.setVisibility(View.VISIBLE);
                tvProgress.setText(mLiveRedPacketInfo.getProgress() + "");
                pbBar.setProgress(mLiveRedPacketInfo.getProgress());

                // The badge text size follows the formatted count's length: one character gives 9,
                // two give 7, longer gives 6; an empty string makes the count view invisible.
                String redPacketNumber = StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount());
                if (!TextUtils.isEmpty(redPacketNumber)){
                    if (redPacketNumber.length()==1){
                        tvRedNum01.setTextSize(9);
                    }else if (redPacketNumber.length()==2){
                        tvRedNum01.setTextSize(7);
                    }else {
                        tvRedNum01.setTextSize(6);
                    }
                    tvRedNum.setText(StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount()));
                    tvRedNum.setVisibility(View.VISIBLE);
                }else {
                    tvRedNum.setVisibility(View.INVISIBLE);
                }
            } else if (mLiveRedPacketInfo.getStatus() == 1) {
                // The countdown is padded by 1000 ms, so time above 1000 means a countDown above
                // 0. For example countDown 5000 starts a 6000 ms timer, while countDown 0 falls
                // through to rlyRes02.
                long time = mLiveRedPacketInfo.getCountDown() + 1000;
                if (time > 1000) {
                    rlyRes01.setVisibility(View.VISIBLE);
                    createTime(time);
                    String redPacketNumber = StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount());
                    if (!TextUtils.isEmpty(StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount()))){
                        if (redPacketNumber.length()==1){
                            tvRedNum01.setTextSize(9);
                        }else if (redPacketNumber.length()==2){
                            tvRedNum01.setTextSize(7);
                        }else {
                            tvRedNum01.setTextSize(6);
                        }
                        tvRedNum01.setText(StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount()));
                        tvRedNum01.setVisibility(View.VISIBLE);
                    }else {
                        tvRedNum01.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rlyRes02.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A negative count hides all three red packet panels.
            rlyRes01.setVisibility(View.GONE);
            rlyRes02.setVisibility(View.GONE);
            rlyRes.setVisibility(View.GONE);
        }
    }

}
