/*
 * A ViewPager whose touch handling is switched by one flag. When mScrollable is true, it
 * intercepts and consumes every touch without running ViewPager's handling, so neither paging nor
 * the child pages get input. When it is false, every touch goes to the normal ViewPager handling.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 *设置viewpager是否可以左右滑动
 *
 */
public class ScrollableViewPager extends ViewPager {
    /**
     * Starts false, so swiping works until setScrollable(true) is called.
     */
    public boolean mScrollable;

    public ScrollableViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable ? true : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable ? true : super.onTouchEvent(ev);
    }

    /**
     * 设置ViewPager是否可以左右滑动，
     * scrollable = true, 拦截触摸事件，不可以
     * scrollable = false, 可以
     */
    public void setScrollable(boolean mScrollable) {
        this.mScrollable = mScrollable;
    }

}
