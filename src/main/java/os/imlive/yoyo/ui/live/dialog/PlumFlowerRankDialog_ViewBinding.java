package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.RoundWebView;

public class PlumFlowerRankDialog_ViewBinding implements Unbinder {
  public PlumFlowerRankDialog target;

  @UiThread
  public PlumFlowerRankDialog_ViewBinding(PlumFlowerRankDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", RoundWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlumFlowerRankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
