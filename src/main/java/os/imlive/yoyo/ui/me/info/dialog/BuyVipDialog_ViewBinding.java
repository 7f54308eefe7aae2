/*
 * Links BuyVipDialog's three view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the dialog window's decor view, and the two-argument one
 * searches the given source view. Each lookup throws if its id is missing or the view has the
 * wrong type.
 */
package os.imlive.yoyo.ui.me.info.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class BuyVipDialog_ViewBinding implements Unbinder {
  public BuyVipDialog target;

  @UiThread
  public BuyVipDialog_ViewBinding(BuyVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipDialog_ViewBinding(BuyVipDialog target, View source) {
    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.aliPayImg = Utils.findRequiredViewAsType(source, R.id.ali_pay_img, "field 'aliPayImg'", AppCompatImageView.class);
    target.wxPayImg = Utils.findRequiredViewAsType(source, R.id.wx_pay_img, "field 'wxPayImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipDialog target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.aliPayImg = null;
    target.wxPayImg = null;
  }
}
