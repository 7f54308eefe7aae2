/*
 * Binds a ReturnPackageDialog to its inflated layout. It assigns the image view to the dialog's
 * ivImg field and routes clicks on the btn_furl and lly_all_view views to the dialog's
 * onViewClicked. unbind reverses each of these steps. The constructor runs on the UI thread.
 * unbind clears the target first, so a second call fails fast instead of touching released views.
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

public class ReturnPackageDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields and handlers are bound. It is set to null in unbind, and that null is what
   * marks the bindings as cleared.
   */
  public ReturnPackageDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  public View btnFurlView;

  public View llyAllView;

  @UiThread
  public ReturnPackageDialog_ViewBinding(final ReturnPackageDialog target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_furl, "method 'onViewClicked'");
    this.btnFurlView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // the dialog's handler.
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
    ReturnPackageDialog target = this.target;
    // A repeated unbind lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    this.btnFurlView.setOnClickListener(null);
    this.btnFurlView = null;
    this.llyAllView.setOnClickListener(null);
    this.llyAllView = null;
  }
}
