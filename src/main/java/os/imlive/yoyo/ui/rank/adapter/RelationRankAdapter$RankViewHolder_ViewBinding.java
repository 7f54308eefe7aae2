/*
 * Binds the thirteen view fields of a rank row holder to views inside the row's root view, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * throws if the layout lacks the id or the view has another type, so the row layout must contain
 * all thirteen views. unbind works once per binding, because it clears target first and a later
 * call then fails the null check.
 */
package os.imlive.yoyo.ui.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class RelationRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; it becomes null once the bindings are cleared,
   * and that null marks the binding as used up.
   */
  public RelationRankAdapter.RankViewHolder target;

  @UiThread
  public RelationRankAdapter$RankViewHolder_ViewBinding(RelationRankAdapter.RankViewHolder target,
      View source) {
    // Each lookup below runs against source, the row's root view, and the view found is stored
    // straight into the holder's public field of the same name.
    this.target = target;

    // The string argument only names the field in the exception raised when the id is missing or
    // the view has the wrong type.
    target.itemRankTvRank = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_rank, "field 'itemRankTvRank'", AppCompatTextView.class);
    target.itemRankIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_avatar, "field 'itemRankIvAvatar'", AppCompatImageView.class);
    target.itemRankTvUsername = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_username, "field 'itemRankTvUsername'", AppCompatTextView.class);
    target.itemRankIvGender = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_gender, "field 'itemRankIvGender'", AppCompatImageView.class);
    target.itemRankTvCount = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_count, "field 'itemRankTvCount'", AppCompatTextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rv_table_list, "field 'rvTableList'", RecyclerView.class);
    target.headBoxImg = Utils.findRequiredViewAsType(source, R.id.head_box_img, "field 'headBoxImg'", AppCompatImageView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayoutCompat.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", AppCompatImageView.class);
    target.fbvLiveIng = Utils.findRequiredViewAsType(source, R.id.fbv_live_ing, "field 'fbvLiveIng'", SimpleDraweeView.class);
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationRankAdapter.RankViewHolder target = this.target;
    // A second unbind on the same binding stops here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so any later unbind fails
    // fast at the check above.
    this.target = null;

    // After these assignments the holder's view fields all read null, so nothing may bind data to
    // this holder once it is unbound.
    target.itemRankTvRank = null;
    target.itemRankIvAvatar = null;
    target.itemRankTvUsername = null;
    target.itemRankIvGender = null;
    target.itemRankTvCount = null;
    target.contentLl = null;
    target.rvTableList = null;
    target.headBoxImg = null;
    target.llFollow = null;
    target.tvFollow = null;
    target.ivFollow = null;
    target.fbvLiveIng = null;
    target.llyBottom = null;
  }
}
