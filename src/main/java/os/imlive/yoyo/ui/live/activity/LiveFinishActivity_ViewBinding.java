/*
 * Connects LiveFinishActivity's public view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by id and stores it in the activity. For the eight
 * clickable views it installs a ButterKnife DebouncingOnClickListener that forwards to
 * onViewClicked, and it keeps each of those views in a field so it can be reached later. unbind
 * clears the activity's view references and removes those listeners, and it can succeed only once
 * per binding instance.
 */
package os.imlive.yoyo.ui.live.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.widget.LiveFinishRecView;

public class LiveFinishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it then becomes null, which is what marks the binding as used up.
   */
  public LiveFinishActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener it installed.
   */
  public View followTvView;

  public View hasFollowTvView;

  public View shareWxView;

  public View sharePyqView;

  public View shareQqView;

  public View shareQzView;

  public View finishView;

  public View backHomeView;

  @UiThread
  public LiveFinishActivity_ViewBinding(LiveFinishActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFinishActivity_ViewBinding(final LiveFinishActivity target, View source) {
    this.target = target;

    // Reused as a temporary holder for each clickable view before its listener is attached.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has a different type.
    target.liveCoverBgImg = Utils.findRequiredViewAsType(source, R.id.live_cover_bg_img, "field 'liveCoverBgImg'", AppCompatImageView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.liveFinishDurationTv = Utils.findRequiredViewAsType(source, R.id.live_finish_duration_tv, "field 'liveFinishDurationTv'", AppCompatTextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", AppCompatImageView.class);
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.user_info_ll, "field 'userInfoLl'", LinearLayoutCompat.class);
    target.liveFinishAudienceTv = Utils.findRequiredViewAsType(source, R.id.live_finish_audience_tv, "field 'liveFinishAudienceTv'", AppCompatTextView.class);
    target.liveFinishProfitTv = Utils.findRequiredViewAsType(source, R.id.live_finish_profit_tv, "field 'liveFinishProfitTv'", AutofitTextView.class);
    target.liveFinishNewFansTv = Utils.findRequiredViewAsType(source, R.id.live_finish_new_fans_tv, "field 'liveFinishNewFansTv'", AppCompatTextView.class);
    target.anchorInfo = Utils.findRequiredViewAsType(source, R.id.anchor_info, "field 'anchorInfo'", LinearLayoutCompat.class);
    // follow_tv is both a field and a click target, so it is found once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvView = view;
    // The debouncing listener ignores further clicks on any bound view until the click being
    // handled has been posted through, so rapid taps cannot send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // has_follow_tv is bound the same way as follow_tv; onViewClicked tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.has_follow_tv, "field 'hasFollowTv' and method 'onViewClicked'");
    target.hasFollowTv = Utils.castView(view, R.id.has_follow_tv, "field 'hasFollowTv'", TextView.class);
    hasFollowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recommendation cards and the audiences row are plain fields with no click handling here.
    target.recView1 = Utils.findRequiredViewAsType(source, R.id.rec_view_1, "field 'recView1'", LiveFinishRecView.class);
    target.recView2 = Utils.findRequiredViewAsType(source, R.id.rec_view_2, "field 'recView2'", LiveFinishRecView.class);
    target.audiencesLl = Utils.findRequiredViewAsType(source, R.id.audiences_ll, "field 'audiencesLl'", LinearLayoutCompat.class);
    // The share icons, finish button and back-home button are not stored in the activity; they are
    // kept only in this binding for their listeners.
    view = Utils.findRequiredView(source, R.id.share_wx_img, "method 'onViewClicked'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq_img, "method 'onViewClicked'");
    sharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_img, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qz_img, "method 'onViewClicked'");
    shareQzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both closing buttons forward to onViewClicked, which calls finish for either id.
    view = Utils.findRequiredView(source, R.id.live_finish_tv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_tv, "method 'onViewClicked'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveFinishActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeat call takes the exception path above.
    this.target = null;

    // Nulls every view the constructor assigned so the activity no longer references its views.
    target.liveCoverBgImg = null;
    target.emptyView = null;
    target.liveFinishDurationTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.levelImg = null;
    target.uidTv = null;
    target.userInfoLl = null;
    target.liveFinishAudienceTv = null;
    target.liveFinishProfitTv = null;
    target.liveFinishNewFansTv = null;
    target.anchorInfo = null;
    target.followTv = null;
    target.hasFollowTv = null;
    target.recView1 = null;
    target.recView2 = null;
    target.audiencesLl = null;

    // Detaching the listeners drops the anonymous click listeners, which hold the activity.
    followTvView.setOnClickListener(null);
    followTvView = null;
    hasFollowTvView.setOnClickListener(null);
    hasFollowTvView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    sharePyqView.setOnClickListener(null);
    sharePyqView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQzView.setOnClickListener(null);
    shareQzView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
