/*
 * Butter Knife view binding for FanFollowListActivity. It looks up the title, list and refresh
 * layout, assigns them to the activity's fields and sends debounced clicks on back_img to
 * onViewClicked. Construction fails if any required view is missing. unbind releases the fields
 * and the listener and throws IllegalStateException on a second call.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class FanFollowListActivity_ViewBinding implements Unbinder {
  public FanFollowListActivity target;

  public View backImgView;

  @UiThread
  public FanFollowListActivity_ViewBinding(FanFollowListActivity target) {
    // Binds against the whole window, so it must run after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanFollowListActivity_ViewBinding(final FanFollowListActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.contactRv = Utils.findRequiredViewAsType(source, R.id.contact_rv, "field 'contactRv'", RecyclerView.class);
    target.contactRefresh = Utils.findRequiredViewAsType(source, R.id.contact_refresh, "field 'contactRefresh'", SwipeRefreshLayout.class);

    backImgView = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target before the fields makes any later unbind fail fast.
    FanFollowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contactRv = null;
    target.contactRefresh = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
