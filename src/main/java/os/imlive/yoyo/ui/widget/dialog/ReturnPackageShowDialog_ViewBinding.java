/*
 * Binds a ReturnPackageShowDialog to its inflated layout. It fills the dialog's ivImg field and
 * sends clicks on btn_to_live_furl and lly_all_view to the dialog's onViewClicked, which tells the
 * two views apart by id. unbind clears the target, nulls ivImg and detaches both listeners. A
 * repeated unbind throws, because the target is already gone.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ReturnPackageShowDialog_ViewBinding implements Unbinder {
  /**
   * Bound dialog. It becomes null after unbind, which is how a second unbind is detected.
   */
  public ReturnPackageShowDialog target;

  /**
   * Retained only so unbind can remove the enter button's click listener.
   */
  public View btnToLiveFurlView;

  public View llyAllView;

  @UiThread
  public ReturnPackageShowDialog_ViewBinding(final ReturnPackageShowDialog target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_live_furl, "method 'onViewClicked'");
    this.btnToLiveFurlView = view;
    // The debouncing listener suppresses rapid repeat taps before the dialog's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_all_view, "method 'onViewClicked'");
    this.llyAllView = view;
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
    ReturnPackageShowDialog target = this.target;
    // Thrown on a second unbind, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    this.btnToLiveFurlView.setOnClickListener(null);
    this.btnToLiveFurlView = null;
    this.llyAllView.setOnClickListener(null);
    this.llyAllView = null;
  }
}
