/*
 * Looks up the five views of one recharge grid row inside the given row view and stores them on
 * the holder's fields. unbind later clears those fields again, so the holder no longer refers to
 * the row's views.
 */
package os.imlive.yoyo.ui.me.wallet.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ChargeListAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  public ChargeListAdapter.ChargeViewHolder target;

  @UiThread
  public ChargeListAdapter$ChargeViewHolder_ViewBinding(ChargeListAdapter.ChargeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the row layout lacks that id or the view
    // found has a different type.
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamond_tv, "field 'diamondTv'", AppCompatTextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", AppCompatTextView.class);
    target.sendDiamondTv = Utils.findRequiredViewAsType(source, R.id.send_diamond_tv, "field 'sendDiamondTv'", AppCompatTextView.class);
    target.bodyRl = Utils.findRequiredViewAsType(source, R.id.body_rl, "field 'bodyRl'", RelativeLayout.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeListAdapter.ChargeViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondTv = null;
    target.moneyTv = null;
    target.sendDiamondTv = null;
    target.bodyRl = null;
    target.unitTv = null;
  }
}
