/*
 * Plays a two-stage multiplier display. First, a 300ms fly-in runs from one screen width to the
 * right and 160dp above, while scale shrinks from 3 to 0.9. When it ends, the light image starts
 * `R.anim.light_animation` and a 250ms 0.9–1.1–1 pulse runs. 1200ms after the pulse ends, message
 * 4 stops the light and hides the view. Starting again or calling `clearAnimation` first cancels
 * the pending hide and both animators with their listeners removed.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;


import os.imlive.yoyo.R;
import os.imlive.yoyo.util.DensityUtil;

/**
 * @description 礼物中奖倍数动画（500倍）
 */
public class MultipleView500 extends RelativeLayout {

  @BindView(R.id.multiple_light_img)
  public ImageView multipleLightImg;
  @BindView(R.id.multiple_new_tv)
  public TextView multipleNewTv;

  public ObjectAnimator objectAnimator;
  public AnimatorSet as;
  public Handler handler;

  public MultipleView500(Context context) {
    super(context);
  }

  public MultipleView500(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Makes `init` inflate and bind only once per view.
   */
  public boolean isInit;

  private void initHandler() {
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
          // Message 4 is the final hide; it also stops the light image's view animation.
          case 4:
            multipleLightImg.clearAnimation();
            setVisibility(View.GONE);
            break;
        }
      }
    };
  }

  public void init(FragmentActivity activity) {
    if (isInit)
      return;
    isInit = true;
    View view = LayoutInflater.from(activity).inflate(R.layout.include_gift_reward_animation_500, this);
    ButterKnife.bind(this, view);
    initHandler();
  }

  public void startAnimation(int multiple, FragmentActivity fragmentActivity) {
    init(fragmentActivity);
    setVisibility(View.VISIBLE);
    multipleNewTv.setText(multiple + "倍");

    // Listeners are removed before `cancel` because cancelling fires `onAnimationEnd`. Without
    // that, an old fly-in would start a new pulse, or an old pulse would post a hide.
    handler.removeMessages(4);
    if (objectAnimator != null) {
      objectAnimator.removeAllListeners();
      objectAnimator.cancel();
    }
    if (as != null) {
      as.removeAllListeners();
      as.cancel();
    }

    // The fly-in starts one full screen width to the right of the resting position.
    final int screenWidth = DensityUtil.getScreenWidth();

    PropertyValuesHolder translate_x = PropertyValuesHolder.ofFloat("translationX", (float) screenWidth, 0);
    // It also starts 160dp above the resting position.
    PropertyValuesHolder translate_y = PropertyValuesHolder.ofFloat("translationY", -(float) DensityUtil.dp2px(160), 0);
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 3, 0.9f);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 3, 0.9f);

    objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, translate_x, translate_y, scaleX, scaleY);
    objectAnimator.setDuration(300);
    objectAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The light image is shown only once the fly-in has finished.
        multipleLightImg.setVisibility(View.VISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(fragmentActivity, R.anim.light_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation1.setInterpolator(lin);
        multipleLightImg.startAnimation(animation1);

        as = new AnimatorSet();
        ObjectAnimator alpha_x = ObjectAnimator.ofFloat(MultipleView500.this, "scaleX", 0.9f, 1.1f, 1f);
        ObjectAnimator alpha_y = ObjectAnimator.ofFloat(MultipleView500.this, "scaleY", 0.9f, 1.1f, 1f);
        as.playTogether(alpha_x, alpha_y);

        as.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Hide 1200ms after the pulse, roughly 1.75s after the fly-in began.
            handler.sendEmptyMessageDelayed(4, 1200);
          }
        });
        as.setDuration(250);
        as.start();
      }
    });
    objectAnimator.start();
  }


  @Override
  public void clearAnimation() {
    // Same teardown as a restart, plus stopping the light animation and hiding. Any exception
    // raised here is caught and ignored.
    try {
      if (handler != null) {
        handler.removeMessages(4);
      }
      if (objectAnimator != null) {
        objectAnimator.removeAllListeners();
        objectAnimator.cancel();
      }
      if (as != null) {
        as.removeAllListeners();
        as.cancel();
      }
      // The light image is null until `init` has bound the views.
      if (multipleLightImg != null) {
        multipleLightImg.clearAnimation();
      }
      setVisibility(View.GONE);
    } catch (Exception ignored) {
    }
  }
}
