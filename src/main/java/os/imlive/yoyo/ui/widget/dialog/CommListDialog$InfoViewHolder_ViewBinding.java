/*
 * Binds a list row's views to an InfoViewHolder: the constructor looks up the content text and the
 * divider under the given row view and writes them into the holder's public fields, and unbind
 * nulls them again. A second unbind throws because target is already cleared.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class CommListDialog$InfoViewHolder_ViewBinding implements Unbinder {
  public CommListDialog.InfoViewHolder target;

  @UiThread
  public CommListDialog$InfoViewHolder_ViewBinding(CommListDialog.InfoViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the row layout lacks either id, so these ids must stay in step
    // with the row layout.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", AppCompatTextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommListDialog.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.lineView = null;
  }
}
