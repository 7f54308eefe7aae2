/*
 * Binds BaseGiftScrollView's view pager, page indicator container and empty-state text from its
 * inflated layout, and clears those three fields on unbind.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class BaseGiftScrollView_ViewBinding implements Unbinder {
  public BaseGiftScrollView target;

  /**
   * For a view that is its own binding source, the view itself is searched for the ids.
   */
  @UiThread
  public BaseGiftScrollView_ViewBinding(BaseGiftScrollView target) {
    this(target, target);
  }

  @UiThread
  public BaseGiftScrollView_ViewBinding(BaseGiftScrollView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageControlView = Utils.findRequiredViewAsType(source, R.id.page_control_view, "field 'pageControlView'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGiftScrollView target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageControlView = null;
    target.tvEmpty = null;
  }
}
