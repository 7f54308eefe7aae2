/*
 * ButterKnife binder for BaseIncomeRecordFragment. The constructor looks up the RecyclerView and
 * the SwipeRefreshLayout in the inflated view and assigns them to the fragment, and unbind sets
 * those fields back to null.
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

public class BaseIncomeRecordFragment_ViewBinding implements Unbinder {
  public BaseIncomeRecordFragment target;

  @UiThread
  public BaseIncomeRecordFragment_ViewBinding(BaseIncomeRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseIncomeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.freshLayout = null;
  }
}
