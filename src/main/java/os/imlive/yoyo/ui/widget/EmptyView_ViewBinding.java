/*
 * Binds an EmptyView to three child views: the constructor looks up each one by id under a source
 * view and stores it in the target's fields, and unbind clears those fields. One binder serves one
 * target, and a second unbind throws.
 */
package os.imlive.yoyo.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class EmptyView_ViewBinding implements Unbinder {
    public EmptyView target;

    @UiThread
    public EmptyView_ViewBinding(EmptyView target) {
        // The target itself is the search root, which works because EmptyView is passed as the
        // View.
        this(target, target);
    }

    @UiThread
    public EmptyView_ViewBinding(EmptyView target, View source) {
        this.target = target;
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.empty_tv_tips, "field 'mTipsTv'", AppCompatTextView.class);
        target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.empty_tv_refresh, "field 'mRefreshTv'", AppCompatTextView.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyView target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // passing unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTipsTv = null;
        target.mRefreshTv = null;
        target.emptyLl = null;
    }
}
