package os.imlive.yoyo.ui.msg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import os.imlive.yoyo.util.DensityUtil;

/**
 * Chat list that asks for older messages when pulled down from its top; one request at a time
 * until onRefreshComplete, and none while not refreshable.
 */
public class ChatListView extends ListView {
    public OnRefreshListener refreshListener;
    public boolean refreshable = true;
    public boolean refreshing;
    public float startY = -1;

    public ChatListView(Context context) {
        super(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY < 0 && isAtTop()) {
                    startY = ev.getY();
                }
                if (startY >= 0 && ev.getY() - startY > DensityUtil.dp2px(60) && refreshable && !refreshing && refreshListener != null) {
                    refreshing = true;
                    startY = -1;
                    refreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
