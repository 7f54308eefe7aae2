/*
 * Connects a RankTopHeaderView to its layout by looking up the stage image, content frame and
 * three item views by id. Each item view gets a debouncing click listener that forwards to the
 * header's onclick. The three clickable views are kept here so unbind can detach their listeners.
 * unbind works once: it clears the target first, so a second call throws IllegalStateException.
 */
package os.imlive.yoyo.ui.rank.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class RankTopHeaderView_ViewBinding implements Unbinder {
  public RankTopHeaderView target;

  /**
   * Kept only so unbind can remove the listeners after the target's fields have been set to null.
   */
  public View rankTopItemView2View;
  public View rankTopItemView1View;
  public View rankTopItemView3View;

  @UiThread
  public RankTopHeaderView_ViewBinding(RankTopHeaderView target) {
    this(target, target);
  }

  @UiThread
  public RankTopHeaderView_ViewBinding(final RankTopHeaderView target, View source) {
    this.target = target;

    target.rankStageImg = Utils.findRequiredViewAsType(source, R.id.rank_stage_img, "field 'rankStageImg'", AppCompatImageView.class);
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RankTop3ItemView. The error message names both the field and the onclick method bound to it.
    view = Utils.findRequiredView(source, R.id.rank_top_item_view_2, "field 'rankTopItemView2' and method 'onclick'");
    target.rankTopItemView2 = Utils.castView(view, R.id.rank_top_item_view_2, "field 'rankTopItemView2'", RankTop3ItemView.class);
    rankTopItemView2View = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an accepted one, so a
    // rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_top_item_view_1, "field 'rankTopItemView1' and method 'onclick'");
    target.rankTopItemView1 = Utils.castView(view, R.id.rank_top_item_view_1, "field 'rankTopItemView1'", RankTop3ItemView.class);
    rankTopItemView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_top_item_view_3, "field 'rankTopItemView3' and method 'onclick'");
    target.rankTopItemView3 = Utils.castView(view, R.id.rank_top_item_view_3, "field 'rankTopItemView3'", RankTop3ItemView.class);
    rankTopItemView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTopHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankStageImg = null;
    target.rankTopItemView2 = null;
    target.rankTopItemView1 = null;
    target.rankTopItemView3 = null;
    target.contentFl = null;

    // Removing each listener drops its captured reference to the header.
    rankTopItemView2View.setOnClickListener(null);
    rankTopItemView2View = null;
    rankTopItemView1View.setOnClickListener(null);
    rankTopItemView1View = null;
    rankTopItemView3View.setOnClickListener(null);
    rankTopItemView3View = null;
  }
}
