/*
 * Connects each view field of a GiftHolder to the view with the matching id in one gift cell. The
 * constructor looks up every view, requiring it to be present and of the declared widget type.
 * unbind() drops those references and may run only once per binding.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class GiftAdapter$GiftHolder_ViewBinding implements Unbinder {
  public GiftAdapter.GiftHolder target;

  @UiThread
  public GiftAdapter$GiftHolder_ViewBinding(GiftAdapter.GiftHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error; so a layout change that drops or retypes a view fails here, when
    // the holder is created.
    target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", AppCompatImageView.class);
    target.giftNumImg = Utils.findRequiredViewAsType(source, R.id.gift_num_img, "field 'giftNumImg'", AppCompatImageView.class);
    target.animationFl = Utils.findRequiredViewAsType(source, R.id.animation_fl, "field 'animationFl'", RelativeLayout.class);
    target.lianImg = Utils.findRequiredViewAsType(source, R.id.lian_img, "field 'lianImg'", ImageView.class);
    target.giftTagTv = Utils.findRequiredViewAsType(source, R.id.gift_tag_tv, "field 'giftTagTv'", TextView.class);
    target.giftTagVipTv = Utils.findRequiredViewAsType(source, R.id.gift_tag_vip_tv, "field 'giftTagVipTv'", TextView.class);
    target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'giftNameTv'", TextView.class);
    target.giftPriceTv = Utils.findRequiredViewAsType(source, R.id.gift_price_tv, "field 'giftPriceTv'", TextView.class);
    target.giftContentLl = Utils.findRequiredViewAsType(source, R.id.gift_content_ll, "field 'giftContentLl'", LinearLayout.class);
    target.giftWaitImg = Utils.findRequiredViewAsType(source, R.id.gift_wait_img, "field 'giftWaitImg'", AppCompatImageView.class);
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", RelativeLayout.class);
    target.giftWaitFl = Utils.findRequiredViewAsType(source, R.id.gift_wait_fl, "field 'giftWaitFl'", FrameLayout.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdapter.GiftHolder target = this.target;
    // A second unbind() reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind() call fails at
    // the check above.
    this.target = null;

    // Nulling every field lets the holder outlive its views without keeping them reachable.
    target.giftImg = null;
    target.giftNumImg = null;
    target.animationFl = null;
    target.lianImg = null;
    target.giftTagTv = null;
    target.giftTagVipTv = null;
    target.giftNameTv = null;
    target.giftPriceTv = null;
    target.giftContentLl = null;
    target.giftWaitImg = null;
    target.giftLl = null;
    target.giftWaitFl = null;
    target.tvGiftNum = null;
  }
}
