/*
 * Fills VersionDialog's seven view fields from a layout and nulls them all on unbind. Unlike the
 * click-bound dialogs, it sets no listeners; VersionDialog wires its own listeners after binding.
 * ButterKnife.bind(dialog, view) uses the two-argument constructor, so the fields come from the
 * layout the dialog inflated itself. The one-argument form searches the window's decor view
 * instead. Each lookup is required, so a missing id or wrong view type throws while the dialog is
 * being constructed.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class VersionDialog_ViewBinding implements Unbinder {
  /**
   * Bound dialog. It is null after unbind, which is how a second unbind is detected.
   */
  public VersionDialog target;

  /**
   * Searches the dialog window's decor view, so the views are found only once that content has
   * been set.
   */
  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target, View source) {
    this.target = target;

    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    // Looked up without a type check, because the progressBar field is declared as a plain View.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.progressFl = Utils.findRequiredViewAsType(source, R.id.progress_fl, "field 'progressFl'", FrameLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageButton.class);
    target.versionLl = Utils.findRequiredViewAsType(source, R.id.version_ll, "field 'versionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionDialog target = this.target;
    // A second unbind throws here, since the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.btnUpdate = null;
    target.progressBar = null;
    target.progressTv = null;
    target.progressFl = null;
    target.closeImg = null;
    target.versionLl = null;
  }
}
