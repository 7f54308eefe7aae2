/*
 * Looks up the rank row's views by id and stores them in the holder's public fields, then clears
 * them again on unbind. Each lookup needs the view to exist with the given type, and the field
 * description is used in the error it raises. Unbind may run only once.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ContributionAdapter$RankViewHolder_ViewBinding implements Unbinder {
  public ContributionAdapter.RankViewHolder target;

  @UiThread
  public ContributionAdapter$RankViewHolder_ViewBinding(ContributionAdapter.RankViewHolder target,
      View source) {
    // Kept so that unbind can reach the holder and a second unbind can be detected.
    this.target = target;

    target.itemRankTvRank = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_rank, "field 'itemRankTvRank'", AppCompatTextView.class);
    target.itemRankIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_avatar, "field 'itemRankIvAvatar'", AppCompatImageView.class);
    target.itemRankTvUsername = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_username, "field 'itemRankTvUsername'", AppCompatTextView.class);
    target.tvFire = Utils.findRequiredViewAsType(source, R.id.tv_fire, "field 'tvFire'", AppCompatTextView.class);
    target.ivFire = Utils.findRequiredViewAsType(source, R.id.iv_fire, "field 'ivFire'", AppCompatImageView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContributionAdapter.RankViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.itemRankTvRank = null;
    target.itemRankIvAvatar = null;
    target.itemRankTvUsername = null;
    target.tvFire = null;
    target.ivFire = null;
    target.lineView = null;
    target.contentLl = null;
  }
}
