/*
 * Finds RankActivity's tab strip, pager and layout under a root view and assigns them to its
 * fields. It attaches debounced click listeners, sending rank_rule_tv to onViewClicked and
 * back_img to onViewClick. The two clickable views are kept so unbind can detach their listeners.
 * A second call to unbind throws.
 */
package os.imlive.yoyo.ui.rank.activity;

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

public class RankActivity_ViewBinding implements Unbinder {
  public RankActivity target;

  public View view7f0a047a;

  public View view7f0a0087;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.mTabSl = Utils.findRequiredViewAsType(source, R.id.rank_sl_tab, "field 'mTabSl'", SlidingScaleTabLayout.class);
    target.mPagerVpr = Utils.findRequiredViewAsType(source, R.id.rank_vpr_pager, "field 'mPagerVpr'", ViewPager.class);
    target.rankLl = Utils.findRequiredViewAsType(source, R.id.rank_ll, "field 'rankLl'", LinearLayoutCompat.class);
    // No field holds the rule text; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rank_rule_tv, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    view7f0a047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClick'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, because onViewClick checks its id before finishing.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A cleared target means the bindings are already gone, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSl = null;
    target.mPagerVpr = null;
    target.rankLl = null;

    view7f0a047a.setOnClickListener(null);
    view7f0a047a = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
