/*
 * Binds the audience dialog's online count text, audience list and pull-to-refresh layout to its
 * fields by looking each up by ID in a root view, and clears them again on unbind. The
 * one-argument constructor uses the dialog window's decor view as that root.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class AudienceDialog_ViewBinding implements Unbinder {
  public AudienceDialog target;

  @UiThread
  public AudienceDialog_ViewBinding(AudienceDialog target) {
    // Requires the dialog's window to exist already, since getWindow() is dereferenced directly.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudienceDialog_ViewBinding(AudienceDialog target, View source) {
    this.target = target;

    target.onlineAudienceCount = Utils.findRequiredViewAsType(source, R.id.online_audience_count, "field 'onlineAudienceCount'", TextView.class);
    target.audienceRvAudience = Utils.findRequiredViewAsType(source, R.id.audience_rv_audience, "field 'audienceRvAudience'", RecyclerView.class);
    target.audienceSlRefresh = Utils.findRequiredViewAsType(source, R.id.audience_sl_refresh, "field 'audienceSlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudienceDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineAudienceCount = null;
    target.audienceRvAudience = null;
    target.audienceSlRefresh = null;
  }
}
