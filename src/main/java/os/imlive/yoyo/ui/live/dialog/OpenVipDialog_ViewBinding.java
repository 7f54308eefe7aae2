/*
 * Binds an OpenVipDialog's views. The constructor looks up four required views by id and stores
 * them in the dialog's fields. It also attaches a debounced click listener to the close image that
 * forwards to onViewClicked. unbind undoes this once, clearing the fields and removing the
 * listener.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class OpenVipDialog_ViewBinding implements Unbinder {
  public OpenVipDialog target;

  /**
   * Holds the close image so unbind can remove its listener.
   */
  public View view7f0a00fd;

  @UiThread
  public OpenVipDialog_ViewBinding(OpenVipDialog target) {
    // Searches the dialog window's decor view for the ids; findRequiredView throws if a required
    // id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipDialog_ViewBinding(final OpenVipDialog target, View source) {
    this.target = target;

    View view;
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", AppCompatImageView.class);
    target.openVipTitleTv = Utils.findRequiredViewAsType(source, R.id.open_vip_title_tv, "field 'openVipTitleTv'", TextView.class);
    target.openVipContentTv = Utils.findRequiredViewAsType(source, R.id.open_vip_content_tv, "field 'openVipContentTv'", TextView.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    view7f0a00fd = view;
    // The debounced listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipImg = null;
    target.openVipTitleTv = null;
    target.openVipContentTv = null;
    target.openVipTv = null;

    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
  }
}
