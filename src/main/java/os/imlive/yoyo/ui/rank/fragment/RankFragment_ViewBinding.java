/*
 * Binds RankFragment's tab strip, pager and background layout by id, and routes clicks on the rule
 * text to onViewClicked. unbind clears those fields and detaches the listener; it throws if it is
 * called a second time.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class RankFragment_ViewBinding implements Unbinder {
  public RankFragment target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  public View ruleTvView;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws here, at bind time.
    target.mTabSl = Utils.findRequiredViewAsType(source, R.id.rank_sl_tab, "field 'mTabSl'", SlidingScaleTabLayout.class);
    target.mPagerVpr = Utils.findRequiredViewAsType(source, R.id.rank_vpr_pager, "field 'mPagerVpr'", ViewPager.class);
    target.rankLl = Utils.findRequiredViewAsType(source, R.id.rank_ll, "field 'rankLl'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rank_rule_tv, "method 'onViewClicked'");
    ruleTvView = view;
    // The listener is debounced, so a quick double tap opens the rule page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSl = null;
    target.mPagerVpr = null;
    target.rankLl = null;

    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
  }
}
