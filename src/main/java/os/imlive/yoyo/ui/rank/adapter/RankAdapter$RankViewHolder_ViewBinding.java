/*
 * Wires each view field of RankAdapter.RankViewHolder to the matching view inside one inflated
 * rank row, and clears those fields again on unbind. The constructor runs through
 * ButterKnife.bind(this, view) in the RankViewHolder constructor, so every field is filled before
 * the holder is first bound to data. unbind may be called at most once per binding.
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
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import os.imlive.yoyo.R;

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind and is null afterwards, which marks this
   * binding as already cleared.
   */
  public RankAdapter.RankViewHolder target;

  @UiThread
  public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the view
    // is absent or of another type, the library throws with the quoted field description in the
    // message, so the layout and the field types must stay in step.
    target.itemRankTvRank = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_rank, "field 'itemRankTvRank'", AppCompatTextView.class);
    target.itemRankIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_avatar, "field 'itemRankIvAvatar'", AppCompatImageView.class);
    target.itemRankTvUsername = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_username, "field 'itemRankTvUsername'", AppCompatTextView.class);
    target.itemRankIvGender = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_gender, "field 'itemRankIvGender'", AppCompatImageView.class);
    target.itemRankTvCount = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_count, "field 'itemRankTvCount'", AppCompatTextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rv_table_list, "field 'rvTableList'", RecyclerView.class);
    target.headBoxImg = Utils.findRequiredViewAsType(source, R.id.head_box_img, "field 'headBoxImg'", AppCompatImageView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayoutCompat.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", AppCompatImageView.class);
    // The id names differ from the field names here: item_rank_iv_level feeds ivLevel and
    // item_rank_iv_vip feeds ivLevelRich.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_level, "field 'ivLevel'", AppCompatImageView.class);
    target.ivLevelRich = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_vip, "field 'ivLevelRich'", AppCompatImageView.class);
    target.fbvLiveIng = Utils.findRequiredViewAsType(source, R.id.fbv_live_ing, "field 'fbvLiveIng'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankViewHolder target = this.target;
    // A second unbind on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.itemRankTvRank = null;
    target.itemRankIvAvatar = null;
    target.itemRankTvUsername = null;
    target.itemRankIvGender = null;
    target.itemRankTvCount = null;
    target.lineView = null;
    target.contentLl = null;
    target.rvTableList = null;
    target.headBoxImg = null;
    target.llFollow = null;
    target.tvFollow = null;
    target.ivFollow = null;
    target.ivLevel = null;
    target.ivLevelRich = null;
    target.fbvLiveIng = null;
  }
}
