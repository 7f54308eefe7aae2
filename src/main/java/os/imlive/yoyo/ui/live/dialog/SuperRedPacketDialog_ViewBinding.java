/*
 * Connects SuperRedPacketDialog to an inflated root view. The constructor finds each required view
 * by id and stores it in the matching public field of the dialog. It also attaches click handlers
 * to the close and open icons that forward to onViewClicked. unbind reverses all of this and may
 * run only once per binding.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class SuperRedPacketDialog_ViewBinding implements Unbinder {
  public SuperRedPacketDialog target;

  public View viewIvClose;

  public View viewIvOpen;

  @UiThread
  public SuperRedPacketDialog_ViewBinding(final SuperRedPacketDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // stated class.
    target.rlyOpen = Utils.findRequiredViewAsType(source, R.id.rly_open, "field 'rlyOpen'", RelativeLayout.class);
    target.rlyClose = Utils.findRequiredViewAsType(source, R.id.rly_close, "field 'rlyClose'", RelativeLayout.class);
    target.llyResult = Utils.findRequiredViewAsType(source, R.id.lly_result, "field 'llyResult'", LinearLayout.class);
    target.llyAmount = Utils.findRequiredViewAsType(source, R.id.lly_amount, "field 'llyAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperRedPacketDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the dialog's view fields lets the null checks in its animation callback detect an
    // unbound view.
    target.rlyOpen = null;
    target.rlyClose = null;
    target.llyResult = null;
    target.llyAmount = null;
    target.tvAmount = null;

    // Removing the listeners drops the views' references back to the dialog before the view fields
    // are cleared.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
  }
}
