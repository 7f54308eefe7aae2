/*
 * Binds the nine views that RelationsRankFragment uses (the list, the refresh layout, the own-rank
 * row and the empty hint) by id into its fields, and unbind nulls them again. No click handlers
 * are wired here.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class RelationsRankFragment_ViewBinding implements Unbinder {
  public RelationsRankFragment target;

  @UiThread
  public RelationsRankFragment_ViewBinding(RelationsRankFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once with the field name, so a change to the
    // layout shows up at bind time and not as a later null field.
    target.rankRvRank = Utils.findRequiredViewAsType(source, R.id.rank_rv_rank, "field 'rankRvRank'", RecyclerView.class);
    target.mRefreshSl = Utils.findRequiredViewAsType(source, R.id.rank_sl_refresh, "field 'mRefreshSl'", SwipeRefreshLayout.class);
    target.myRankNumTv = Utils.findRequiredViewAsType(source, R.id.my_rank_num_tv, "field 'myRankNumTv'", AppCompatTextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.rankContentTv = Utils.findRequiredViewAsType(source, R.id.rank_content_tv, "field 'rankContentTv'", AppCompatTextView.class);
    target.myRankLl = Utils.findRequiredViewAsType(source, R.id.my_rank_ll, "field 'myRankLl'", LinearLayout.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
    target.emptyTvTips = Utils.findRequiredViewAsType(source, R.id.empty_tv_tips, "field 'emptyTvTips'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationsRankFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code running after unbind, such as a
    // response that arrives late, must not use them.
    target.rankRvRank = null;
    target.mRefreshSl = null;
    target.myRankNumTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.rankContentTv = null;
    target.myRankLl = null;
    target.llyEmpty = null;
    target.emptyTvTips = null;
  }
}
