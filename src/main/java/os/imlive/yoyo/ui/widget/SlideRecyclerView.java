package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to show the buttons after their first child (the row's menu);
 * a row snaps open past half the menu's width, and touching another row closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {
    public int touchSlop;
    public View slideView;
    public float downX;
    public float downY;
    public float lastX;
    public boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int getMenuWidth(View view) {
        int width = 0;
        if (view instanceof ViewGroup) {
            for (int i = 1; i < ((ViewGroup) view).getChildCount(); i++) {
                width += ((ViewGroup) view).getChildAt(i).getWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                if (slideView != null && slideView != child) {
                    slideView.scrollTo(0, 0);
                }
                slideView = child;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                if (slideView != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    lastX = e.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || slideView == null) {
            return super.onTouchEvent(e);
        }
        int menuWidth = getMenuWidth(slideView);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) (slideView.getScrollX() + lastX - e.getX());
                slideView.scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                slideView.scrollTo(slideView.getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                sliding = false;
                break;
        }
        return true;
    }
}
