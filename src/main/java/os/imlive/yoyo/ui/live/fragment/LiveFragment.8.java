/*
 * Runs the in-room overlay of a live stream for both the broadcaster and viewer screens: it sizes
 * and animates the public chat list, runs PK countdowns, barrage and entry animations, and opens
 * share, red-packet and "more" dialogs. Delayed work goes through message codes that
 * handleMessageInfo dispatches on the handler inherited from BaseFragment, and one code re-posts
 * itself to form a polling loop. The role comes from isAnchor and from whether the host is a
 * LivePushActivity or a LivePlayActivity, which decides where share data comes from and how a
 * timed exit ends the room. Main-thread EventBus subscribers forward CDN add and delete requests
 * to PKViewModel and close the anchor dialog. adjustPubHeight and startPubView share the layout
 * state in height, mPk and intoLive.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.data.model.CountDownTimerType;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.event.AgoraCDNEvent;
import os.imlive.yoyo.data.model.event.DismissCameraEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.dialog.AnchorMoreDialog;
import os.imlive.yoyo.ui.live.dialog.ShareLiveDialog;
import os.imlive.yoyo.ui.live.dialog.SuperRedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.widget.CenterMultipleView500;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.PKViewModel;

public class LiveFragment extends BaseFragment {
    /**
     * Message codes for the switch in handleMessageInfo. All of them share that one switch, so
     * each value must stay distinct.
     */
    private static final int MSG_CHECK_ONLINE = 100;
    private static final int MSG_FETCH_DATA = 101;
    private static final int MSG_FETCH_LIVE_INFO = 102;
    private static final int MSG_SHOW_FOLLOW_DIALOG = 1;

    private static final int MSG_SHOW_COUNT_DOWN = 105;
    private static final int MSG_LIVE_LIST_TO_BOTTOM = 106;
    private static final int MSG_START_ENTER_ANIMATION = 107;
    private static final int MSG_ROLL_BARRAGE = 108;

    @BindView
    public LinearLayout llyRedpackTop;

    @BindView
    public RecyclerView livePubRv;

    @BindView
    public RelativeLayout livePubRl;
    @BindView
    public RelativeLayout giftRewardAnimationRl;

    @BindView
    public GlobalBarrage globalBarrage;

    @BindView
    public EnterLiveAnimationView enterAnimation;

    @BindView
    public SVGAImageView svgView;
    @BindView
    public LinearLayout llyChangeBitrateCenter;

    @BindView
    public LinearLayout llyChangeBitrateSuccess;

    @BindView
    public TextView mTvTimertask;
    /**
     * Host activity used as the lifecycle owner for LiveData observers, as the context for created
     * views and dialogs, and for its fragment manager. It must be set before showVipAnimation,
     * showWarnDialog, showSuperRedDialog or any view-model call runs.
     */
    public FragmentActivity mHost;
    public Anchor mAnchor;

    @BindView
    public TextView tvCommunicate;

    @BindView
    public AppCompatTextView tv30Seconds;

    /**
     * The PK countdown currently ticking. MSG_SHOW_COUNT_DOWN cancels it before creating a new
     * one, so only one countdown updates the timer views at a time.
     */
    public TimerCountPK mTimerCountPK;
    /**
     * Cancelled in changeBitrateSuccess before createChangeBitrateTime builds the next one.
     */
    public CountDownTimer mChangeBitrateTimer;
    /**
     * Scanned by showUserGiftPop. A null list counts as having no new-user gift.
     */
    public List<LiveResourceInfo> mLiveResourceData;
    public LiveResourceInfo mResourceData;
    /**
     * Re-entry guard for getTrueLoveUrl. It is cleared inside the response callback whether or not
     * the request succeeded.
     */
    public boolean isGetTrueLoveUrl;
    public CommDialog commDialog;
    public UserMoreDialog dialog;
    public AnchorMoreDialog mAnchorMoreDialog;
    public LiveViewModel mLiveViewModel;
    public PKViewModel mPKViewModel;
    public PubAdapter mPubAdapter;
    public SVGAParser mSVGAParser;

    public int height1;
    public int height2;
    public int height3;

    /**
     * mPk selects the PK sizes in adjustPubHeight, and mPkId is sent with the CDN add request.
     * intoLive is a one-shot flag that startPubView consumes.
     */
    public boolean mPk = false;
    public long mPkId = 0L;
    public boolean isAnchor = false;
    public boolean intoLive = false;
    /**
     * Target chat-list height read by startPubView, which passes it through dp2px. adjustPubHeight
     * overwrites it.
     */
    public int height = 186;

    public int showStatus; // 3恢复成功
    public CountDownTimer mExitLiveCountDownTimer;
    public SuperRedPacketDialog mSuperRedPacketDialog;
    /**
     * MSG_FETCH_DATA skips its fetch when less than 5000 ms have passed since this timestamp.
     * While it is 0 the difference is always large, so the fetch runs.
     */
    public long currentMillis = 0;

    /**
     * Takes the invite link from the host activity (the push screen for the anchor, the play
     * screen for a viewer). When that activity has none, it falls back to a fixed preview link and
     * builds the text from the anchor's name and short uid.
     */
    private void showShareDialog() {
        pushClickRoomShare();
        InviteShareLinkInfo inviteShareLinkInfo = null;

        if (isAnchor) {
            if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                inviteShareLinkInfo = ((LivePushActivity) getActivity()).inviteShareLinkInfo;
            }
        } else {
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                inviteShareLinkInfo = ((LivePlayActivity) getActivity()).inviteShareLinkInfo;
            }
        }


        if (inviteShareLinkInfo != null) {
            ShareInfo shareBean = new ShareInfo();
            shareBean.setShareImage(getCover());
            shareBean.setShareContent(inviteShareLinkInfo.getShareContent());
            String shareLink = inviteShareLinkInfo.getShareLink();
            // Chooses the separator by whether the link already has a query. For example, with uid
            // 5 and anchor 9, "a/b" becomes "a/b?uid=5&anchorUid=9" and "a/b?x=1" becomes
            // "a/b?x=1&uid=5&anchorUid=9".
            if (shareLink.contains("?")) {
                shareLink = shareLink + "&uid=" + getMyUid() + "&anchorUid=" + getAnchorUid();
            } else {
                shareLink = shareLink + "?uid=" + getMyUid() + "&anchorUid=" + getAnchorUid();
            }
            shareBean.setShareLink(shareLink);
            shareBean.setShareTitle(inviteShareLinkInfo.getShareTitle());
            ShareLiveDialog shareLiveDialog = ShareLiveDialog.newInstance(shareBean, getAnchorUid());
            shareLiveDialog.show(getChildFragmentManager(), "shareLiveDialog");

        } else {
            ShareInfo shareBean = new ShareInfo();
            shareBean.setShareImage(getCover());
            shareBean.setShareContent(buildShareContent(getAnchorName(), getAnchorShortUid()));
            shareBean.setShareLink("https://m.share.example/live/preview.html?uid=" + getMyUid() + "&anchorUid=" + getAnchorUid());
            shareBean.setShareTitle("这个主播太秀了，大家一起看~");
            ShareLiveDialog shareLiveDialog = ShareLiveDialog.newInstance(shareBean, getAnchorUid());
            shareLiveDialog.show(getChildFragmentManager(), "shareLiveDialog");
        }


    }

    /**
     * Dismisses a red-packet dialog that is still attached before creating a new one, so only one
     * is shown. It goes on the activity's fragment manager, not the child manager.
     */
    private void showSuperRedDialog(long packetId) {
        if (mSuperRedPacketDialog != null && mSuperRedPacketDialog.isAdded()) {
            mSuperRedPacketDialog.dismiss();
        }

        mSuperRedPacketDialog = new SuperRedPacketDialog();
        mSuperRedPacketDialog.setData(packetId);
        mSuperRedPacketDialog.show(mHost.getSupportFragmentManager(), "redPacketDialog");
    }

    /**
     * Returns true as soon as one resource entry has the url "new_user_gift". It returns false for
     * a null or non-matching list.
     */
    private boolean showUserGiftPop() {
        if (mLiveResourceData == null) {
            return false;
        }
        boolean userGiftPop = false;

        for (LiveResourceInfo liveResourceInfo : mLiveResourceData) {
            if ("new_user_gift".equals(liveResourceInfo.getUrl())) {
                userGiftPop = true;
                break;
            }
        }
        return userGiftPop;
    }

    private void showUserMoreDialog() {
        // The dialog is built only when the resource has at least one child. Any earlier dialog is
        // dismissed before the field is replaced.
        if (this.mResourceData != null && mResourceData.getChildren().size() != 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new UserMoreDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mResourceData);

            dialog.setArguments(bundle);
            // The listener is attached and the dialog shown only while the activity is alive and
            // not finishing. Otherwise the new dialog is created but never shown.
            if (getActivity() != null && !getActivity().isFinishing()) {

                dialog.setOnUserMoreClickListener(new UserMoreDialog.OnUserMoreClickListener() {
                    @Override
                    public void mountClick() {
                    }

                    @Override
                    public void onShareClick() {
                        showShareDialog();
                    }

                    @Override
                    public void onActivityClick(String url) {
                        showActivityDialog(url);
                        pushRoomGoldenEggs();
                    }

                    @Override
                    public void onTaskClick() {
                        showLiveTaskDialog();
                    }
                });
                dialog.show(getChildFragmentManager(), "anchorMoreDialog");
            }
        }
    }

    /**
     * Expects the wrapper's payload to be a LiveGiftWorld. Each call adds a new multiplier view to
     * giftRewardAnimationRl, centred horizontally 121dp from its top, and then starts that view's
     * animation with the payload's multiple.
     */
    private void showVipAnimation(PayloadWrapper wrapper) {
        LiveGiftWorld payload = (LiveGiftWorld) wrapper.getPayload();
        CenterMultipleView500 multiple = new CenterMultipleView500(mHost);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = DensityUtil.dp2px(121);
        giftRewardAnimationRl.addView(multiple, params);

        multiple.startAnimation(mHost, payload.getMultiple(), payload);
    }

    /**
     * Creates one CommDialog lazily and reuses it for every warning.
     */
    private void showWarnDialog(String msg2) {
        if (commDialog == null) {
            commDialog = new CommDialog(mHost);
        }
        commDialog.showOneButtonDialog(msg2, getString(R.string.sure), getString(R.string.remind), null);
    }

    /**
     * Cancels any running exit timer first, so each call restarts the full 20 seconds. Ticks are
     * ignored. When the timer finishes, a broadcaster host goes off air through liveOff(true,
     * true, true) and a viewer host calls exitLive.
     */
    private void startExitLiveCountDown() {
        if (mExitLiveCountDownTimer != null) {
            mExitLiveCountDownTimer.cancel();
        }

        mExitLiveCountDownTimer = new CountDownTimer(20 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                    ((LivePushActivity) getActivity()).liveOff(true, true, true);
                }
                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                    ((LivePlayActivity) getActivity()).exitLive();
                }
            }
        }.start();
    }

    private void startNewLiveRoom(UserInfo data) {
        // The host must be a LivePlayActivity. The cast fails for any other activity.
        LivePlayActivity act = (LivePlayActivity) getActivity();
        if (act != null) {
            // Clears the host's animations first. Then it builds an Anchor from the UserInfo's
            // base, live and relation data, reloads this fragment and the activity with it, and
            // finally fetches the PK anchor info.
            act.clearAnim();

            Anchor anchor = new Anchor();
            anchor.setUserBase(data.getUserBase());
            anchor.setLive(data.getLive());
            anchor.setRelation(data.getRelation());
            reLoad(anchor);
            act.reLoad(anchor);
            fetchPKAnchorsInfo(true, true);
        }
    }


    private void startRedpackTopView() {
        int[] location = new int[2];
        llyRedpackTop.getLocationInWindow(location);
        // Slides the banner 44dp to the right over one second and repeats without end. The end
        // listener hides the say-hello view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llyRedpackTop, "translationX", 0, DensityUtil.dp2px(44));
        animator.setRepeatCount(-1);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(animator);
        scaleSet.setDuration(1000L);
        scaleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideCloseSayHelloView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleSet.start();
    }

    // Pads the contribution list to three entries with empty placeholders
    private void vsAdapterTemp(List<PKContribution> list, AppCompatImageView emptyView, boolean showEmpty) {
        // The list must be mutable, because placeholders are appended to it. For example, a list
        // of size 1 gets two empty entries and ends at three. The empty view is visible only when
        // the list started empty and showEmpty is true. Lists of three or more are left as they
        // are.
        int size = list.size();
        if (size == 0) {
            for (int i = 0; i < 3; i++) {
                PKContribution contribution = new PKContribution();
                contribution.setUser(new UserBase());
                list.add(contribution);
            }
            if (showEmpty) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else if (size == 1) {
            for (int i = 0; i < 2; i++) {
                PKContribution contribution = new PKContribution();
                contribution.setUser(new UserBase());
                list.add(contribution);
            }
            emptyView.setVisibility(View.GONE);
        } else if (size == 2) {
            PKContribution contribution = new PKContribution();
            contribution.setUser(new UserBase());
            list.add(contribution);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the viewer's own uid when no anchor has been set.
     */
    public long getAnchorUid() {
        if (mAnchor == null) {
            return getMyUid();
        }
        return mAnchor.getUserBase().getUid();
    }

    /**
     * Returns 0 when no user is logged in.
     */
    public long getMyUid() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            return user.getUid();
        }
        return 0L;
    }

    public int getHeight1() {
        return height1;
    }

    public int getHeight2() {
        return height2;
    }

    public int getHeight3() {
        return height3;
    }

    /**
     * The h5 branch changes nothing unless height is positive. It then sets the container to
     * height minus 14dp and to the screen width minus 120dp, and widens the list to the screen
     * width minus 20dp. In the other branch, PK mode reserves 66dp below height (for example, if
     * 66dp is 198px, a height of 900 gives 702). Outside PK, the container is fixed at 304dp and
     * height becomes 260.
     */
    public void adjustPubHeight(boolean h5, int height) {
        RelativeLayout.LayoutParams rlm = (RelativeLayout.LayoutParams) livePubRl.getLayoutParams();
        RelativeLayout.LayoutParams pubParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        // Read before any change. A zero height means the list has not yet been expanded, so it
        // stays at 0 and is not given its full size early.
        int pubHeight = livePubRv.getHeight();
        if (h5) {
            if (height > 0) {
                this.height = height - DensityUtil.dp2px(14);
                rlm.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(120);
                rlm.height = height - DensityUtil.dp2px(14);
                pubParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(20);
                if (pubHeight > 0) {
                    pubParams.height = DensityUtil.dp2px2(306);
                } else {
                    pubParams.height = 0;
                }
            }
        } else {
            if (mPk) {
                if (height > 0) {
                    this.height = height - DensityUtil.dp2px(66);
                    rlm.height = height - DensityUtil.dp2px(66);
                }
            } else {
                this.height = 260;
                rlm.height = DensityUtil.dp2px2(304);
            }
            rlm.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(120);
            if (pubHeight > 0) {
                if (mPk) {

                    pubParams.height = DensityUtil.dp2px2(186);
                } else {
                    pubParams.height = DensityUtil.dp2px2(260);
                }
            } else {
                pubParams.height = 0;
            }
        }
        livePubRl.setLayoutParams(rlm);
        livePubRv.setLayoutParams(pubParams);
    }

    /**
     * Runs only once per set intoLive, because it clears the flag immediately. The expansion
     * starts 500 ms later on a new Handler and grows the list's height from 0 to dp2px(height)
     * over 400 ms. At the halfway point with height 186, the list is (int)(0.5 * dp2px(186)) tall.
     */
    private void startPubView() {
        if (!intoLive) {
            return;
        }
        intoLive = false;
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The update can arrive after the views are unbound, so each frame checks the list
                // again.
                if (livePubRv != null) {
                    float currentValue = (float) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) (currentValue * DensityUtil.dp2px(height));
                    livePubRv.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The adapter is refreshed only after the expansion ends, so the full list appears
                // at its final height.
                if (mPubAdapter != null) {
                    mPubAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                valueAnimator.start();
            }
        }, 500);

    }

    private void startSVGAAnimation() {
        if (svgView == null) {
            return;
        }
        // Decodes the red-packet animation from assets asynchronously. svgView is checked again in
        // the callback because the view may be gone by then. mSVGAParser must already be
        // initialised. Decode errors are ignored.
        mSVGAParser.decodeFromAssets("svga/red_packet_land.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (svgView != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgView.setImageDrawable(drawable);
                    svgView.f();
                }
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agoraCDN(AgoraCDNEvent event) {
        if (event == null) {
            return;
        }
        // Type 0 asks PKViewModel to add the CDN for the current mPkId, and type 1 asks it to
        // delete. Any other type does nothing.
        if (event.type == 0) {
            mPKViewModel.agoraCDNAdd(mPkId).observe(mHost, response -> response.succeed());
        } else if (event.type == 1) {
            mPKViewModel.agoraCDNDelete().observe(mHost, response -> response.succeed());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissCamera(DismissCameraEvent event) {
        if (event == null) {
            return;
        }

        if (mAnchorMoreDialog != null) {
            mAnchorMoreDialog.dismiss();
        }
    }

    /**
     * Switches the bitrate banner from "changing" to "success" and replaces any running timer with
     * a new 3000 ms one. It records status 3 for that timer.
     */
    public void changeBitrateSuccess() {
        llyChangeBitrateCenter.setVisibility(View.GONE);
        llyChangeBitrateSuccess.setVisibility(View.VISIBLE);
        if (mChangeBitrateTimer != null) {
            mChangeBitrateTimer.cancel();
        }
        showStatus = 3;
        createChangeBitrateTime(3000L);
    }

    public void getTrueLoveUrl() {
        if (isGetTrueLoveUrl) {
            return;
        }
        isGetTrueLoveUrl = true;
        // Opens the returned URL only when the request succeeded and the URL is not empty.
        mLiveViewModel.getTrueLoveUrl().observe(mHost, response -> {
            if (response.succeed()) {
                CommonInfo data = response.getData();
                if (!TextUtils.isEmpty(data.getUrl())) {
                    PageRouter.jump(getActivity(), data.getUrl());
                }
            }
            isGetTrueLoveUrl = false;
        });
    }

    @Override
    public void handleMessageInfo(Message paramMessage) {
        super.handleMessageInfo(paramMessage);
        switch (paramMessage.what) {
            case MSG_SHOW_FOLLOW_DIALOG:
                showFollowGuidDialog();
                break;
            case MSG_CHECK_ONLINE: {
                checkOnlineTouch();
                // Re-posts itself every 7000 ms, so the online check keeps repeating until this
                // message is removed from commHandler.
                commHandler.sendEmptyMessageDelayed(MSG_CHECK_ONLINE, 7000L);
                break;
            }
            case MSG_FETCH_DATA: {

                // Throttles the contribution fetch to at most once per 5 seconds after
                // currentMillis. MSG_FETCH_LIVE_INFO below runs the same fetch without this check.
                if (System.currentTimeMillis() - currentMillis < 5000) {
                    break;
                }
                fetchContributionList(-1, false, 3);
                break;
            }
            case MSG_FETCH_LIVE_INFO:
                fetchContributionList(-1, false, 3);
                break;
            case MSG_LIVE_LIST_TO_BOTTOM:
                scrollToBottom(true);
                break;
            case MSG_SHOW_COUNT_DOWN: {
                CountDownTimerType countDownTimerType = (CountDownTimerType) paramMessage.obj;

                if (mTimerCountPK != null) {
                    mTimerCountPK.cancel();
                }
                // Runs for one second less than the time carried in the message and ticks every
                // second. For example, time 30000 gives a 29000 ms countdown.
                mTimerCountPK = new TimerCountPK(mHost, countDownTimerType.time - 1000L, 1000, mTvTimertask, this.tvCommunicate, countDownTimerType.type, tv30Seconds);
                mTimerCountPK.start();
            }
            break;
            case MSG_START_ENTER_ANIMATION:
                PayloadWrapper entity = (PayloadWrapper) paramMessage.obj;
                // Passes the wrapper to the entry animation view.
                enterAnimation.addEnterAnimation(entity);
                break;
            case MSG_ROLL_BARRAGE:
                // Each message moves the barrage up by 26dp. For example, if 26dp is 52px, a top
                // margin of 100 becomes 48. Repeated messages keep lowering the margin and can
                // make it negative.
                int barrageHeight = DensityUtil.dp2px(26);
                RelativeLayout.LayoutParams barrageLayout = (RelativeLayout.LayoutParams) globalBarrage.getLayoutParams();
                barrageLayout.setMargins(0, barrageLayout.topMargin - barrageHeight, 0, 0);
                globalBarrage.setLayoutParams(barrageLayout);
                break;
            default:
                break;
        }
    }
}
