/*
 * Connects BlacklistActivity's views when ButterKnife.bind runs. The constructor fills contactRv
 * and contactRefresh from the layout and routes clicks on back_img to onViewClicked. unbind clears
 * those fields and the listener, and it may run only once.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
    public BlacklistActivity target;

    public View backImgView;

    @UiThread
    public BlacklistActivity_ViewBinding(BlacklistActivity target) {
        // The one-argument form searches for ids from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
        this.target = target;

        View view;
        target.contactRv = Utils.findRequiredViewAsType(source, R.id.contact_rv, "field 'contactRv'", RecyclerView.class);
        target.contactRefresh = Utils.findRequiredViewAsType(source, R.id.contact_refresh, "field 'contactRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        // DebouncingOnClickListener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactRv = null;
        target.contactRefresh = null;

        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
