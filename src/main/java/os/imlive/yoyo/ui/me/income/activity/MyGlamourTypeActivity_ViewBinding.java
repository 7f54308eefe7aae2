/*
 * Binds MyGlamourTypeActivity's view fields to views looked up by id in a source view, and sends
 * clicks on five views to the activity's onViewClicked. The constructor fills the target's fields
 * and attaches a debouncing click listener to each clickable view, keeping each of those views in
 * its own field. unbind then clears the same fields and listeners, so it must come after
 * construction and may run only once.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MyGlamourTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public MyGlamourTypeActivity target;

  /**
   * Holds the withdraw_btn view only so unbind can remove its click listener. The other four view
   * fields do the same for the view assigned to them in the constructor.
   */
  public View view7f0a06a5;

  public View view7f0a0249;

  public View view7f0a0087;

  public View view7f0a01ef;

  public View view7f0a0170;

  @UiThread
  public MyGlamourTypeActivity_ViewBinding(MyGlamourTypeActivity target) {
    // With no explicit source, the activity's whole window decor view is searched, so each id may
    // sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGlamourTypeActivity_ViewBinding(final MyGlamourTypeActivity target, View source) {
    this.target = target;

    View view;
    target.glamourTypeTv = Utils.findRequiredViewAsType(source, R.id.glamour_type_tv, "field 'glamourTypeTv'", AppCompatTextView.class);
    target.glamourTypeRemainTv = Utils.findRequiredViewAsType(source, R.id.glamour_type_remain_tv, "field 'glamourTypeRemainTv'", AppCompatTextView.class);
    target.glamourTypeRemainValueTv = Utils.findRequiredViewAsType(source, R.id.glamour_type_remain_value_tv, "field 'glamourTypeRemainValueTv'", AppCompatTextView.class);
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a TextView. A layout change therefore fails here at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onViewClicked'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
    view7f0a06a5 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. The anonymous class
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.glamourTypeLl = Utils.findRequiredViewAsType(source, R.id.glamour_type_ll, "field 'glamourTypeLl'", LinearLayout.class);
    target.canWithdrawTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_tv, "field 'canWithdrawTv'", TextView.class);
    target.canWithdrawTodayTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_today_tv, "field 'canWithdrawTodayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_detail_tv, "field 'inviteDetailTv' and method 'onViewClicked'");
    target.inviteDetailTv = Utils.castView(view, R.id.invite_detail_tv, "field 'inviteDetailTv'", TextView.class);
    view7f0a0249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // back_img, glamour_detail_tv and exchange_gold_tv are bound for clicks only. The activity
    // gets no field for them, so the view field is their sole reference here.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.glamour_detail_tv, "method 'onViewClicked'");
    view7f0a01ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_gold_tv, "method 'onViewClicked'");
    view7f0a0170 = view;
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
    // Reads target into a local before clearing the field. The rest of the method can still reach
    // the activity, while any later call fails the null check.
    MyGlamourTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glamourTypeTv = null;
    target.glamourTypeRemainTv = null;
    target.glamourTypeRemainValueTv = null;
    target.withdrawBtn = null;
    target.glamourTypeLl = null;
    target.canWithdrawTv = null;
    target.canWithdrawTodayTv = null;
    target.inviteDetailTv = null;
    target.tvWechat = null;

    // Detaching each listener drops its captured reference to target, so the views no longer keep
    // the activity reachable after unbind.
    view7f0a06a5.setOnClickListener(null);
    view7f0a06a5 = null;
    view7f0a0249.setOnClickListener(null);
    view7f0a0249 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a01ef.setOnClickListener(null);
    view7f0a01ef = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
  }
}
