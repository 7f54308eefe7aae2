/*
 * Clips a WebView to a rounded rectangle whose corner radii sit in an eight-value array, with the
 * top corners defaulting to 16dp and the bottom corners square. Each constructor runs init, which
 * passes those defaults to setRadius. onMeasure records the view's size, and onDraw builds a
 * round-rect path from that size and the array, then clips the canvas before the web content
 * draws.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import os.imlive.yoyo.util.DensityUtil;

public class RoundWebView extends LollipopFixedWebView {

    public RoundWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public float top_left = 0;
    public float top_right = 0;
    public float bottom_left = 0;
    public float bottom_right = 0;
    /**
     * Holds x/y radius pairs clockwise from top-left: top-left, top-right, bottom-right,
     * bottom-left. This is the corner order Path.addRoundRect reads.
     */
    public float[] radiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    private void init() {
        top_left = DensityUtil.dp2px(16);
        top_right = DensityUtil.dp2px(16);
        bottom_left = 0;
        bottom_right = 0;
        setRadius(top_left, top_right, bottom_left, bottom_right);
    }

    public int x, y;
    public int vWidth, vHeight;

    @Override
    public void onDraw(Canvas canvas) {
        x = getScrollX();
        y = getScrollY();
        Path path = new Path();
        // The clip rect follows the scroll offset in both directions so the rounded corners stay fixed on
        // screen while content scrolls; vWidth and vHeight are zero until the first measure.
        RectF rect = new RectF(x, y, x + vWidth, y + vHeight);
        path.addRoundRect(rect, radiusArray, Path.Direction.CW);
        // The clip has to be applied before super.onDraw so the web content is cut by the rounded
        // path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        vWidth = getMeasuredWidth();
        vHeight = getMeasuredHeight();
    }

    /**
     * Each corner gets the same x and y radius, so corners are circular arcs. The parameters list
     * bottom-left before bottom-right, but the array stores bottom-right first. No invalidate is
     * called here, so new radii show only on the next draw.
     */
    public void setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.radiusArray[0] = topLeftRadius;
        this.radiusArray[1] = topLeftRadius;
        this.radiusArray[2] = topRightRadius;
        this.radiusArray[3] = topRightRadius;
        this.radiusArray[4] = bottomRightRadius;
        this.radiusArray[5] = bottomRightRadius;
        this.radiusArray[6] = bottomLeftRadius;
        this.radiusArray[7] = bottomLeftRadius;
    }
}
