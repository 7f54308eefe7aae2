/*
 * Binds the base fragment's rv and freshView fields and routes back_img clicks to onViewClicked.
 * unbind clears those fields and the click listener.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ChatSystemFragmentBase_ViewBinding implements Unbinder {
  public ChatSystemFragmentBase target;

  /**
   * Holds the back_img view so that unbind can remove its click listener.
   */
  public View view7f0a0087;

  @UiThread
  public ChatSystemFragmentBase_ViewBinding(final ChatSystemFragmentBase target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type throws here, with the quoted field name in the
    // message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshView = Utils.findRequiredViewAsType(source, R.id.fresh_view, "field 'freshView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSystemFragmentBase target = this.target;
    // A second unbind fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.freshView = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
