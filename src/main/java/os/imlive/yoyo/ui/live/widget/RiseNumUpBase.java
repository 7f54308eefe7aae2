package os.imlive.yoyo.ui.live.widget;

/**
 * Contract for a text view that counts from one number to another.
 */
public interface RiseNumUpBase {
    /**
     * 显示从i1到i2
     */
    void start(int i1, int i2);

    /**
     * 仅显示i1，不进行动画
     */
    void startWithoutAnimation(int i1);

    RiseNumUpTextView setDuration(long duration);

    void setOnEnd(RiseNumUpTextView.EndListener callback);
}
