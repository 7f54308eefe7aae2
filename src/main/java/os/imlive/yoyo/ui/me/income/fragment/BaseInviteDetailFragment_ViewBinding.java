/*
 * ButterKnife binder for BaseInviteDetailFragment. The constructor finds the list and the refresh
 * layout by id and stores them in the fragment's fields, and unbind clears those fields and the
 * stored target.
 */
package os.imlive.yoyo.ui.me.income.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class BaseInviteDetailFragment_ViewBinding implements Unbinder {
  public BaseInviteDetailFragment target;

  @UiThread
  public BaseInviteDetailFragment_ViewBinding(BaseInviteDetailFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInviteDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.freshLayout = null;
  }
}
