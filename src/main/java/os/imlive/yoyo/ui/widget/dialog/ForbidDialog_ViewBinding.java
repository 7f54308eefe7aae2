/*
 * Connects a ForbidDialog to its views: the constructor finds each bound view under a root, stores
 * it in the dialog's field, and hooks the know and close views to onViewClicked through debouncing
 * listeners. unbind reverses this by nulling the fields and detaching both listeners, and it may
 * run only once per binding.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ForbidDialog_ViewBinding implements Unbinder {
  public ForbidDialog target;

  /**
   * view7f0a02d1 keeps the know_tv view and view7f0a00fd the close_img view so unbind can remove
   * their listeners.
   */
  public View view7f0a02d1;

  public View view7f0a00fd;

  @UiThread
  public ForbidDialog_ViewBinding(ForbidDialog target) {
    // Uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbidDialog_ViewBinding(final ForbidDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold every id bound here.
    target.forbidTypeTv = Utils.findRequiredViewAsType(source, R.id.forbid_type_tv, "field 'forbidTypeTv'", TextView.class);
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    target.forbidIdTv = Utils.findRequiredViewAsType(source, R.id.forbid_id_tv, "field 'forbidIdTv'", TextView.class);
    target.forbidReasonTv = Utils.findRequiredViewAsType(source, R.id.forbid_reason_tv, "field 'forbidReasonTv'", TextView.class);
    target.reasonLl = Utils.findRequiredViewAsType(source, R.id.reason_ll, "field 'reasonLl'", LinearLayout.class);
    target.removeTv = Utils.findRequiredViewAsType(source, R.id.remove_tv, "field 'removeTv'", TextView.class);
    target.forbidRemoveTv = Utils.findRequiredViewAsType(source, R.id.forbid_remove_tv, "field 'forbidRemoveTv'", TextView.class);
    target.appealTv = Utils.findRequiredViewAsType(source, R.id.appeal_tv, "field 'appealTv'", TextView.class);
    target.forbidAppealTv = Utils.findRequiredViewAsType(source, R.id.forbid_appeal_tv, "field 'forbidAppealTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know_tv, "method 'onViewClicked'");
    view7f0a02d1 = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable step
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbidDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forbidTypeTv = null;
    target.uidTv = null;
    target.forbidIdTv = null;
    target.forbidReasonTv = null;
    target.reasonLl = null;
    target.removeTv = null;
    target.forbidRemoveTv = null;
    target.appealTv = null;
    target.forbidAppealTv = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the dialog is no
    // longer reachable from its views.
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
  }
}
