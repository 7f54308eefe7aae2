/*
 * Shows a "N倍" multiplier label with a 400ms bouncing scale, then hides itself one second after
 * the bounce ends. The layout is inflated lazily and only once by `init`, which `startAnimation`
 * calls first. The hide is a delayed message 3 on a main-looper `Handler`. A new `startAnimation`
 * or a `clearAnimation` drops the pending hide and cancels the running set before anything else.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import os.imlive.yoyo.R;

/**
 * @description 礼物中奖倍数动画（10倍）
 */
public class MultipleView10 extends RelativeLayout {

  @BindView(R.id.multiple_tv)
  public TextView multipleTv;

  public AnimatorSet as;
  public Handler handler;

  public MultipleView10(Context context) {
    super(context);
  }

  public MultipleView10(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Guards `init` so the layout is inflated and bound only once; inflating again would add another
   * copy of the layout to this view.
   */
  public boolean isInit;

  private void initHandler() {
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
          // Message 3 is the delayed self-hide posted after the bounce.
          case 3:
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
    View view = LayoutInflater.from(activity).inflate(R.layout.include_gift_reward_animation_10, this);
    ButterKnife.bind(this, view);
    initHandler();
  }

  public void startAnimation(int multiple, FragmentActivity activity) {
    init(activity);
    setVisibility(View.VISIBLE);
    multipleTv.setText(multiple + "倍");

    // Removes a hide left over from an earlier run, so it cannot hide this display early.
    handler.removeMessages(3);
    if (as != null) {
      // Listeners are removed before `cancel`, because cancelling calls `onAnimationEnd`, which
      // would otherwise post a hide.
      as.removeAllListeners();
      as.cancel();
    }

    as = new AnimatorSet();
    // Scale overshoots around 1 (1.4, 0.8, 1.2, 0.9) and settles at 1, for the bounce effect.
    ObjectAnimator alpha_x = ObjectAnimator.ofFloat(this, "scaleX", 1.4f, 0.8f, 1.2f, 0.9f, 1f);
    ObjectAnimator alpha_y = ObjectAnimator.ofFloat(this, "scaleY", 1.4f, 0.8f, 1.2f, 0.9f, 1f);
    as.playTogether(alpha_x, alpha_y);
    as.setDuration(400);
    as.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The view disappears 1000ms after the 400ms bounce ends, about 1.4s after start.
        handler.sendEmptyMessageDelayed(3, 1000);
      }
    });
    as.start();
  }

  @Override
  public void clearAnimation() {
    if (handler != null) {
      handler.removeMessages(3);
    }
    if (as != null) {
      as.removeAllListeners();
      as.cancel();
    }
    setVisibility(View.GONE);
  }

}
