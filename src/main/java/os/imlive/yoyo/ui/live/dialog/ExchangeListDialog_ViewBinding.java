/*
 * Butter Knife view binding for ExchangeListDialog. The constructor looks up the three required
 * views by id, stores them in the dialog's fields, and hooks the switch button to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener. It may run only
 * once; a second call throws IllegalStateException.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ExchangeListDialog_ViewBinding implements Unbinder {
  public ExchangeListDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View switchGlamourTvView;

  @UiThread
  public ExchangeListDialog_ViewBinding(final ExchangeListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or has the wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
    target.glamourTv = Utils.findRequiredViewAsType(source, R.id.glamour_tv, "field 'glamourTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_glamour_tv, "method 'onViewClicked'");
    switchGlamourTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListDialog target = this.target;
    // Clearing target first turns a repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.freshLayout = null;
    target.glamourTv = null;

    switchGlamourTvView.setOnClickListener(null);
    switchGlamourTvView = null;
  }
}
