/*
 * Fills the seven @BindView fields of a ContributionListView from a view tree and clears them
 * again. The two-argument constructor finds each view by id in source and casts it, failing with
 * the quoted field name if a view is missing or of another type; the one-argument form searches
 * the target itself. ButterKnife.bind(this, view) in ContributionListView.initView finds this
 * class by name and calls that two-argument form with the inflated layout.
 */
package os.imlive.yoyo.ui.live.widget;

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

public class ContributionListView_ViewBinding implements Unbinder {
  public ContributionListView target;

  @UiThread
  public ContributionListView_ViewBinding(ContributionListView target) {
    // The target is its own view tree here, so every id must be found among its own descendants.
    this(target, target);
  }

  @UiThread
  public ContributionListView_ViewBinding(ContributionListView target, View source) {
    this.target = target;

    target.mRefreshSl = Utils.findRequiredViewAsType(source, R.id.rank_sl_refresh, "field 'mRefreshSl'", SwipeRefreshLayout.class);
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv_rank, "field 'mRankRv'", RecyclerView.class);
    target.myRankNumTv = Utils.findRequiredViewAsType(source, R.id.my_rank_num_tv, "field 'myRankNumTv'", AppCompatTextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.rankContentTv = Utils.findRequiredViewAsType(source, R.id.rank_content_tv, "field 'rankContentTv'", AppCompatTextView.class);
    target.myRankLl = Utils.findRequiredViewAsType(source, R.id.my_rank_ll, "field 'myRankLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionListView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's seven bound fields read as null.
    target.mRefreshSl = null;
    target.mRankRv = null;
    target.myRankNumTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.rankContentTv = null;
    target.myRankLl = null;
  }
}
