/*
 * Shows a full-screen panel for a system gift read from the arguments, then plays a two-stage
 * animation around it. On creation the panel pops in, the gift icon grows at the same time, and
 * once the icon is full size the background starts its light animation. Pressing accept tells the
 * host through OnSystemGiftListener.getData and logs a Umeng event. The host then calls setData,
 * which must come after onCreateDialog. It flies rlyImg to the point (width, height), shrinking it
 * to nothing, and reports onShowGiftAnimator. Meanwhile the panel shrinks, and the end of that
 * shrink dismisses the dialog.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import f.d.a.a.ParamUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class LiveSystemGiftDialog extends BaseDialog {

    @BindView(R.id.tv_name)
    public AppCompatTextView tvName;
    @BindView(R.id.iv_img)
    public AppCompatImageView ivImg;

    @BindView(R.id.iv_bg)
    public AppCompatImageView ivBg;
    @BindView(R.id.lly_view)
    public RelativeLayout llyView;

    @BindView(R.id.iv_img_2)
    public AppCompatImageView ivImg2;
    @BindView(R.id.rly_img)
    public RelativeLayout rlyImg;
    @BindView(R.id.lly_enter)
    public LinearLayout llyEnter;
    /**
     * Kept from onCreateDialog so setData can later remove the dim; it is null until the dialog
     * window has been built.
     */
    public Window mWindow;

    /**
     * Loading indicator created lazily by showDialogWith and reused afterwards; cancelDialog
     * dismisses it only when checkNormally passes.
     */
    public LoadingDialog mDialog;
    public Unbinder mUnbinder;
    public FragmentActivity context;
    public LiveGift mData;
    public OnSystemGiftListener onSystemGiftListener;
    /**
     * Window coordinates of the point the gift image flies to in showAssignView(View); read from
     * the arguments in onCreate and overwritten by setData.
     */
    public int width;
    public int itemWidth;
    public int height;


    /**
     * Dismisses while allowing state loss, so it still works after the activity has saved its
     * state; does nothing if the indicator was never created, is not attached, or the activity is
     * finishing.
     */
    public void cancelDialog() {
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so the Dialog, the loading indicator and checkNormally all use the same host
        // activity.
        context = getActivity();
        Bundle bundle = getArguments();
        // Without arguments mData stays null, so initViewData dismisses the dialog at once, and
        // the three sizes stay 0 until setData.
        if (bundle != null) {
            mData = (LiveGift) bundle.getSerializable("data");
            width = bundle.getInt("width");
            itemWidth = bundle.getInt("itemWidth");
            height = bundle.getInt("height");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are inflated and bound here, so every bound field is set before initView starts
        // the pop-in animations.
        View view = View.inflate(getActivity(), R.layout.dialog_system_gift, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        mWindow = ParamUtils.initDialogWindow(dialog, view, true, true);
        // Fills the whole window and centres the content, giving the panel and the flying image
        // the full screen to move across.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setGravity(Gravity.CENTER);

        initView();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private boolean checkNormally() {
        // True only when the indicator exists, is attached to a fragment manager, and the host
        // activity is not finishing.
        return mDialog != null && mDialog.isAdded() && !context.isFinishing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, so animation callbacks that fire later
        // must not assume the views still exist.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void initView() {
        initViewData();
    }

    private void initViewData() {
        if (mData != null) {
            // Example: gift name "Rose" with count 3 gives the label "Rose*3个". The same icon goes
            // into both image views because ivImg shows during the pop-in and ivImg2 takes its
            // place in setData.
            tvName.setText(mData.getGiftName() + "*" + mData.getGiftCount() + "个");
            ImageLoader.load(getActivity(), mData.getIconUrl(), ivImg);
            ImageLoader.load(getActivity(), mData.getIconUrl(), ivImg2);
            //播放弹出动画
            showAssignView();
            llyEnter.setVisibility(View.VISIBLE);

        } else {
            // With no gift to show, the dialog closes at once instead of showing an empty panel.
            dismiss();
        }
    }

    @OnClick(R.id.tv_accept)
    public void onViewClicked(View view) {
        // The listener is told first, then the free-gift click is counted as the room_free_gift
        // Umeng event.
        if (view.getId() == R.id.tv_accept) {
            if (onSystemGiftListener != null) {
                onSystemGiftListener.getData();
            }
            pushRommFreeGift();
        }
    }

    /**
     * Needs mWindow, so it must only be called after onCreateDialog. It removes the dim, hides
     * ivImg and shows ivImg2, then starts three animations together: the rlyImg fly-out, the panel
     * shrink that ends in dismissal, and the ivImg shrink.
     */
    public void setData(int width, int itemWidth, int height) {
        this.itemWidth = itemWidth;
        this.width = width;
        this.height = height;
        mWindow.setDimAmount(0);
        showAssignView(rlyImg);
        ivImg.setVisibility(View.GONE);
        ivImg2.setVisibility(View.VISIBLE);
        hideAssignView();
        hideAssignImgView();
    }


    /**
     * getData is called when accept is pressed; onShowGiftAnimator is called when the rlyImg
     * fly-out started by setData has finished.
     */
    public interface OnSystemGiftListener {
        void getData();

        void onShowGiftAnimator();
    }


    public void setOnSystemGiftListener(OnSystemGiftListener onSystemGiftListener) {
        this.onSystemGiftListener = onSystemGiftListener;
    }

    /**
     * The indicator is built once and reused. The isAdded check keeps repeated calls from showing
     * it twice, and each new show replaces its arguments with the given message.
     */
    public void showDialogWith(String msg) {
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(msg));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    private void setAnimation(View mView) {
        // Plays the light_animation_start resource at an even speed; it is called only after the
        // icon has finished growing.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.light_animation_start);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        mView.startAnimation(animation);
    }

    private void pushRommFreeGift() {
        HashMap map = ParamUtils.mapOf("room_free_gift", "领取免费礼物点击次数");
        MobclickAgent.onEventObject(getActivity(), "room_free_gift", map);
    }


    /**
     * Moves the view so that, if it is rlyImg, its centre ends at (width, height) in window
     * coordinates. Example: width 900, left edge at x 300 and rlyImg 200 wide give x2 = 900 - 300
     * - 100 = 500. The left edge then lands at 800 and the centre at 900. The y offset is worked
     * out the same way.
     */
    private void showAssignView(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x2 = width - location[0] - rlyImg.getWidth() / 2;
        int y2 = height - location[1] - rlyImg.getHeight() / 2;
        ObjectAnimator alphaAnimationX = ObjectAnimator.ofFloat(view, "translationX", 0, x2);
        alphaAnimationX.setDuration(400);
        ObjectAnimator alphaAnimationY = ObjectAnimator.ofFloat(view, "translationY", 0, y2);
        alphaAnimationY.setDuration(400);
        // "ScaleY" resolves to setScaleY just as "scaleX" does, because ObjectAnimator upper-cases
        // the first letter of the property name. Both axes go 1 → 0.5 → 0 over the same 400 ms as
        // the move, so the image vanishes as it arrives.
        ObjectAnimator animatorS1 = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0.5f, 0f);
        animatorS1.setDuration(400);
        ObjectAnimator animatorS2 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f, 0f);
        animatorS2.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimationX, alphaAnimationY, animatorS1, animatorS2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Called only after the move and the shrink have both completed, so the host is
                // told once the image has disappeared at the target point.
                if (onSystemGiftListener != null) {
                    onSystemGiftListener.onShowGiftAnimator();
                }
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


    private void showAssignImgView() {
        // Grows ivImg from zero to full size in 400 ms, alongside the panel pop-in that starts it.
        ObjectAnimator animatorS1 = ObjectAnimator.ofFloat(ivImg, "ScaleY", 0f, 1f);
        animatorS1.setDuration(400);
        ObjectAnimator animatorS2 = ObjectAnimator.ofFloat(ivImg, "scaleX", 0f, 1f);
        animatorS2.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorS1, animatorS2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //开启背板动效
                if (ivBg != null) {
                    setAnimation(ivBg);
                }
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

    private void showAssignView() {
        // Pop-in with a slight overshoot: the scale steps through 0 → 1 → 0.9 → 1 across 400 ms.
        // The keyframes are evenly spaced, so each step takes about 133 ms.
        ObjectAnimator animatorS1 = ObjectAnimator.ofFloat(llyEnter, "ScaleY", 0f, 1f, 0.9f, 1f);
        animatorS1.setDuration(400);
        ObjectAnimator animatorS2 = ObjectAnimator.ofFloat(llyEnter, "scaleX", 0f, 1f, 0.9f, 1f);
        animatorS2.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorS1, animatorS2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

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
        // The icon animation starts right away rather than from this set's end callback, so the
        // panel and the icon grow together.
        showAssignImgView();
        ivImg.setVisibility(View.VISIBLE);
    }


    private void hideAssignImgView() {
        // No duration is set, so this uses the animator default of 300 ms and finishes before the
        // 400 ms panel shrink.
        ObjectAnimator animatorS1 = ObjectAnimator.ofFloat(ivImg, "ScaleY", 1, 0);
        ObjectAnimator animatorS2 = ObjectAnimator.ofFloat(ivImg, "scaleX", 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorS1, animatorS2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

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


        animatorS2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float attributeValue = (Float) valueAnimator.getAnimatedValue();
            }
        });
        animatorSet.start();
    }

    private void hideAssignView() {

        // Shrinks the panel from 1 to 0 over 400 ms. Its end callback is what closes the dialog
        // after setData, and it allows state loss so the dismissal still runs if state was saved
        // in the meantime.
        ObjectAnimator animatorS1 = ObjectAnimator.ofFloat(llyEnter, "ScaleY", 1, 0);
        animatorS1.setDuration(400);
        ObjectAnimator animatorS2 = ObjectAnimator.ofFloat(llyEnter, "scaleX", 1, 0);
        animatorS2.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorS1, animatorS2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismissAllowingStateLoss();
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
}
