/*
 * Binds BaseOnlineFocusAnchorFragment's RecyclerView and SwipeRefreshLayout to their views by id,
 * and clears both in unbind. The lookups fail at bind time if either view is missing or has
 * another type. A second unbind throws, because the first one clears target.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class BaseOnlineFocusAnchorFragment_ViewBinding implements Unbinder {
  public BaseOnlineFocusAnchorFragment target;

  @UiThread
  public BaseOnlineFocusAnchorFragment_ViewBinding(BaseOnlineFocusAnchorFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOnlineFocusAnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.freshLayout = null;
  }
}
