/*
 * Connects ContributionTopHeaderView's annotated fields and its click method to views in an
 * inflated layout, and undoes that on unbind. The constructor looks up each required id and casts
 * the view to the field's type. For the three item views it also installs a listener that forwards
 * to target.onclick. Those three views are kept here so unbind can remove their listeners after
 * nulling the target's fields.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ContributionTopHeaderView_ViewBinding implements Unbinder {
  public ContributionTopHeaderView target;

  /**
   * Held only so unbind can clear the click listeners.
   */
  public View rankTopItemView2Click;
  public View rankTopItemView1Click;
  public View rankTopItemView3Click;

  @UiThread
  public ContributionTopHeaderView_ViewBinding(ContributionTopHeaderView target) {
    // The target itself serves as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public ContributionTopHeaderView_ViewBinding(final ContributionTopHeaderView target,
      View source) {
    this.target = target;

    View view;
    target.rankStageImg = Utils.findRequiredViewAsType(source, R.id.rank_stage_img, "field 'rankStageImg'", AppCompatImageView.class);
    // The description string goes into the error message when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.rank_top_item_view_2, "field 'rankTopItemView2' and method 'onclick'");
    target.rankTopItemView2 = Utils.castView(view, R.id.rank_top_item_view_2, "field 'rankTopItemView2'", ContributionTop3ItemView.class);
    rankTopItemView2Click = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_top_item_view_1, "field 'rankTopItemView1' and method 'onclick'");
    target.rankTopItemView1 = Utils.castView(view, R.id.rank_top_item_view_1, "field 'rankTopItemView1'", ContributionTop3ItemView.class);
    rankTopItemView1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_top_item_view_3, "field 'rankTopItemView3' and method 'onclick'");
    target.rankTopItemView3 = Utils.castView(view, R.id.rank_top_item_view_3, "field 'rankTopItemView3'", ContributionTop3ItemView.class);
    rankTopItemView3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionTopHeaderView target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankStageImg = null;
    target.rankTopItemView2 = null;
    target.rankTopItemView1 = null;
    target.rankTopItemView3 = null;
    target.contentFl = null;

    rankTopItemView1Click.setOnClickListener(null);
    rankTopItemView1Click = null;
    rankTopItemView2Click.setOnClickListener(null);
    rankTopItemView2Click = null;
    rankTopItemView3Click.setOnClickListener(null);
    rankTopItemView3Click = null;
  }
}
