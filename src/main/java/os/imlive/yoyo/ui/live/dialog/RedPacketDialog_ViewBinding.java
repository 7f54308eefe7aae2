/*
 * Binds the views of a red-packet dialog layout into fields of RedPacketDialog and routes clicks
 * on sixteen views to its single onViewClicked(View) handler, which must tell them apart by the
 * clicked view. The constructor looks up each view under the given source root and fails at once
 * on any id that is absent or of the wrong class. It keeps a reference to every clickable view so
 * that the listener can be removed later. unbind reverses all of this: it clears every target
 * field and detaches every listener, and it may run only once per binding.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.ProgressView;

/**
 * A non-null target means the binding is live; unbind sets it to null and uses that to detect a
 * second call.
 */
public class RedPacketDialog_ViewBinding implements Unbinder {
  public RedPacketDialog target;

  /**
   * Each of these fields keeps a view whose listener was set, so unbind can detach it; views such
   * as iv_close_01 or lly_redpack_01 have no field on the target, so this is their only reference.
   */
  public View llyGiftGiving02Click;
  public View llyGiftGiving01Click;
  public View llyRobClick;
  public View llyGiftGiving05Click;
  public View ivClose01Click;
  public View ivClose02Click;
  public View ivClose05Click;
  public View ivClose03Click;
  public View ivClose04Click;
  public View llyRedpack01Click;
  public View llyRedpack02Click;
  public View llyRedpack03Click;
  public View tvAcceptClick;
  public View tvKnowClick;
  public View llyRedpack04Click;
  public View llyRedpack05Click;

  /**
   * Must run on the UI thread with source already inflated from a layout that holds every id
   * below. A missing id throws IllegalStateException carrying the quoted description, so the
   * dialog never runs with only part of its views bound.
   */
  @UiThread
  public RedPacketDialog_ViewBinding(final RedPacketDialog target, View source) {
    this.target = target;

    // Plain fields are found and cast in one step; a view of another class also throws here,
    // instead of failing later at the point of use.
    target.rly01 = Utils.findRequiredViewAsType(source, R.id.rly_01, "field 'rly01'", RelativeLayout.class);
    target.rly02 = Utils.findRequiredViewAsType(source, R.id.rly_02, "field 'rly02'", RelativeLayout.class);
    target.rly03 = Utils.findRequiredViewAsType(source, R.id.rly_03, "field 'rly03'", RelativeLayout.class);
    target.rly04 = Utils.findRequiredViewAsType(source, R.id.rly_04, "field 'rly04'", RelativeLayout.class);
    target.rly05 = Utils.findRequiredViewAsType(source, R.id.rly_05, "field 'rly05'", RelativeLayout.class);
    // The field tvProgress is paired with the id tv_progress_05; the names differ, so renaming
    // either side must keep this pairing.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_05, "field 'tvProgress'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // view is reused for each clickable lookup. It is fetched untyped first so that the same
    // instance can be cast into the target field and also stored for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.lly_gift_giving_02, "field 'llyGiftGiving02' and method 'onViewClicked'");
    target.llyGiftGiving02 = Utils.castView(view, R.id.lly_gift_giving_02, "field 'llyGiftGiving02'", LinearLayout.class);
    llyGiftGiving02Click = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap produces one onViewClicked call; every listener here forwards
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_gift_giving_01, "field 'llyGiftGiving01' and method 'onViewClicked'");
    target.llyGiftGiving01 = Utils.castView(view, R.id.lly_gift_giving_01, "field 'llyGiftGiving01'", LinearLayout.class);
    llyGiftGiving01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvRobHint = Utils.findRequiredViewAsType(source, R.id.tv_rob_hint, "field 'tvRobHint'", TextView.class);
    target.tvGiftGiving02 = Utils.findRequiredViewAsType(source, R.id.tv_gift_giving_02, "field 'tvGiftGiving02'", TextView.class);
    target.sdvView01 = Utils.findRequiredViewAsType(source, R.id.sdv_view_01, "field 'sdvView01'", SimpleDraweeView.class);
    target.sdvView02 = Utils.findRequiredViewAsType(source, R.id.sdv_view_02, "field 'sdvView02'", SimpleDraweeView.class);
    target.sdvOpenCenter = Utils.findRequiredViewAsType(source, R.id.sdv_open_center, "field 'sdvOpenCenter'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.lly_rob, "field 'llyRob' and method 'onViewClicked'");
    // llyRob is cast to RelativeLayout, so the lly_rob element in the layout must be a
    // RelativeLayout or a subclass, or binding throws.
    target.llyRob = Utils.castView(view, R.id.lly_rob, "field 'llyRob'", RelativeLayout.class);
    llyRobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyResult = Utils.findRequiredViewAsType(source, R.id.lly_result, "field 'llyResult'", LinearLayout.class);
    target.llyAmount = Utils.findRequiredViewAsType(source, R.id.lly_amount, "field 'llyAmount'", LinearLayout.class);
    target.llyFailResult = Utils.findRequiredViewAsType(source, R.id.lly_fail_result, "field 'llyFailResult'", LinearLayout.class);
    target.llyFail = Utils.findRequiredViewAsType(source, R.id.lly_fail, "field 'llyFail'", LinearLayout.class);
    target.pvBar = Utils.findRequiredViewAsType(source, R.id.pv_bar, "field 'pvBar'", ProgressView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rly_top, "field 'rlyTop'", RelativeLayout.class);
    target.tvRewardHint = Utils.findRequiredViewAsType(source, R.id.tv_reward_hint, "field 'tvRewardHint'", TextView.class);
    target.tvRewardHint02 = Utils.findRequiredViewAsType(source, R.id.tv_reward_hint_02, "field 'tvRewardHint02'", TextView.class);
    target.tvRewardHint05 = Utils.findRequiredViewAsType(source, R.id.tv_reward_hint_05, "field 'tvRewardHint05'", TextView.class);
    // From here on, views are bound for clicks only: the description names just the method, the
    // target gets no field, and the matching Click field is the only handle.
    view = Utils.findRequiredView(source, R.id.lly_gift_giving_05, "method 'onViewClicked'");
    llyGiftGiving05Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_01, "method 'onViewClicked'");
    ivClose01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_02, "method 'onViewClicked'");
    ivClose02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_05, "method 'onViewClicked'");
    ivClose05Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_03, "method 'onViewClicked'");
    ivClose03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_04, "method 'onViewClicked'");
    ivClose04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_redpack_01, "method 'onViewClicked'");
    llyRedpack01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_redpack_02, "method 'onViewClicked'");
    llyRedpack02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_redpack_03, "method 'onViewClicked'");
    llyRedpack03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_accept and tv_know share the same handler as the close and red-pack views, so
    // onViewClicked must branch on the id for each of them.
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
    tvAcceptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_redpack_04, "method 'onViewClicked'");
    llyRedpack04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_redpack_05, "method 'onViewClicked'");
    llyRedpack05Click = view;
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
    // The target is copied to a local before this.target is nulled, so the rest of the method can
    // still clear its fields while the binding already reads as cleared.
    RedPacketDialog target = this.target;
    // A second unbind lands here with an IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly01 = null;
    target.rly02 = null;
    target.rly03 = null;
    target.rly04 = null;
    target.rly05 = null;
    target.tvProgress = null;
    target.tvEnd = null;
    target.tvAmount = null;
    target.llyGiftGiving02 = null;
    target.llyGiftGiving01 = null;
    target.tvHint = null;
    target.tvRobHint = null;
    target.tvGiftGiving02 = null;
    target.sdvView01 = null;
    target.sdvView02 = null;
    target.sdvOpenCenter = null;
    target.llyRob = null;
    target.llyResult = null;
    target.llyAmount = null;
    target.llyFailResult = null;
    target.llyFail = null;
    target.pvBar = null;
    target.rlyTop = null;
    target.tvRewardHint = null;
    target.tvRewardHint02 = null;
    target.tvRewardHint05 = null;

    // These fields are dereferenced without a null check. They are non-null only because the
    // constructor assigns all sixteen and the target check above stops repeat calls.
    llyGiftGiving02Click.setOnClickListener(null);
    llyGiftGiving02Click = null;
    llyGiftGiving01Click.setOnClickListener(null);
    llyGiftGiving01Click = null;
    llyRobClick.setOnClickListener(null);
    llyRobClick = null;
    llyGiftGiving05Click.setOnClickListener(null);
    llyGiftGiving05Click = null;
    ivClose01Click.setOnClickListener(null);
    ivClose01Click = null;
    ivClose02Click.setOnClickListener(null);
    ivClose02Click = null;
    ivClose05Click.setOnClickListener(null);
    ivClose05Click = null;
    ivClose03Click.setOnClickListener(null);
    ivClose03Click = null;
    ivClose04Click.setOnClickListener(null);
    ivClose04Click = null;
    llyRedpack01Click.setOnClickListener(null);
    llyRedpack01Click = null;
    llyRedpack02Click.setOnClickListener(null);
    llyRedpack02Click = null;
    llyRedpack03Click.setOnClickListener(null);
    llyRedpack03Click = null;
    tvAcceptClick.setOnClickListener(null);
    tvAcceptClick = null;
    tvKnowClick.setOnClickListener(null);
    tvKnowClick = null;
    llyRedpack04Click.setOnClickListener(null);
    llyRedpack04Click = null;
    llyRedpack05Click.setOnClickListener(null);
    llyRedpack05Click = null;
  }
}
