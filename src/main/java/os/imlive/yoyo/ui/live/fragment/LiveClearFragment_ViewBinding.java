/*
 * Binds LiveClearFragment's leave icon by id and sends its taps to the fragment's onClick through
 * a debouncing listener. unbind clears the field and the listener. The view is also kept here as a
 * plain View so its listener can still be removed after the typed field is nulled. A second unbind
 * throws, because the first one clears target.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveClearFragment_ViewBinding implements Unbinder {
  public LiveClearFragment target;

  public View liveClearIvLeaveView;

  @UiThread
  public LiveClearFragment_ViewBinding(final LiveClearFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id, and castView fails if that view
    // is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.live_clear_iv_leave, "field 'mLeaveIv' and method 'onClick'");
    target.mLeaveIv = Utils.castView(view, R.id.live_clear_iv_leave, "field 'mLeaveIv'", AppCompatImageView.class);
    liveClearIvLeaveView = view;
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
    LiveClearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeaveIv = null;

    liveClearIvLeaveView.setOnClickListener(null);
    liveClearIvLeaveView = null;
  }
}
