/*
 * Binds LogoutActivity's views when ButterKnife.bind runs. The three panels and the two message
 * views are stored in the activity's fields. back_img, next_tv, logout_tv and cancel_tv each get a
 * DebouncingOnClickListener that forwards to onViewClicked(View). Those four clickable views are
 * held only here, in the *View fields, so that unbind can remove their listeners. unbind clears
 * the activity's fields, detaches each listener and may run only once.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LogoutActivity_ViewBinding implements Unbinder {
    public LogoutActivity target;

    public View backImgView;

    public View nextTvView;

    public View logoutTvView;

    public View cancelTvView;

    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target) {
        // Searches from the window's decor view, so every id must be in the activity's own layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if its id is missing or the view is not of the stated
        // type, rather than leaving a null field.
        target.contentLl1 = Utils.findRequiredViewAsType(source, R.id.content_ll_1, "field 'contentLl1'", LinearLayout.class);
        target.contentLl2 = Utils.findRequiredViewAsType(source, R.id.content_ll_2, "field 'contentLl2'", LinearLayout.class);
        target.contentLl3 = Utils.findRequiredViewAsType(source, R.id.content_ll_3, "field 'contentLl3'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvEndMsg = Utils.findRequiredViewAsType(source, R.id.tv_end_msg, "field 'tvEndMsg'", TextView.class);
        // The clickable views have no field in the activity, so each is kept here. The debouncing
        // listener drops a tap that follows another too closely, including repeated taps on
        // logout_tv.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
        logoutTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        // A second unbind throws, since the *View fields below were already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLl1 = null;
        target.contentLl2 = null;
        target.contentLl3 = null;
        target.tvMsg = null;
        target.tvEndMsg = null;

        // Listeners are detached so these views no longer call into the activity after unbinding.
        backImgView.setOnClickListener(null);
        backImgView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
        logoutTvView.setOnClickListener(null);
        logoutTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
