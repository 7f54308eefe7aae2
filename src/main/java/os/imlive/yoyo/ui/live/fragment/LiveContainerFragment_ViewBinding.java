/*
 * Binds LiveContainerFragment's pager and text view by id, sends taps on the text view to the
 * fragment's onClick through a debouncing listener, and undoes both in unbind. The lookups fail at
 * bind time if a view is missing or has another type. The clicked view is also kept as a plain
 * View so that unbind can detach its listener after the typed fields are cleared.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;

public class LiveContainerFragment_ViewBinding implements Unbinder {
  public LiveContainerFragment target;

  /**
   * Holds the tapped view only so unbind can remove its listener; unbind sets it to null.
   */
  public View testView;

  @UiThread
  public LiveContainerFragment_ViewBinding(final LiveContainerFragment target, View source) {
    this.target = target;

    target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.live_container_vp_container, "field 'mContainerVp'", ScrollableViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'mTextView' and method 'onClick'");
    target.mTextView = Utils.castView(view, R.id.tv_test, "field 'mTextView'", TextView.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.mContainerVp = null;
    target.mTextView = null;

    testView.setOnClickListener(null);
    testView = null;
  }
}
