/*
 * Wires the match fragment's layout views into a SystemMatchFragment instance and routes clicks
 * from four of them to its onViewClicked method. The constructor needs the fragment's view to
 * exist, since every lookup is required and fails if the id is absent. unbind reverses the work:
 * it clears the fragment's view fields and detaches the click listeners, using the four view
 * references kept in this object.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import os.imlive.yoyo.R;

public class SystemMatchFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; unbind sets it to null, which is also how a
   * second unbind call is detected.
   */
  public SystemMatchFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  public View tvMatchView;

  public View ivHeadBlueView;

  public View ivHeadRedView;

  public View tvCancleView;

  @UiThread
  public SystemMatchFragment_ViewBinding(final SystemMatchFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.ivMacthPk = Utils.findRequiredViewAsType(source, R.id.iv_macth_pk, "field 'ivMacthPk'", AppCompatImageView.class);
    target.tvMatchTips1 = Utils.findRequiredViewAsType(source, R.id.tv_match_tips1, "field 'tvMatchTips1'", AppCompatTextView.class);
    target.tvMatchTips2 = Utils.findRequiredViewAsType(source, R.id.tv_match_tips2, "field 'tvMatchTips2'", AppCompatTextView.class);
    View view;
    // Views that have both a field and a click handler are found untyped first, so the same
    // reference can be cast for the field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
    target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", AppCompatTextView.class);
    tvMatchView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending.
    // All four clickable views share onViewClicked, which has to tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMatchDefault = Utils.findRequiredViewAsType(source, R.id.rl_match_default, "field 'rlMatchDefault'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head_blue, "field 'ivHeadBlue' and method 'onViewClicked'");
    target.ivHeadBlue = Utils.castView(view, R.id.iv_head_blue, "field 'ivHeadBlue'", AppCompatImageView.class);
    ivHeadBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rankHeadImg = Utils.findRequiredViewAsType(source, R.id.rank_head_img, "field 'rankHeadImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_red, "field 'ivHeadRed' and method 'onViewClicked'");
    target.ivHeadRed = Utils.castView(view, R.id.iv_head_red, "field 'ivHeadRed'", AppCompatImageView.class);
    ivHeadRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPkIcon = Utils.findRequiredViewAsType(source, R.id.ll_pk_icon, "field 'llPkIcon'", LinearLayout.class);
    target.tvMatchTips3 = Utils.findRequiredViewAsType(source, R.id.tv_match_tips3, "field 'tvMatchTips3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", AppCompatTextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMatchCancle = Utils.findRequiredViewAsType(source, R.id.rl_match_cancle, "field 'rlMatchCancle'", RelativeLayout.class);
    target.fbvPkMatchIng = Utils.findRequiredViewAsType(source, R.id.fbv_pk_match_ing, "field 'fbvPkMatchIng'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMatchFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMacthPk = null;
    target.tvMatchTips1 = null;
    target.tvMatchTips2 = null;
    target.tvMatch = null;
    target.rlMatchDefault = null;
    target.ivHeadBlue = null;
    target.rankHeadImg = null;
    target.ivHeadRed = null;
    target.llPkIcon = null;
    target.tvMatchTips3 = null;
    target.tvCancle = null;
    target.rlMatchCancle = null;
    target.fbvPkMatchIng = null;

    // Listeners are detached so the views no longer hold the anonymous listener classes, which
    // capture the fragment.
    tvMatchView.setOnClickListener(null);
    tvMatchView = null;
    ivHeadBlueView.setOnClickListener(null);
    ivHeadBlueView = null;
    ivHeadRedView.setOnClickListener(null);
    ivHeadRedView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
