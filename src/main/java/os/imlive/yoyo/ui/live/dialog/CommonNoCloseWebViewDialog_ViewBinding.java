/*
 * Connects a CommonNoCloseWebViewDialog to its views. The constructor finds web_view and assigns
 * it to the dialog's webView field. It finds parent_ll and sends clicks on it to the dialog's
 * onViewClicked. unbind undoes both steps and may run only once.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.RoundWebView;

public class CommonNoCloseWebViewDialog_ViewBinding implements Unbinder {
  public CommonNoCloseWebViewDialog target;

  public View parentLlView;

  @UiThread
  public CommonNoCloseWebViewDialog_ViewBinding(CommonNoCloseWebViewDialog target) {
    // With no explicit root, views are searched under the dialog window's decor view, so they are
    // found only once content has been set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonNoCloseWebViewDialog_ViewBinding(final CommonNoCloseWebViewDialog target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", RoundWebView.class);
    view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onViewClicked'");
    parentLlView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNoCloseWebViewDialog target = this.target;
    // A null target means unbind already ran; failing fast avoids calling setOnClickListener on a
    // view reference that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    parentLlView.setOnClickListener(null);
    parentLlView = null;
  }
}
