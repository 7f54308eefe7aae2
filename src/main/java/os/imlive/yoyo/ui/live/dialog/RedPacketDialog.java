/*
 * Shows one live-room red packet in one of five panels (rly01 to rly05), chosen by the packet's
 * status, and lets a viewer who follows the anchor grab it. onCreateDialog binds the views, and
 * initView then loads either one packet or the room's current packet, depending on the ids given
 * to setData, so setData has to be called before the dialog is shown. Every load, push and grab
 * result goes through setRedPacketData or the grab handler. These hide the panels, show one, and
 * start a countdown or an animation. The host pushes follow state and fresh data in, and is called
 * back through OnGiftGivingListener.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.HashMap;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveRedPacketResultInfo;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.ProgressView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.CommonUtils;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.LiveViewModel;

/**
 * <p>红包弹窗</p>
 */
public class RedPacketDialog extends BaseDialog {

    @BindView(R.id.rly_top)
    public RelativeLayout rlyTop;
    @BindView(R.id.rly_01)
    public RelativeLayout rly01;
    @BindView(R.id.rly_02)
    public RelativeLayout rly02;
    @BindView(R.id.rly_03)
    public RelativeLayout rly03;
    @BindView(R.id.rly_04)
    public RelativeLayout rly04;
    @BindView(R.id.rly_05)
    public RelativeLayout rly05;
    @BindView(R.id.tv_reward_hint_05)
    public TextView tvRewardHint05;
    @BindView(R.id.tv_reward_hint_02)
    public TextView tvRewardHint02;
    @BindView(R.id.tv_reward_hint)
    public TextView tvRewardHint;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.tv_gift_giving_02)
    public TextView tvGiftGiving02;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_rob_hint)
    public TextView tvRobHint;
    @BindView(R.id.lly_gift_giving_01)
    public LinearLayout llyGiftGiving01;
    @BindView(R.id.lly_gift_giving_02)
    public LinearLayout llyGiftGiving02;
    @BindView(R.id.lly_amount)
    public LinearLayout llyAmount;
    @BindView(R.id.lly_fail)
    public LinearLayout llyFail;
    @BindView(R.id.lly_fail_result)
    public LinearLayout llyFailResult;
    @BindView(R.id.lly_result)
    public LinearLayout llyResult;
    @BindView(R.id.lly_rob)
    public RelativeLayout llyRob;
    @BindView(R.id.sdv_view_02)
    public SimpleDraweeView sdvView02;
    @BindView(R.id.pv_bar)
    public ProgressView pvBar;
    @BindView(R.id.tv_progress_05)
    public TextView tvProgress;
    @BindView(R.id.sdv_view_01)
    public SimpleDraweeView sdvView01;
    @BindView(R.id.sdv_open_center)
    public SimpleDraweeView sdvOpenCenter;
    /**
     * Returned by ButterKnife.bind; unbinding in onDestroyView resets the bound view fields, which
     * is why later callbacks test a view for null before touching it.
     */
    public Unbinder mUnbinder;
    public Window mWindow;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same LiveViewModel instance that
     * the hosting activity gets.
     */
    public LiveViewModel mLiveViewModel;
    /**
     * Set in onCreate and used to build the Dialog, the ViewModel and the loading dialog, so it is
     * null until onCreate has run.
     */
    public FragmentActivity context;
    public LoadingDialog mDialog;
    /**
     * At most one countdown runs; createTime cancels the previous timer, and onDestroy cancels the
     * current one.
     */
    public CountDownTimer mTimer;
    /**
     * Gates the grab button: when false, a tap on lly_rob only shows the follow hint toast.
     */
    public boolean mFollow;
    /**
     * Last packet shown by setRedPacketData; grab results overwrite its status with 2 or 3, which
     * makes synchronizationData ignore later pushes for it.
     */
    public LiveRedPacketInfo mLiveRedPacketInfo;

    /**
     * Live room id passed to every LiveViewModel request.
     */
    public long mLId = 0;
    /**
     * Packet id; 0 or less makes initView ask for the room's packet instead of a specific one.
     */
    public long mLrpId = 0;

    public OnGiftGivingListener onGiftGivingListener;

    /**
     * 关注或者去赠送去除监听
     */
    public interface OnGiftGivingListener {
        /**
         * 关注
         */
        void follow();
        /**
         * 点击送礼
         */
        void clickGiftGiving();
        /**
         * 刷新红包数据
         */
        void onRefreshRedPacket();

        /**
         * 同步数据
         */
        void synchronizationData(LiveRedPacketInfo liveRedPacketInfo);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here because onCreateDialog needs it to construct the Dialog before the views
        // exist.
        context = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.dialog_red_packet, null);
        // Binding must happen before initView, which reads pvBar, sdvView01 and the other bound
        // views.
        mUnbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(context, R.style.Dialog);

        // The Window returned here is kept in mWindow so that onStart can size it again later.
        mWindow = ParamUtils.initDialogWindow(dialog, view, false, false);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        // A dim amount of 0 leaves the live room behind the dialog undarkened.
        mWindow.setDimAmount(0f);

        // Starts the data request and the animated images; the result arrives later through
        // LiveData.
        initView();
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not keep running after the fragment is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the full-width, centred layout every time the dialog starts, not only at
        // creation.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Close buttons, tv_accept and tv_know just dismiss; lly_gift_giving_05 hands off to the
        // host's gift flow and dismisses; the two follow buttons ask the host to follow and keep
        // the dialog open so setFollowStatus can update it.
        switch (view.getId()) {
            case R.id.iv_close_01:
            case R.id.iv_close_02:
            case R.id.iv_close_03:
            case R.id.iv_close_04:
            case R.id.iv_close_05:
            case R.id.tv_accept:
            case R.id.tv_know:
                dismiss();
                break;
            case R.id.lly_rob:
                if (mFollow) {
                    // Drops rapid repeat taps so that only one grab request is sent.
                    if (CommonUtils.isMultipleClicks()) {
                        return;
                    }
                    // Hides the grab button and shows the opening animation at once; the result
                    // panel replaces it after the delayed grab response.
                    llyRob.setVisibility(View.GONE);
                    sdvOpenCenter.setVisibility(View.VISIBLE);
                    getRobRedPacket();
                } else {
                    FloatingApplication.getInstance().showToast(getString(R.string.follow_anchor_hint));
                }
                break;
            case R.id.lly_gift_giving_05:
                if (onGiftGivingListener != null) {
                    onGiftGivingListener.clickGiftGiving();
                }
                dismiss();
                break;
            case R.id.lly_gift_giving_02:
            case R.id.lly_gift_giving_01:
                if (onGiftGivingListener != null) {
                    onGiftGivingListener.follow();
                }
                break;

            default:
                break;
        }
    }

    public void setData(long lId, long lrId, boolean follow) {
        // Only read in initView, during onCreateDialog, so values set after the dialog is created
        // do not trigger a new load.
        mLId = lId;
        mLrpId = lrId;
        mFollow = follow;
    }


    /**
     * 计时器
     */
    private void createTime(long time) {
        // Cancelling first keeps a second call from leaving two timers writing to tvEnd.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvEnd == null) {
                    return;
                }
                // The displayed value is pushed up one second; for example, 4300 ms left is
                // formatted as 5300 ms, matching the extra 1000 ms that setRedPacketData adds to
                // the timer length.
                millisUntilFinished += 1000;
                tvEnd.setText(DateUtil.get2Duration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The timer may finish after the views are unbound, so a null rly02 means there is
                // nothing left to update.
                if (rly02 == null) {
                    return;
                }
                // When the wait ends, the waiting panel rly02 gives way to the grab panel rly01,
                // which pops in with the scale animation.
                startScaleView();
                rly01.setVisibility(View.VISIBLE);
                rly02.setVisibility(View.GONE);
                mTimer.cancel();
            }
        };

        mTimer.start();
    }

    /**
     * 设置关注状态
     */
    public void setFollowStatus() {
        // If the views are not bound yet, this returns before mFollow is set, so the follow state
        // at creation has to come from setData.
        if (rly02 == null) {
            return;
        }
        mFollow = true;
        if (mLiveRedPacketInfo != null) {
            // Statuses 1 (waiting or grabbable) and 2 (won) hide every follow prompt; any other
            // status shows them. The end of setRedPacketData applies the same rule.
            if (mLiveRedPacketInfo.getStatus() == 1 || mLiveRedPacketInfo.getStatus() == 2) {
                tvHint.setVisibility(View.GONE);
                llyGiftGiving02.setVisibility(View.GONE);
                tvRobHint.setVisibility(View.GONE);
                llyGiftGiving01.setVisibility(View.GONE);
            } else {
                tvRobHint.setVisibility(View.VISIBLE);
                llyGiftGiving01.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                llyGiftGiving02.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnGiftGivingListener(OnGiftGivingListener onGiftGivingListener) {
        this.onGiftGivingListener = onGiftGivingListener;
    }


    /**
     * 展示dialog
     *
     * @param tag 加载提示文字
     */
    public void showDialogWith(String tag) {
        // The loading dialog is created once and reused; the isAdded check stops a second show
        // while it is already on screen.
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(tag));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }


    /**
     * 取消dialog
     */
    public void cancelDialog() {
        // Dismisses only when the loading dialog is attached and the activity is not finishing;
        // dismissAllowingStateLoss also works after state has been saved.
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    private boolean checkNormally() {
        return mDialog != null && mDialog.isAdded() && !context.isFinishing() ;
    }

    private void initView() {
        mLiveViewModel = new ViewModelProvider(context).get(LiveViewModel.class);
        // A positive packet id asks for that packet; otherwise the room's current packet is
        // requested.
        if (mLrpId > 0) {
            getLiveRedPacket();
        } else {
            getAllLiveRedPacket();
        }
        //初始化图层
        initFrame();
        //初始化打开
        initOpen();
        //进度条
        pvBar.setMaxCount(100f);
        // The progress bar takes an array of colours; here it gets one colour and a maximum of
        // 100, so the packet's progress reads as a percentage.
        pvBar.setColor(new int[]{getResources().getColor(R.color.color_FFFDC7)});
    }


    /**
     * 打开开礼物
     */
    private void getRobRedPacket() {

        //触摸次数
        pushRommRedPacketOpen();

        // Logs the open event first, then sends the grab request; the observer is tied to this
        // fragment's lifecycle.
        mLiveViewModel.grab(mLId, mLrpId).observe(this, response ->
                {
                    //延迟三秒后显示抢红包结果
                    new Handler().postDelayed(() -> {

                        if (llyFail == null) {
                            return;
                        }
                        // rly05 is not touched here because a grab only starts from rly01.
                        rly01.setVisibility(View.GONE);
                        rly02.setVisibility(View.GONE);
                        rly03.setVisibility(View.GONE);
                        rly04.setVisibility(View.GONE);
                        if (response.succeed()) {
                            LiveRedPacketResultInfo info = response.getData();
                            // Status 3 (missed) shows rly04 and status 2 (won) shows rly03 with
                            // the amount; any other status leaves all four panels hidden.
                            if (info.getStatus() == 3) {
                                llyFail.setVisibility(View.GONE);
                                rly04.setVisibility(View.VISIBLE);
                                startFailResultView();
                                // Marking the local copy as finished makes synchronizationData
                                // drop later pushes that still report this packet as in progress.
                                if (mLiveRedPacketInfo != null) {
                                    mLiveRedPacketInfo.setStatus(3);
                                }
                            } else if (info.getStatus() == 2) {
                                llyAmount.setVisibility(View.GONE);
                                rly03.setVisibility(View.VISIBLE);
                                tvAmount.setText(info.getAmountStr());
                                startResultView();
                                if (mLiveRedPacketInfo != null) {
                                    mLiveRedPacketInfo.setStatus(2);
                                }
                            }
                        } else {
                            // A failed request is shown exactly like a missed packet.
                            llyFail.setVisibility(View.GONE);
                            rly04.setVisibility(View.VISIBLE);
                            startFailResultView();
                            if (mLiveRedPacketInfo != null) {
                                mLiveRedPacketInfo.setStatus(3);
                            }
                        }
                    }, 3000);
                }
        );

    }


    /**
     * 单个红包数据
     */
    private void getLiveRedPacket() {
        mLiveViewModel.get(mLId, mLrpId).observe(this, response ->
                {
                    if (response.succeed()) {
                        LiveRedPacketInfo data = response.getData();
                        if (data != null) {
                            //同步数据
                            if (onGiftGivingListener != null) {
                                // Finished packets (2 or 3) make the host reload its red packet
                                // state; packets still in progress are handed to the host as they
                                // are.
                                if (data.getStatus() == 2 || data.getStatus() == 3) {
                                    onGiftGivingListener.onRefreshRedPacket();
                                } else {
                                    onGiftGivingListener.synchronizationData(data);
                                }
                            }
                        }
                        // Called even when data is null; setRedPacketData then leaves the panels
                        // unchanged.
                        setRedPacketData(data);
                    } else {
                        // If the single-packet request fails, the room-level request is tried
                        // instead.
                        getAllLiveRedPacket();
                    }

                }
        );
    }

    /**
     * 所有的礼物
     */
    private void getAllLiveRedPacket() {
        mLiveViewModel.live(mLId).observe(this, response ->
                {
                    // A failed room request changes nothing, so the panels stay as the layout
                    // defines them.
                    if (response.succeed()) {
                        LiveRedPacketInfo data = response.getData();
                        if (data != null) {
                            //同步数据
                            if (onGiftGivingListener != null) {
                                onGiftGivingListener.synchronizationData(data);
                            }
                        }
                        setRedPacketData(data);
                    }
                }
        );
    }

    /**
     * 初始化图层
     */
    private void initFrame() {

        Uri uri = Uri.parse("asset:///red_packect_frame.webp");
        // The same animated asset goes to two views, each with its own controller built from the
        // same URI.
        AbstractDraweeController animatedDrawableController1 = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        AbstractDraweeController animatedDrawableController2 = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        sdvView01.setController(animatedDrawableController2);
        sdvView02.setController(animatedDrawableController1);
    }

    /**
     * 初始化打开
     */
    private void initOpen() {
        Uri uri = Uri.parse("asset:///red_packect_open_center.webp");
        AbstractDraweeController animatedDrawableController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        sdvOpenCenter.setController(animatedDrawableController);
    }

    /**
     * 红包数据
     *
     * @param liveRedPacketInfo 红包信息
     */
    private void setRedPacketData(LiveRedPacketInfo liveRedPacketInfo) {
        // A null view means the views were unbound before the response arrived.
        if (tvRewardHint == null) {
            return;
        }
        if (liveRedPacketInfo != null) {
            mLiveRedPacketInfo = liveRedPacketInfo;

            // All five panels are hidden first, so exactly one is shown afterwards, or none if the
            // status is not 0 to 3.
            rly01.setVisibility(View.GONE);
            rly02.setVisibility(View.GONE);
            rly03.setVisibility(View.GONE);
            rly04.setVisibility(View.GONE);
            rly05.setVisibility(View.GONE);
            tvRewardHint.setText(liveRedPacketInfo.getText());
            tvRewardHint02.setText(liveRedPacketInfo.getText());
            tvRewardHint05.setText(liveRedPacketInfo.getText());
            //进行中
            if (liveRedPacketInfo.getStatus() == 0) {
                rly05.setVisibility(View.VISIBLE);
                // Status 0 (in progress) shows rly05, with the progress value both as text and on
                // the bar, whose maximum is 100.
                tvProgress.setText(liveRedPacketInfo.getProgress() + "");
                pvBar.setCurrentCount(liveRedPacketInfo.getProgress());
                //待抢
            } else if (liveRedPacketInfo.getStatus() == 1) {

                // The timer runs one second longer than the countdown. For example, a countdown of
                // 5000 ms gives 6000 ms; a countdown of 0 gives 1000 ms, which fails the test and
                // opens the grab panel at once.
                long mLong = liveRedPacketInfo.getCountDown() + 1000;
                if (mLong > 1000) {
                    tvGiftGiving02.setText(getString(R.string.follow_anchor));
                    tvHint.setText(getString(R.string.follow_anchor_hint));
                    rly02.setVisibility(View.VISIBLE);
                    createTime(mLong);
                } else {
                    startScaleView();
                    rly01.setVisibility(View.VISIBLE);
                }
                //已抢到
            } else if (liveRedPacketInfo.getStatus() == 2) {
                // llyAmount is hidden here and shown only when startResultView finishes its slide.
                llyAmount.setVisibility(View.GONE);
                rly03.setVisibility(View.VISIBLE);
                tvAmount.setText(liveRedPacketInfo.getAmountStr());
                startResultView();
                //未抢到
            } else if (liveRedPacketInfo.getStatus() == 3) {
                // llyFail is hidden here and shown only when startFailResultView finishes its
                // slide.
                llyFail.setVisibility(View.GONE);
                rly04.setVisibility(View.VISIBLE);
                startFailResultView();
            }

            // Follow prompts are adjusted only for followers; for others the visibility from the
            // layout stays as it is.
            if (mFollow) {
                if (mLiveRedPacketInfo.getStatus() == 1 || mLiveRedPacketInfo.getStatus() == 2) {
                    tvHint.setVisibility(View.GONE);
                    llyGiftGiving02.setVisibility(View.GONE);
                    tvRobHint.setVisibility(View.GONE);
                    llyGiftGiving01.setVisibility(View.GONE);
                } else {
                    tvRobHint.setVisibility(View.VISIBLE);
                    llyGiftGiving01.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    llyGiftGiving02.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * 同步数据
     */
    public void synchronizationData(LiveRedPacketInfo liveRedPacketInfo) {
        // Pushes that arrive before binding, after unbinding, or without data are ignored.
        if (rly02 == null || liveRedPacketInfo == null) {
            return;
        }
        if (mLiveRedPacketInfo != null) {
            // Once a packet is shown, a push is applied only when it has the same packet id and
            // both the old and the new status are 0 or 1. A won or missed result is never
            // replaced, and a push for a different packet is ignored.
            if (mLiveRedPacketInfo.getLiveRedpackId() == liveRedPacketInfo.getLiveRedpackId()) {
                if (mLiveRedPacketInfo.getStatus() == 0 || mLiveRedPacketInfo.getStatus() == 1) {
                    if (liveRedPacketInfo.getStatus() == 0 || liveRedPacketInfo.getStatus() == 1) {
                        setRedPacketData(liveRedPacketInfo);
                    }
                }
            }
        } else {
            // With nothing shown yet, the pushed packet is displayed as it is.
            setRedPacketData(liveRedPacketInfo);
        }
    }

    /**
     * 红包失败动画
     */
    final void startFailResultView() {
        int[] location = new int[2];
        llyFailResult.getLocationInWindow(location);
        // Slides llyFailResult up by 136 dp over 400 ms.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(llyFailResult, "translationY",
                0f, -DensityUtil.dp2px(136));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1);
        animatorSet.setDuration(400);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // llyFail becomes visible only after the slide; the null check covers a dialog
                // whose views were unbound mid-animation.
                if (llyFail != null) {
                    llyFail.setVisibility(View.VISIBLE);
                }
                if (onGiftGivingListener != null) {
                    // Tells the host that the packet has ended so it can reload its red packet
                    // state.
                    onGiftGivingListener.onRefreshRedPacket();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();

    }

    /**
     * 红包成功动画
     */
    final void startResultView() {
        int[] location = new int[2];
        llyResult.getLocationInWindow(location);
        // Same 136 dp, 400 ms slide as the fail animation, applied to llyResult.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(llyResult, "translationY",
                0f, -DensityUtil.dp2px(136));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1);
        animatorSet.setDuration(400);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (llyAmount != null) {
                    // The won amount becomes visible only after the slide finishes.
                    llyAmount.setVisibility(View.VISIBLE);
                }
                if (onGiftGivingListener != null) {
                    // Tells the host that the packet has ended so it can reload its red packet
                    // state.
                    onGiftGivingListener.onRefreshRedPacket();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();

    }

    /**
     * 放大方法
     */
    private void startScaleView() {
        // rlyTop grows from 0.2 to 1.3 and settles at 1 on both axes together, a pop-in with
        // overshoot lasting 400 ms.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(rlyTop, "scaleX",
                0.2f, 1.3f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(rlyTop, "scaleY",
                0.2f, 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2);
        animatorSet.setDuration(400);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows llyAmount once the pop-in has finished.
                if (llyAmount != null) {
                    llyAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();

    }

    /**
     * 触摸次数
     */
    private void pushRommRedPacketOpen() {
        // Sends one Umeng analytics event, keyed room_red_packet_open, for each grab tap that
        // passes the follow and repeat-click checks.
        HashMap map = ParamUtils.mapOf("room_red_packet_open", "幸运红包拆红包点击次数");
        MobclickAgent.onEventObject(getActivity(), "room_red_packet_open", map);
    }

}
