/*
 * Binds the views of the gift-sending dialog's layout into SendGiftDialog fields and wires seven
 * clickable views to its single onViewClicked(View) handler. The one-argument constructor uses the
 * dialog window's decor view as the lookup root. The two-argument constructor does the lookups and
 * throws IllegalStateException on any absent or mistyped id. unbind nulls the fourteen target
 * fields, removes the seven listeners, and may be called only once.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.widget.MyTextView;

public class SendGiftDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here makes a second unbind throw.
   */
  public SendGiftDialog target;

  /**
   * Clickable views kept for unbind; gift_exchange_img, gift_recharge_img and send_ll have no
   * target field, so these fields are their only references.
   */
  public View vipStateImgClick;
  public View sendTvClick;
  public View sendGiftGuideImgClick;
  public View rlyKnapsackClick;
  public View giftExchangeImgClick;
  public View giftRechargeImgClick;
  public View sendLlClick;

  /**
   * The dialog's content must already be set, since every lookup below is required and would throw
   * on a decor view that lacks these ids.
   */
  @UiThread
  public SendGiftDialog_ViewBinding(SendGiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGiftDialog_ViewBinding(final SendGiftDialog target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped so that one instance is both cast into vipStateImg and kept in
    // vipStateImgClick for later removal.
    view = Utils.findRequiredView(source, R.id.vip_state_img, "field 'vipStateImg' and method 'onViewClicked'");
    target.vipStateImg = Utils.castView(view, R.id.vip_state_img, "field 'vipStateImg'", AppCompatImageView.class);
    vipStateImgClick = view;
    // Each listener forwards the tapped view to onViewClicked, which must branch on its id;
    // debouncing means a fast double tap on send_tv yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.giftSlTab = Utils.findRequiredViewAsType(source, R.id.gift_sl_tab, "field 'giftSlTab'", SlidingTabLayout.class);
    // nameTv is bound as MyTextView, so the name_tv element must be that class or a subclass, or
    // binding throws.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", MyTextView.class);
    target.giftTvDiamond = Utils.findRequiredViewAsType(source, R.id.gift_tv_diamond, "field 'giftTvDiamond'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", AppCompatTextView.class);
    sendTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendImg = Utils.findRequiredViewAsType(source, R.id.send_img, "field 'sendImg'", AppCompatImageView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", AppCompatTextView.class);
    target.sendFl = Utils.findRequiredViewAsType(source, R.id.send_fl, "field 'sendFl'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.send_gift_guide_img, "field 'sendGiftGuideImg' and method 'onViewClicked'");
    target.sendGiftGuideImg = Utils.castView(view, R.id.send_gift_guide_img, "field 'sendGiftGuideImg'", AppCompatImageView.class);
    sendGiftGuideImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyKnapsack = Utils.findRequiredViewAsType(source, R.id.lly_knapsack, "field 'llyKnapsack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rly_knapsack, "field 'rlyKnapsack' and method 'onViewClicked'");
    // rlyKnapsack is cast to RelativeLayout, while llyKnapsack above is a separate LinearLayout;
    // only the RelativeLayout one receives clicks.
    target.rlyKnapsack = Utils.castView(view, R.id.rly_knapsack, "field 'rlyKnapsack'", RelativeLayout.class);
    rlyKnapsackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKnapsack = Utils.findRequiredViewAsType(source, R.id.tv_knapsack, "field 'tvKnapsack'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    // From here on, views are bound for clicks only: no target field is set, and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.gift_exchange_img, "method 'onViewClicked'");
    giftExchangeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_recharge_img, "method 'onViewClicked'");
    giftRechargeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_ll, "method 'onViewClicked'");
    sendLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the target's fields, then detaches the listeners so the views no longer reach the dialog
   * through them; subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the binding is marked as cleared.
    SendGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipStateImg = null;
    target.giftSlTab = null;
    target.nameTv = null;
    target.giftTvDiamond = null;
    target.sendTv = null;
    target.sendImg = null;
    target.countTv = null;
    target.sendFl = null;
    target.viewPager = null;
    target.sendGiftGuideImg = null;
    target.llyKnapsack = null;
    target.rlyKnapsack = null;
    target.tvKnapsack = null;
    target.tvBottom = null;

    // These seven fields are used without null checks; they are set only in the constructor, and
    // the target check above keeps this block from running twice.
    vipStateImgClick.setOnClickListener(null);
    vipStateImgClick = null;
    sendTvClick.setOnClickListener(null);
    sendTvClick = null;
    sendGiftGuideImgClick.setOnClickListener(null);
    sendGiftGuideImgClick = null;
    rlyKnapsackClick.setOnClickListener(null);
    rlyKnapsackClick = null;
    giftExchangeImgClick.setOnClickListener(null);
    giftExchangeImgClick = null;
    giftRechargeImgClick.setOnClickListener(null);
    giftRechargeImgClick = null;
    sendLlClick.setOnClickListener(null);
    sendLlClick = null;
  }
}
