/*
 * Finds the tab strip and the pager of an OnlineInviteFragment under a root view and stores them
 * in its fields; unbind sets both to null and throws if called a second time.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class OnlineInviteFragment_ViewBinding implements Unbinder {
  public OnlineInviteFragment target;

  @UiThread
  public OnlineInviteFragment_ViewBinding(OnlineInviteFragment target, View source) {
    this.target = target;

    target.mTabSl = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'mTabSl'", SlidingScaleTabLayout.class);
    target.mPagerVpr = Utils.findRequiredViewAsType(source, R.id.vp_live_list, "field 'mPagerVpr'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineInviteFragment target = this.target;
    // The stored fragment is null after the first unbind, which is what this check catches.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSl = null;
    target.mPagerVpr = null;
  }
}
