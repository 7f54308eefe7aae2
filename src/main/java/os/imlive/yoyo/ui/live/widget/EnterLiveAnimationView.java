/*
 * Plays a queue of entry banners for users joining a live room. addEnterAnimation shows a banner
 * at once when the view has no children; otherwise it appends the banner to payloadWrapperList.
 * Each banner runs three stages chained through animator end callbacks: a slide-in, a hold with a
 * light sweep, and a slide-out that removes the views and then starts the next queued banner or
 * hides the view. clearCount acts as a generation number: every stage captures it, and clearView
 * raises it so callbacks from older animations stop the chain. setGlobalListener must be called
 * before the first banner, and setFragmentActivity before the queue can advance.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveCar;
import os.imlive.yoyo.data.im.payload.live.LiveUser;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.VipResourceUtils;

public class EnterLiveAnimationView extends LinearLayout {

    @BindView(R.id.enter_animation_img)
    public AppCompatImageView enterAnimationImg;
    @BindView(R.id.content_tv)
    public AppCompatTextView contentTv;
    @BindView(R.id.content_ll)

    public LinearLayoutCompat contentLl;
    @BindView(R.id.level_layout)
    public LinearLayoutCompat mLevelLayout;
    @BindView(R.id.light_view)
    public View lightView;
    @BindView(R.id.content_fl)
    public FrameLayout contentFl;

    @BindView(R.id.tv_level)
    public AppCompatTextView mLevel;
    @BindView(R.id.tv_welcome)
    public AppCompatTextView mWelcome;

    public Context context;
    public FragmentActivity fragmentActivity;
    public GlobalListener globalListener;
    /**
     * Banners waiting while one is on screen, served first in, first out.
     */
    public List<PayloadWrapper> payloadWrapperList = new ArrayList<>();
    /**
     * Generation number compared by every stage callback; only clearView changes it.
     */
    private int clearCount;

    public EnterLiveAnimationView(Context context) {
        super(context);
        this.context = context;
    }

    public EnterLiveAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * Stage one: the image comes in from off-screen left while the name and level layouts come
     * from the right, all fading in over 500 ms.
     */
    private void setLeftRightAnimation() {
        final int gen = clearCount;

        PropertyValuesHolder imgHolder = PropertyValuesHolder.ofFloat("translationX", -DensityUtil.getScreenWidth(), 0);
        PropertyValuesHolder imgAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(enterAnimationImg, imgHolder, imgAlpha);
        objectAnimator.setDuration(500);

        PropertyValuesHolder textHolder = PropertyValuesHolder.ofFloat("translationX", DensityUtil.getScreenWidth(), 0);
        PropertyValuesHolder textAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1.0f);
        ObjectAnimator contentLiveTvAnim = ObjectAnimator.ofPropertyValuesHolder(contentLl, textHolder, textAlpha);
        // Both text animators reuse the same holders, but only the contentLl animator drives the
        // next stage.
        ObjectAnimator contentLevelAnim = ObjectAnimator.ofPropertyValuesHolder(mLevelLayout, textHolder, textAlpha);
        contentLiveTvAnim.setDuration(500);
        contentLevelAnim.setDuration(500);
        contentLiveTvAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A view cleared during the slide keeps animating but does not start the light
                // stage.
                if (gen != clearCount) return;
                starLightStarAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
        contentLiveTvAnim.start();
        contentLevelAnim.start();
    }

    /**
     * Stage two: contentFl drifts 50 dp left over 2500 ms while the light view sweeps across three
     * times.
     */
    private void starLightStarAnimation() {
        final int gen = clearCount;

        ObjectAnimator lightAnim = ObjectAnimator.ofFloat(contentFl, "translationX", 0, -DensityUtil.dp2px(50));
        lightAnim.setDuration(2500);
        lightAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gen != clearCount) return;
                startAnimationGone();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lightAnim.start();

        lightView.setVisibility(VISIBLE);
        // Each sweep lasts 600 ms, so three sweeps take 1800 ms and end before the 2500 ms drift
        // does.
        startLight(1);
    }


    private void startAnimationGone() {
        final int gen = clearCount;

        // Starts from the -50 dp offset where stage two left contentFl, so the slide-out has no
        // jump.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0);
        PropertyValuesHolder textHolder = PropertyValuesHolder.ofFloat("translationX", -DensityUtil.dp2px(50), -DensityUtil.getScreenWidth());
        ObjectAnimator contentAnimatorGone = ObjectAnimator.ofPropertyValuesHolder(contentFl, textHolder, alphaHolder);

        contentAnimatorGone.setDuration(500);

        contentAnimatorGone.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gen != clearCount) return;
                // Removing the children is what lets the next addEnterAnimation show at once
                // instead of queueing.
                removeAllViews();
                // With no activity set, or a finishing one, the chain stops here and queued
                // banners stay in the list.
                if (fragmentActivity == null || fragmentActivity.isFinishing()) return;
                if (payloadWrapperList.size() > 0) {
                    // The dequeued banner finds no children, so it starts immediately.
                    addEnterAnimation(payloadWrapperList.remove(0));
                } else {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        contentAnimatorGone.start();


    }

    /**
     * count numbers the sweeps: 1 and 2 start the next pass and any other value hides the light,
     * giving three passes from startLight(1).
     */
    private void startLight(final int count) {
        final int gen = clearCount;
        // Alpha rises from 0.4 to full and fades to 0 while the light moves from -65 dp to 400 dp.
        PropertyValuesHolder lightAlphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.4f, 1.0f, 0);
        PropertyValuesHolder lightTransHolder = PropertyValuesHolder.ofFloat("translationX", -DensityUtil.dp2px(65), DensityUtil.dp2px(400));
        ObjectAnimator lightObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(lightView, lightAlphaHolder, lightTransHolder);
        lightObjectAnimator.setDuration(600);
        lightObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gen != clearCount) return;
                if (count == 1) {
                    startLight(2);
                } else if (count == 2) {
                    startLight(3);
                } else {
                    lightView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lightObjectAnimator.start();

    }

    public void addEnterAnimation(PayloadWrapper payloadWrapper) {
        // Any child means a banner is running, so the new one waits in the queue.
        if (getChildCount() > 0) {
            payloadWrapperList.add(payloadWrapper);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.inlcude_live_enter_animation, this);
        // inflate with this view as root returns this view, so the binding fills this view's own
        // fields.
        ButterKnife.bind(view, view);
        // The payload must be a LiveCar, or the cast throws.
        LiveCar friendCar = (LiveCar) payloadWrapper.getPayload();
        LiveUser carUser = friendCar.getUser();
        // globalListener must already be set; it is called for every banner shown.
        globalListener.changGlobal();
        VipResourceUtils.setEnterVip(carUser.getVipLevel(), enterAnimationImg, carUser.getLevel(), mLevelLayout, mLevel);

        contentTv.setText(friendCar.getUser() == null || friendCar.getUser().getName() == null ? "" : friendCar.getUser().getName());
        // Both branches use the same left padding and differ only in their default welcome text;
        // in either branch a non-empty car description replaces that default.
        if (friendCar.getUser() != null && VipResourceUtils.isVip(friendCar.getUser().getVipLevel())) {
            contentLl.setPadding(DensityUtil.dp2px(140), 0, 0, 0);

            if (TextUtils.isEmpty(friendCar.getCarInfo())) {
                mWelcome.setText("尊贵降临");
            } else {
                mWelcome.setText(friendCar.getCarInfo());
            }

        } else {
            contentLl.setPadding(DensityUtil.dp2px(140), 0, 0, 0);

            if (TextUtils.isEmpty(friendCar.getCarInfo())) {
                mWelcome.setText("来了");
            } else {
                mWelcome.setText(friendCar.getCarInfo());
            }
        }

        // Starts the stage chain; its end callbacks carry on until startAnimationGone removes the
        // views.
        setLeftRightAnimation();
    }

    /**
     * Clearing the queue and the children makes the next addEnterAnimation show at once; any
     * running animators keep going but no longer move on to the next stage.
     */
    public void clearView() {
        try {
            clearCount++;
            payloadWrapperList.clear();
            removeAllViews();
        } catch (Exception e) {

        }
    }

    /**
     * Checked when a banner ends; without it, queued banners never play.
     */
    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public void setGlobalListener(GlobalListener globalListener) {

        this.globalListener = globalListener;
    }

    public interface GlobalListener {

        void changGlobal();

    }
}
