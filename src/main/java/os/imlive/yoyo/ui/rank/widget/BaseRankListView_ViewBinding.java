/*
 * Looks up seven child views of a BaseRankListView by resource id, stores them in its fields, and
 * sets them back to null on unbind. The one-argument constructor uses the target itself as the
 * view to search. unbind may run only once per binding: it clears the target reference first, so a
 * second call finds null and throws IllegalStateException.
 */
package os.imlive.yoyo.ui.rank.widget;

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

public class BaseRankListView_ViewBinding implements Unbinder {
  public BaseRankListView target;

  @UiThread
  public BaseRankListView_ViewBinding(BaseRankListView target) {
    this(target, target);
  }

  @UiThread
  public BaseRankListView_ViewBinding(BaseRankListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view is not of the
    // requested class, and the quoted field name goes into that error message.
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
    BaseRankListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks this binding as spent for any later call to
    // unbind.
    this.target = null;

    target.mRefreshSl = null;
    target.mRankRv = null;
    target.myRankNumTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.rankContentTv = null;
    target.myRankLl = null;
  }
}
