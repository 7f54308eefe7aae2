/*
 * Connects HomeFragment's list, refresh layout and edit button to views in the inflated layout,
 * and undoes this on unbind. The constructor fills the fragment's two view fields and sends
 * debounced clicks on iv_edit to onEdit. unbind can run only once; it nulls those fields and
 * removes the listener.
 */
package os.imlive.yoyo.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MySwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View ivEdit;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mWonderfulDynamicView = Utils.findRequiredViewAsType(source, R.id.rv_wonderful_dynamic, "field 'mWonderfulDynamicView'", RecyclerView.class);
    target.mDynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_wonderful_dynamic, "field 'mDynamicRefreshLayout'", MySwipeRefreshLayout.class);
    // Kept in a field so unbind can clear its click listener.
    ivEdit = Utils.findRequiredView(source, R.id.iv_edit, "method 'onEdit'");
    ivEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View action) {
        target.onEdit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mWonderfulDynamicView = null;
    target.mDynamicRefreshLayout = null;

    ivEdit.setOnClickListener(null);
    ivEdit = null;
  }
}
