/*
 * Looks up the dialog's two grids and its extra-section container by id on construction, and
 * clears them again on unbind. A missing id or a wrong view type makes the lookup throw, with the
 * field name in the message. unbind can run only once: the target is dropped first, so a repeat
 * call throws IllegalStateException.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class AnchorMoreDialog_ViewBinding implements Unbinder {
  public AnchorMoreDialog target;

  @UiThread
  public AnchorMoreDialog_ViewBinding(AnchorMoreDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvMoewList = Utils.findRequiredViewAsType(source, R.id.rv_more_list, "field 'rvMoewList'", RecyclerView.class);
    target.llyMore = Utils.findRequiredViewAsType(source, R.id.lly_more, "field 'llyMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvMoewList = null;
    target.llyMore = null;
  }
}
