/*
 * Shows a centered, undimmed dialog for a red packet whose amount is set before display. Tapping
 * the open icon swaps the open layout for the closed one, records an analytics event and slides
 * the result panel up. When that animation ends, the amount row appears and the listener is told
 * to refresh. The amount is read only once, when the dialog view is built, so setData must come
 * first. A separate LoadingDialog can also be shown and cancelled through showDialogWith and
 * cancelDialog.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.HashMap;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.DensityUtil;

public class SuperRedPacketDialog extends BaseDialog {

    @BindView(R.id.rly_open)
    public RelativeLayout rlyOpen;
    @BindView(R.id.rly_close)
    public RelativeLayout rlyClose;
    @BindView(R.id.lly_result)
    public LinearLayout llyResult;
    @BindView(R.id.lly_amount)
    public LinearLayout llyAmount;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    /**
     * Read only by initView inside onCreateDialog, so a later setData call does not change the
     * text already shown.
     */
    public long mAmount;

    /**
     * Assigned in onCreateDialog and used again in onStart, which relies on onCreateDialog having
     * run first.
     */
    public Window mWindow;

    public LoadingDialog mDialog;
    public FragmentActivity context;
    public Unbinder mUnbinder;

    public OnGiftGivingListener onGiftGivingListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreateDialog, showDialogWith and checkNormally all use it. A
        // dialog created before onCreate would have no context.
        context = getActivity();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_super_red_packet, null);
        //绑定到Butterknife
        mUnbinder = ButterKnife.bind(this, view);
        //创建dialog
        Dialog dialog = new Dialog(context, R.style.BottomOutDialog);
        //获取dialog的Window
        mWindow = ParamUtils.initDialogWindow(dialog, view, false, false);
        // Full width, height wrapping the content, centered, with nothing dimmed behind it.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setDimAmount(0f);
        initView();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        //初始化宽度和位置
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null. This is why the animation callback checks
        // llyAmount before using it.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * True only when the loading dialog exists, is attached, and the activity is not finishing.
     * This keeps cancelDialog from dismissing a fragment that is not showing.
     */
    private boolean checkNormally() {
        return mDialog != null && mDialog.isAdded()
                && !context.isFinishing();
    }


    private void initView() {
        // For example, an amount of 500 shows as "500" followed by the diamond unit string.
        tvAmount.setText(mAmount + getResources().getString(R.string.diamond_unit));
    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_open:
                // The layouts are swapped first, then the event is logged, then the result panel
                // starts sliding.
                rlyOpen.setVisibility(View.GONE);
                rlyClose.setVisibility(View.VISIBLE);
                pushRoomSuperPacketOpen();
                startResultView();
                break;
        }
    }

    private void pushRoomSuperPacketOpen() {
        HashMap<String, Object> params = ParamUtils.mapOf("room_super_packet_open", "拆天降红包次数");
        MobclickAgent.onEventObject(getActivity(), "room_super_packet_open", params);
    }

    /**
     * 结果页面开启
     */
    private void startResultView() {
        int[] location = new int[2];
        llyResult.getLocationInWindow(location);
        // Moves llyResult from its laid-out position up by 78dp, converted to pixels, over the 400
        // ms set below.
        ObjectAnimator imageSlideY = ObjectAnimator.ofFloat(llyResult, "translationY", 0f, -DensityUtil.dp2px(78));
        AnimatorSet animatorSetImage = new AnimatorSet();
        animatorSetImage.playTogether(imageSlideY);
        animatorSetImage.setDuration(400);
        animatorSetImage.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view may already be unbound if the dialog was destroyed during the 400 ms
                // animation.
                if (null != llyAmount) {
                    llyAmount.setVisibility(View.VISIBLE);
                }
                if (null != onGiftGivingListener) {
                    // Called only after the amount row is visible.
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
        animatorSetImage.start();
    }

    public void showDialogWith(String tip) {
        // Created on the first call and reused afterwards. It is cancelable both by back press and
        // through enableCancelable.
        if (null == mDialog) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }

        // The isAdded check keeps the same fragment from being shown twice. Each new show replaces
        // its arguments with the new tip.
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(tip));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    public void cancelDialog() {
        if (checkNormally()) {
            // dismissAllowingStateLoss lets this work even after the activity has saved its state.
            mDialog.dismissAllowingStateLoss();
        }
    }

    public void setData(long amount) {
        this.mAmount = amount;
    }

    public void setOnGiftGivingListener(OnGiftGivingListener listener) {
        this.onGiftGivingListener = listener;
    }

    /**
     * Implemented by the host. In this dialog, only onRefreshRedPacket is invoked, at the end of
     * the result animation.
     */
    public interface OnGiftGivingListener {
        void onRefreshRedPacket();

        void follow();
    }

}
