/*
 * Wires the seven bound fields of `GiftAnimationItemView` to child views found by id, and nulls
 * them again on unbind. `findRequiredViewAsType` fails when an id is missing or has another type,
 * and the field name passed in identifies the failing field.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class GiftAnimationItemView_ViewBinding implements Unbinder {
  public GiftAnimationItemView target;

  /**
   * Uses the view as its own view source, which matches the inflate-into-self layout.
   */
  @UiThread
  public GiftAnimationItemView_ViewBinding(GiftAnimationItemView target) {
    this(target, target);
  }

  @UiThread
  public GiftAnimationItemView_ViewBinding(GiftAnimationItemView target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.toNameTv = Utils.findRequiredViewAsType(source, R.id.to_name_tv, "field 'toNameTv'", TextView.class);
    target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", AppCompatImageView.class);
    target.num_x_Tv = Utils.findRequiredViewAsType(source, R.id.num_x_tv, "field 'num_x_Tv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", RiseNumUpTextView.class);
    target.numLl = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'numLl'", LinearLayout.class);
  }

  /**
   * A second call throws, because the first call nulls `target`. The fields are then cleared, so
   * the view no longer references its children through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftAnimationItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.toNameTv = null;
    target.giftImg = null;
    target.num_x_Tv = null;
    target.giftNumTv = null;
    target.numLl = null;
  }
}
