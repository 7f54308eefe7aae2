/*
 * Binds the wallet screen's six view fields to layout views and sends taps on the two payment
 * buttons, the contact text, the buy text and the back image to WalletActivity.onViewClicked. Each
 * clickable view is also kept in a field here so unbind can remove its listener. unbind clears the
 * activity's view fields and may run only once.
 */
package os.imlive.yoyo.ui.me.wallet.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  public View viewBtnAliPay;

  public View viewBtnWxPay;

  public View viewContactTv;

  public View viewBuyTv;

  public View viewBackImg;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view is the search root, so any view in the activity's content tree can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws with the field named, at bind time.
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", AppCompatTextView.class);
    target.rechargeRv = Utils.findRequiredViewAsType(source, R.id.recharge_rv, "field 'rechargeRv'", RecyclerView.class);
    // For views that are both a field and a click target, the view is found once, and castView
    // then checks its type against the field before the same view gets its listener.
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "field 'btnAliPay' and method 'onViewClicked'");
    target.btnAliPay = Utils.castView(view, R.id.btn_ali_pay, "field 'btnAliPay'", LinearLayoutCompat.class);
    viewBtnAliPay = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap on buy cannot start two orders through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "field 'btnWxPay' and method 'onViewClicked'");
    target.btnWxPay = Utils.castView(view, R.id.btn_wx_pay, "field 'btnWxPay'", LinearLayoutCompat.class);
    viewBtnWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_tv, "field 'contactTv' and method 'onViewClicked'");
    target.contactTv = Utils.castView(view, R.id.contact_tv, "field 'contactTv'", AppCompatTextView.class);
    viewContactTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", AppCompatTextView.class);
    viewBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_img has no field in the activity, so it is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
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
    WalletActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldTv = null;
    target.rechargeRv = null;
    target.btnAliPay = null;
    target.btnWxPay = null;
    target.contactTv = null;
    target.buyTv = null;

    // Removing each listener drops the reference from its view back to the activity before the
    // field is cleared.
    viewBtnAliPay.setOnClickListener(null);
    viewBtnAliPay = null;
    viewBtnWxPay.setOnClickListener(null);
    viewBtnWxPay = null;
    viewContactTv.setOnClickListener(null);
    viewContactTv = null;
    viewBuyTv.setOnClickListener(null);
    viewBuyTv = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
