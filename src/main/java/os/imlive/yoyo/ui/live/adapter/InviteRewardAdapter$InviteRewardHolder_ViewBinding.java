/*
 * Binds the views of one invite-reward list row to the holder's fields, and later releases them.
 * The constructor looks up each view by id inside the inflated row and assigns it to the matching
 * holder field. unbind nulls the same fields so the holder stops referencing the views.
 * Construction and unbind pair one to one: a second unbind on the same binding throws.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class InviteRewardAdapter$InviteRewardHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null here means the bindings were already cleared.
   */
  public InviteRewardAdapter.InviteRewardHolder target;

  @UiThread
  public InviteRewardAdapter$InviteRewardHolder_ViewBinding(InviteRewardAdapter.InviteRewardHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row layout lacks the id or the view has a different
    // type, and the quoted field name is used in that failure message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    target.livingImg = Utils.findRequiredViewAsType(source, R.id.living_img, "field 'livingImg'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'genderImg'", AppCompatImageView.class);
    target.rechargeTv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'rechargeTv'", AppCompatTextView.class);
    target.glamourTv = Utils.findRequiredViewAsType(source, R.id.glamour_tv, "field 'glamourTv'", AppCompatTextView.class);
    // lineView is declared as a plain View, so no type cast is requested.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rv_table_list, "field 'rvTableList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRewardAdapter.InviteRewardHolder target = this.target;
    // Guards against a double unbind by throwing instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.headImg = null;
    target.livingImg = null;
    target.nameTv = null;
    target.genderImg = null;
    target.rechargeTv = null;
    target.glamourTv = null;
    target.lineView = null;
    target.contentLl = null;
    target.rvTableList = null;
  }
}
