/*
 * Binds a SendGiftProgressView's four views by id into its fields and clears them again in unbind,
 * which may be called only once.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

import os.imlive.yoyo.R;

public class SendGiftProgressView_ViewBinding implements Unbinder {
  public SendGiftProgressView target;

  @UiThread
  public SendGiftProgressView_ViewBinding(SendGiftProgressView target) {
    this(target, target);
  }

  @UiThread
  public SendGiftProgressView_ViewBinding(SendGiftProgressView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the inflated layout or
    // the view found has a different type.
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", AppCompatImageView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", AutofitTextView.class);
    target.giftNumImg = Utils.findRequiredViewAsType(source, R.id.gift_num_img, "field 'giftNumImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftProgressView target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressView = null;
    target.giftImg = null;
    target.goldTv = null;
    target.giftNumImg = null;
  }
}
