/*
 * Looks up the balance label and the list inside an ExchangeListView and stores them in its
 * fields, then clears them again on unbind. The one-argument constructor searches the target
 * itself, so ExchangeListView must be a View subclass, and each binding can be unbound only once.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ExchangeListView_ViewBinding implements Unbinder {
  public ExchangeListView target;

  @UiThread
  public ExchangeListView_ViewBinding(ExchangeListView target) {
    // The target serves as both the owner of the fields and the root that the view ids are
    // searched under.
    this(target, target);
  }

  @UiThread
  public ExchangeListView_ViewBinding(ExchangeListView target, View source) {
    this.target = target;

    target.glamourAccountTv = Utils.findRequiredViewAsType(source, R.id.glamour_account_tv, "field 'glamourAccountTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListView target = this.target;
    // A second unbind finds target already null and throws, rather than writing to fields of a
    // view it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glamourAccountTv = null;
    target.rv = null;
  }
}
