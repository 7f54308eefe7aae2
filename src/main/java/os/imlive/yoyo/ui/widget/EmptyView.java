/*
 * Empty-state view that inflates its layout into itself: a tip text with an optional icon above
 * it, and a refresh text that acts as a retry button. Hosts use the setters to change the icon,
 * texts, visibility, top margin, background and refresh listener after construction.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import os.imlive.yoyo.R;

public class EmptyView extends LinearLayoutCompat {

    @BindView(R.id.empty_ll)
    public LinearLayoutCompat emptyLl;
    @BindView(R.id.empty_tv_tips)
    public AppCompatTextView mTipsTv;
    @BindView(R.id.empty_tv_refresh)
    public AppCompatTextView mRefreshTv;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root adds the layout's children under this view, and the bind
        // call then finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.emptyview, this);
        ButterKnife.bind(this, view);
    }

    public void setIcon(int res) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first. The icon goes in the top slot, above the text.
        Drawable drawableTop = getResources().getDrawable(res);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
            drawableTop.getMinimumHeight());
        mTipsTv.setCompoundDrawables(null, drawableTop, null, null);
    }

    public void reSetBg(){
        emptyLl.setBackgroundResource(R.drawable.bg_bottom_dialog_10);
    }

    public void setTips(@StringRes int res) {
        mTipsTv.setText(res);
    }

    public void setTips(CharSequence text) {
        mTipsTv.setText(text);
    }

    public void setTipsVisible(boolean visible) {
        // GONE also removes the space the tip text took up in the layout.
        mTipsTv.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setTopMartin(int top) {
        // The cast assumes the tip text sits directly in a LinearLayoutCompat; it throws
        // otherwise. The top value is in pixels.
        LayoutParams layoutParams = (LayoutParams) mTipsTv.getLayoutParams();
        layoutParams.topMargin=top;
        mTipsTv.setLayoutParams(layoutParams);
    }

    public void setRefreshTips(@StringRes int res) {
        mRefreshTv.setText(res);
    }

    public void setRefreshTips(CharSequence text) {
        mRefreshTv.setText(text);
    }

    public void setRefreshVisible(boolean visible) {
        mRefreshTv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnClickListener listener) {
        // The listener is attached only to the refresh text, not to the whole view.
        mRefreshTv.setOnClickListener(listener);
    }
}
