/*
 * Connects an UnFollowFragmentBase to its inflated view. The constructor looks up title_tv and rv
 * (rv as a SlideRecyclerView), failing when either is missing or has the wrong type, and routes
 * clicks on back_img to onViewClicked. unbind reverses all of this exactly once.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.SlideRecyclerView;

public class UnFollowFragmentBase_ViewBinding implements Unbinder {
  public UnFollowFragmentBase target;

  /**
   * Kept so unbind can detach the click listener from back_img.
   */
  public View view7f0a0087;

  @UiThread
  public UnFollowFragmentBase_ViewBinding(final UnFollowFragmentBase target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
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
    UnFollowFragmentBase target = this.target;
    // Clearing target makes a second unbind call throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rv = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
