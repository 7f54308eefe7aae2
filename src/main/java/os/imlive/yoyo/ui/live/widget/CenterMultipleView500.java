/*
 * Plays a centred reward banner showing a multiplier, the winner's avatar and name, and the gift
 * icon, then hides itself. startAnimation inflates the layout once through init, fills the views
 * and runs a chain of animations, each stage started from the previous stage's end listener. The
 * stages are a 500 ms slide in from the right and above, a 500 ms scale burst alongside the light
 * animation on multipleLightImg, and a 100 ms settle to full size. Finally a handler message hides
 * the view 3700 ms later, and clearAnimation or a new startAnimation cancels the stage in flight.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;


import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.util.DensityUtil;

public class CenterMultipleView500 extends RelativeLayout {

    @BindView(R.id.tv_multiple)
    public AppCompatTextView mMultiple;

    @BindView(R.id.multiple_light_img)
    public AppCompatImageView multipleLightImg;
    @BindView(R.id.win_prize_layout)
    public FrameLayout mWinPrizeLayout;

    @BindView(R.id.iv_gift)
    public AppCompatImageView mGift;
    @BindView(R.id.tv_win_prize_user_name)
    public AppCompatTextView mWinPrizeUserName;
    @BindView(R.id.civ_user_photo)
    public CircleImageView mUserPhoto;
    /**
     * Created in init on the main looper, with message 4 as the delayed hide; it is null until
     * init runs, so code that can run earlier checks it.
     */
    public Handler handler;
    /**
     * The three stages of the chain: objectAnimator is the slide, as the burst and animationSet
     * the settle; each is replaced when its stage starts.
     */
    public AnimatorSet animationSet;
    public AnimatorSet as;
    public ObjectAnimator objectAnimator;
    /**
     * Guards init so the layout is inflated into this view only once across repeated
     * startAnimation calls.
     */
    public boolean isInit;

    public CenterMultipleView500(Context context) {
        super(context);
    }

    public CenterMultipleView500(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // End of the sequence: stops the light animation and hides the banner.
                    case 4:
                        multipleLightImg.clearAnimation();
                        setVisibility(GONE);
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Stops the banner from outside: drops a pending hide, cancels the settle stage and the light
     * animation, then hides the view at once; any exception is printed and swallowed.
     */
    @Override
    public void clearAnimation() {
        try {
            if (handler != null) {
                handler.removeMessages(4);
            }
            if (animationSet != null) {
                animationSet.cancel();
            }
            if (multipleLightImg != null) {
                multipleLightImg.clearAnimation();
            }
            setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(FragmentActivity fragmentActivity) {
        if (isInit) {
            return;
        }
        isInit = true;
        View rootView = LayoutInflater.from(fragmentActivity).inflate(R.layout.include_gift_reward_center_animation_500, this);
        ButterKnife.bind(rootView, rootView);
        initHandler();
    }

    public void startAnimation(FragmentActivity fragmentActivity, int multiple, LiveGiftWorld liveGiftWorld) {
        init(fragmentActivity);
        setVisibility(VISIBLE);
        // For multiple 500 this shows 500倍; the font is loaded from assets on every call.
        mMultiple.setText(multiple + "倍");
        Typeface typeFace = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/SharpFont.ttf");
        mMultiple.setTypeface(typeFace);
        ImageLoader.loadCircle(FloatingApplication.getInstance().getApplicationContext(), liveGiftWorld.getUser().getAvatar(), mUserPhoto);
        mWinPrizeUserName.setText(liveGiftWorld.getUser().getName());
        ImageLoader.load(FloatingApplication.getInstance().getApplicationContext(), liveGiftWorld.getIconUrl(), mGift);
        // A tap on the prize area opens the URL from getPopoUrl through PageRouter, in the
        // activity passed to this call.
        mWinPrizeLayout.setOnClickListener(view -> {
            PageRouter.jump(fragmentActivity, liveGiftWorld.getPopoUrl());
        });
        // Listeners are removed before each cancel because cancelling an animator still fires
        // onAnimationEnd, which would otherwise start the next stage of the old chain alongside
        // the new one.
        handler.removeMessages(4);
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        if (as != null) {
            as.removeAllListeners();
            as.cancel();
        }
        if (animationSet != null) {
            animationSet.removeAllListeners();
            animationSet.cancel();
        }
        // The view moves from one screen width to the right and 160 dp up to its resting place,
        // while scaleX and scaleY stay at 0 for these 500 ms.
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("translationX", DensityUtil.getScreenWidth(), 0), PropertyValuesHolder.ofFloat("translationY", -DensityUtil.dp2px(160), 0), PropertyValuesHolder.ofFloat("scaleX", 0, 0), PropertyValuesHolder.ofFloat("scaleY", 0, 0)).setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                multipleLightImg.setVisibility(VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(fragmentActivity, R.anim.light_animation);
                LinearInterpolator interpolator = new LinearInterpolator();
                animation1.setInterpolator(interpolator);
                multipleLightImg.startAnimation(animation1);
                as = new AnimatorSet();
                // Scale goes from 0 to 1.5 and back to 0.7 over 500 ms, overshooting before the
                // settle stage brings it to 1.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(CenterMultipleView500.this, "scaleX", 0, (float) 1.5, (float) 0.7);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(CenterMultipleView500.this, "scaleY", 0, (float) 1.5, (float) 0.7);
                as.playTogether(animator1, animator2);
                as.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animationSet = new AnimatorSet();
                        ObjectAnimator animator11 = ObjectAnimator.ofFloat(CenterMultipleView500.this, "scaleX", (float) 0.7, 1);
                        ObjectAnimator animator12 = ObjectAnimator.ofFloat(CenterMultipleView500.this, "scaleY", (float) 0.7, 1);
                        animationSet.playTogether(animator11, animator12);
                        animationSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Once full size is reached, the banner stays for 3700 ms before
                                // message 4 hides it, so one run lasts about 500 + 500 + 100 +
                                // 3700 = 4800 ms.
                                handler.sendEmptyMessageDelayed(4, 3700);
                            }
                        });
                        animationSet.setDuration(100);
                        animationSet.start();
                    }
                });
                as.setDuration(500);
                as.start();
            }
        });
        objectAnimator.start();
    }
}
