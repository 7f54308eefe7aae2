/*
 * Wires a ContributionDialog to its layout. The two-argument constructor finds each required view
 * under the root and stores it in the dialog's matching field. For the close icon and the two side
 * tabs it also keeps the view here and sends clicks to the shared onViewClicked, which switches on
 * the view id. unbind nulls the dialog fields and detaches the three listeners; it throws if
 * called again.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ContributionDialog_ViewBinding implements Unbinder {
  public ContributionDialog target;

  public View closeIvView;

  public View llOurPartView;

  public View counterPartView;

  @UiThread
  public ContributionDialog_ViewBinding(ContributionDialog target) {
    // Uses the window's decor view as root, which finds views only once content has been set on
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionDialog_ViewBinding(final ContributionDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or has another
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.subRankRbDay = Utils.findRequiredViewAsType(source, R.id.sub_rank_rb_day, "field 'subRankRbDay'", AppCompatTextView.class);
    target.subRankRbWeek = Utils.findRequiredViewAsType(source, R.id.sub_rank_rb_week, "field 'subRankRbWeek'", AppCompatTextView.class);
    target.subRankRgTab = Utils.findRequiredViewAsType(source, R.id.sub_rank_rg_tab, "field 'subRankRgTab'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.viewRankRbDay = Utils.findRequiredView(source, R.id.view_rank_rb_day, "field 'viewRankRbDay'");
    target.viewRankRbWeek = Utils.findRequiredView(source, R.id.view_rank_rb_week, "field 'viewRankRbWeek'");
    // These three views are both a field and a click source, so each is found once, cast for the
    // field, and kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.iv_close, "field 'mCloseIv'", AppCompatImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_our_part, "field 'llOurPart' and method 'onViewClicked'");
    target.llOurPart = Utils.castView(view, R.id.ll_our_part, "field 'llOurPart'", LinearLayout.class);
    llOurPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.counter_part, "field 'counterPart' and method 'onViewClicked'");
    target.counterPart = Utils.castView(view, R.id.counter_part, "field 'counterPart'", LinearLayout.class);
    counterPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionDialog target = this.target;
    // A null target means unbind already ran; failing here avoids calling setOnClickListener on
    // views already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subRankRbDay = null;
    target.subRankRbWeek = null;
    target.subRankRgTab = null;
    target.viewPage = null;
    target.viewRankRbDay = null;
    target.viewRankRbWeek = null;
    target.mCloseIv = null;
    target.llOurPart = null;
    target.counterPart = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    llOurPartView.setOnClickListener(null);
    llOurPartView = null;
    counterPartView.setOnClickListener(null);
    counterPartView = null;
  }
}
