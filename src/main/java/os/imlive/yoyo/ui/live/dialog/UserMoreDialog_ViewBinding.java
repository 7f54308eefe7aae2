/*
 * Connects UserMoreDialog's two RecyclerView fields to views found by id in the inflated root, and
 * sets them back to null on unbind. A second unbind throws because the target has already been
 * cleared.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class UserMoreDialog_ViewBinding implements Unbinder {
  public UserMoreDialog target;

  @UiThread
  public UserMoreDialog_ViewBinding(UserMoreDialog target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvMoreList = Utils.findRequiredViewAsType(source, R.id.rv_more_list, "field 'rvMoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMoreDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these fields releases the dialog's references to the grid views once its view is
    // destroyed.
    target.rvList = null;
    target.rvMoreList = null;
  }
}
