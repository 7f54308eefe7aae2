package os.imlive.yoyo.ui.live.widget.loveview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import os.imlive.yoyo.util.DensityUtil;

/**
 * Likes: each love is a heart of a random colour that rises from the bottom centre along a wave,
 * growing in and fading out, and is removed at the end.
 */
public class LoveLikeLayout extends RelativeLayout {
    public static final int[] COLORS = {0xFFFF4A7E, 0xFFFF9F2E, 0xFFFFD23F, 0xFF5BD46B, 0xFF3FA2FF, 0xFFB36BFF};
    public List<ValueAnimator> animators = new ArrayList<>();
    public Random random = new Random();

    public LoveLikeLayout(Context context) {
        super(context);
    }

    public LoveLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        reSetAni();
    }

    public void addLove(int count) {
        for (int i = 0; i < count; i++) {
            addOneLove(i * 150L);
        }
    }

    private void addOneLove(long delay) {
        TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        heart.setGravity(Gravity.CENTER);
        heart.setAlpha(0);
        addView(heart, lp);
        float amplitude = DensityUtil.dp2px(20 + random.nextInt(20)) * (random.nextBoolean() ? 1 : -1);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(2500);
        animator.setStartDelay(delay);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            heart.setTranslationY(-f * (getHeight() - heart.getHeight()));
            heart.setTranslationX((float) Math.sin(f * Math.PI * 2) * amplitude);
            float scale = Math.min(1f, 0.4f + f * 4);
            heart.setScaleX(scale);
            heart.setScaleY(scale);
            heart.setAlpha(1 - f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                removeView(heart);
            }
        });
        animators.add(animator);
        animator.start();
    }

    public void reSetAni() {
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }

    public void clearAni() {
        reSetAni();
    }
}
