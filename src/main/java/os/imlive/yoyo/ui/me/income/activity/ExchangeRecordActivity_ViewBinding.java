/*
 * Finds the balance label, the list and the refresh layout in the activity's window and assigns
 * them to the activity's fields. It also routes back-button taps to onViewClicked, which closes
 * the screen. unbind clears those fields and the click listener, and it throws if it is called
 * twice.
 */
package os.imlive.yoyo.ui.me.income.activity;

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

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  public ExchangeRecordActivity target;

  /**
   * Held here so unbind can still reach the back button and remove its listener.
   */
  public View backImgView;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.glamourAccountTv = Utils.findRequiredViewAsType(source, R.id.glamour_account_tv, "field 'glamourAccountTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls finish only
    // once.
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
    ExchangeRecordActivity target = this.target;
    // A second unbind throws instead of clearing fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glamourAccountTv = null;
    target.rv = null;
    target.freshLayout = null;

    // Removing the listener drops the reference from the button back to this binding and its
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
