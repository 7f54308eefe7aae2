/*
 * Binds the fragment's list and refresh views by id and routes taps on the search button to onEdit
 * through a debouncing click listener. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException.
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

public class NearbyUserFragment_ViewBinding implements Unbinder {
  public NearbyUserFragment target;

  /**
   * Search button view, kept so unbind can detach its click listener.
   */
  public View view7f0a02c5;

  @UiThread
  public NearbyUserFragment_ViewBinding(final NearbyUserFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the string names the field in that error.
    target.mRvNearbyUser = Utils.findRequiredViewAsType(source, R.id.rv_nearby_user, "field 'mRvNearbyUser'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_wonderful_dynamic, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onEdit'");
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.mRvNearbyUser = null;
    target.refreshLayout = null;

    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
  }
}
