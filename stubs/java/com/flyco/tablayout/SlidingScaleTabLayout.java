// Stand-in for FlycoTabLayoutZ SlidingScaleTabLayout (not served): the served SlidingTabLayout's tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingScaleTabLayout extends SlidingTabLayout {
    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
