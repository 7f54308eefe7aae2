/*
 * Finds web_view under the given root and assigns it to the dialog's webView field; unbind clears
 * that field and rejects a second call. ButterKnife.bind in CommonWebViewDialog reaches this class
 * with the inflated layout as root, so webView is set before initView uses it.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.RoundWebView;

public class CommonWebViewDialog_ViewBinding implements Unbinder {
  public CommonWebViewDialog target;

  @UiThread
  public CommonWebViewDialog_ViewBinding(CommonWebViewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewDialog_ViewBinding(CommonWebViewDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", RoundWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
