/*
 * Wires six child views of a CenterMultipleView500 into its fields and later clears them. The
 * two-argument constructor looks up each view by id in source and casts it to the field's type,
 * and a missing or mistyped view fails with the quoted field name. The one-argument form uses the
 * target itself as the source. unbind may run only once per binding.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class CenterMultipleView500_ViewBinding implements Unbinder {
  public CenterMultipleView500 target;

  @UiThread
  public CenterMultipleView500_ViewBinding(CenterMultipleView500 target) {
    // The target is its own view tree here, so every id must be found among its own descendants.
    this(target, target);
  }

  @UiThread
  public CenterMultipleView500_ViewBinding(CenterMultipleView500 target, View source) {
    this.target = target;

    target.multipleLightImg = Utils.findRequiredViewAsType(source, R.id.multiple_light_img, "field 'multipleLightImg'", AppCompatImageView.class);
    target.mMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'mMultiple'", AppCompatTextView.class);
    target.mWinPrizeUserName = Utils.findRequiredViewAsType(source, R.id.tv_win_prize_user_name, "field 'mWinPrizeUserName'", AppCompatTextView.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'mUserPhoto'", CircleImageView.class);
    target.mGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mGift'", AppCompatImageView.class);
    target.mWinPrizeLayout = Utils.findRequiredViewAsType(source, R.id.win_prize_layout, "field 'mWinPrizeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterMultipleView500 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target no longer refers to any of the six bound children.
    target.multipleLightImg = null;
    target.mMultiple = null;
    target.mWinPrizeUserName = null;
    target.mUserPhoto = null;
    target.mGift = null;
    target.mWinPrizeLayout = null;
  }
}
