/*
 * A ScrollView whose height is capped at maxHeight, 80 dp by default, while shorter content still
 * wraps.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import os.imlive.yoyo.util.DensityUtil;

public class MaxHeightScrollView extends ScrollView {

    public int maxHeight = DensityUtil.dp2px(80);

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an unspecified parent size only the cap applies; otherwise the limit is the
        // smaller of the cap and the parent size. For example, a parent of exactly 500 px with a
        // 240 px cap gives at most 240, and AT_MOST lets short content stay smaller.
        int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        heightMeasureSpec  = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
