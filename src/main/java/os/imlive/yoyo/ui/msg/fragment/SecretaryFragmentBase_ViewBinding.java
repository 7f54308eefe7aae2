/*
 * Connects a SecretaryFragmentBase to its inflated view. The constructor looks up title_tv and rv,
 * failing when either is missing or has the wrong type, and routes clicks on back_img to
 * onViewClicked. unbind reverses all of this exactly once.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class SecretaryFragmentBase_ViewBinding implements Unbinder {
  public SecretaryFragmentBase target;

  /**
   * Kept so unbind can detach the click listener from back_img.
   */
  public View view7f0a0087;

  @UiThread
  public SecretaryFragmentBase_ViewBinding(final SecretaryFragmentBase target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    // A debouncing listener ignores taps that come in quick succession, so onViewClicked is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretaryFragmentBase target = this.target;
    // Clearing target makes a second unbind call throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rv = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
