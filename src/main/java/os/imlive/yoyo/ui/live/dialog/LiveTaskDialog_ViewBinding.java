/*
 * Fills LiveTaskDialog's taskRv and freshView fields from the inflated view by id, throwing if
 * either view is missing or has a different type. unbind clears both fields and throws if the
 * bindings were already cleared.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveTaskDialog_ViewBinding implements Unbinder {
  public LiveTaskDialog target;

  @UiThread
  public LiveTaskDialog_ViewBinding(LiveTaskDialog target, View source) {
    this.target = target;

    target.taskRv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'taskRv'", RecyclerView.class);
    target.freshView = Utils.findRequiredViewAsType(source, R.id.fresh_view, "field 'freshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRv = null;
    target.freshView = null;
  }
}
