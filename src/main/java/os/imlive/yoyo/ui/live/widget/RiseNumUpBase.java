package os.imlive.yoyo.ui.live.widget;

/**
 * Contract for a text view that animates between integers, shows a value at once, and reports when
 * the animation ends.
 */
public interface RiseNumUpBase {
    /**
     * 显示从from到to
     */
    void start(int from, int to);

    /**
     * 仅显示value，不进行动画
     */
    void startWithoutAnimation(int value);

    RiseNumUpTextView setDuration(long duration);

    void setOnEnd(RiseNumUpTextView.EndListener callback);
}
