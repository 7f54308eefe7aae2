/*
 * A text view that counts an integer from one value to another with a ValueAnimator, showing each
 * step followed by a space. start only runs when no count is in progress. On the last frame, the
 * update listener sets mPlayingState back to STOPPED and then calls the EndListener. Calls to
 * start or startWithoutAnimation made while a count is running are ignored.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RiseNumUpTextView extends AppCompatTextView implements RiseNumUpBase {
    public static final int STOPPED = 0;
    public static final int RUNNING = 1;
    public int mPlayingState = STOPPED;
    public float number;
    public float fromNumber;
    public long duration = 300;
    public long shortDuration = 150;
    public EndListener mEndListener = null;

    public RiseNumUpTextView(Context context) {
        super(context);
    }

    public RiseNumUpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumUpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void runInt() {
        // 属性动画实现(从fromNumber到number)
        ValueAnimator animator = ValueAnimator.ofInt((int) fromNumber, (int) number);
        // Short spans get shortDuration. From 10 to 100 the span is 90, which is under 200, so the
        // count runs for 150 ms. From 0 to 500 it uses duration, which is 300 ms unless
        // setDuration changed it. A falling range, such as 500 to 0, also has a span under 200 and
        // gets shortDuration.
        animator.setDuration(((number - fromNumber) < 200) ? shortDuration : duration);
        animator.addUpdateListener(animation -> {
            setText(animation.getAnimatedValue().toString() + " ");
            fromNumber = number;
            if (animation.getAnimatedFraction() >= 1) {
                mPlayingState = STOPPED;
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();

    }

    public boolean isRunning() {
        return mPlayingState == RUNNING;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void start(int from, int to) {
        if (!isRunning()) {
            mPlayingState = RUNNING;
            number = to;
            fromNumber = from;
            runInt();
        }
    }

    @Override
    public void startWithoutAnimation(int value) {
        if (!isRunning()) {
            setText(value + " ");
        }
    }

    @Override
    public RiseNumUpTextView setDuration(long duration) {
        // Changes only the long duration; spans under 200 still use shortDuration.
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        this.mEndListener = callback;
    }

    public interface RiseNumberBase {
        void start(int withNumber);

        RiseNumUpTextView setDuration(long duration);

        void setOnEnd(EndListener callback);
    }

    public interface EndListener {
        /*
        结束的监听器
         */
        void onEndFinish();
    }


}
