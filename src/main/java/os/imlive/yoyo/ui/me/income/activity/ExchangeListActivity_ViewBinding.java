/*
 * Binds ExchangeListActivity's tab layout and pager and routes clicks on the back button and the
 * exchange-record link to its onViewClicked handler through debounced listeners. The two clickable
 * views are kept here so that unbind can remove their listeners, and unbind may be called only
 * once.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class ExchangeListActivity_ViewBinding implements Unbinder {
  public ExchangeListActivity target;

  public View view7f0a0087;

  public View view7f0a0171;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeListActivity_ViewBinding(final ExchangeListActivity target, View source) {
    this.target = target;

    View view;
    target.exchangeSlTab = Utils.findRequiredViewAsType(source, R.id.exchange_sl_tab, "field 'exchangeSlTab'", SlidingScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back button has no activity field, so this saved reference is the only handle unbind has
    // on it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_record_tv, "method 'onViewClicked'");
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListActivity target = this.target;
    // A second call throws rather than reaching the already-null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeSlTab = null;
    target.viewPager = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
  }
}
