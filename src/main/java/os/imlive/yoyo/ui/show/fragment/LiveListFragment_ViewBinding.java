/*
 * Connects LiveListFragment to its layout. The constructor finds the search icon, tab strip and
 * pager in the source view, stores them in the fragment's fields, and sends taps on the search and
 * rank icons to target.onClick through debouncing listeners. unbind undoes this by clearing those
 * fields and listeners and dropping the target; a second unbind throws.
 */
package os.imlive.yoyo.ui.show.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class LiveListFragment_ViewBinding implements Unbinder {
  public LiveListFragment target;

  /**
   * Holds the clickable views so unbind can remove their listeners. The rank icon has no field on
   * the fragment, so only this binding references it.
   */
  public View view7f0a02c5;

  public View view7f0a02be;

  @UiThread
  public LiveListFragment_ViewBinding(final LiveListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchIv' and method 'onClick'");
    target.mSearchIv = Utils.castView(view, R.id.iv_search, "field 'mSearchIv'", AppCompatImageView.class);
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabSl = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'mTabSl'", SlidingScaleTabLayout.class);
    target.mPagerVpr = Utils.findRequiredViewAsType(source, R.id.vp_live_list, "field 'mPagerVpr'", ViewPager.class);
    // The rank icon is bound only as a click source, not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
    view7f0a02be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListFragment target = this.target;
    // Makes unbind single-use: the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchIv = null;
    target.mTabSl = null;
    target.mPagerVpr = null;

    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a02be.setOnClickListener(null);
    view7f0a02be = null;
  }
}
