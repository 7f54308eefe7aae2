/*
 * Connects a MeFragment to the views of its inflated layout. The constructor looks up each
 * required view under source, casts it to the expected widget type and stores it in the fragment's
 * fields. It also gives fifteen views a debounced click listener that forwards to the fragment's
 * single onViewClicked handler. Each clickable view is also kept in a field of this object so that
 * unbind can later detach its listener. The constructor runs on the UI thread once the layout
 * exists, and unbind may run only once, after which the fragment's view fields are null.
 */
package os.imlive.yoyo.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

/**
 * Holds the bound fragment and every clickable view, so that unbind can undo exactly what the
 * constructor set up; an instance is single-use because unbind clears target.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public MeFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the fourteen similar fields below serve
   * the same purpose, several of them for views the fragment holds no field for.
   */
  public View view7f0a0215;

  public View view7f0a03dd;

  public View view7f0a010a;

  public View view7f0a024c;

  public View view7f0a051e;

  public View view7f0a015d;

  public View view7f0a021a;

  public View view7f0a01c4;

  public View view7f0a0182;

  public View view7f0a0479;

  public View view7f0a023d;

  public View view7f0a0100;

  public View view7f0a02e4;

  public View view7f0a0699;

  public View view7f0a007e;

  /**
   * Lookups run against source in a fixed order. If a required id is missing or has an unexpected
   * type, the library throws with the quoted description naming the field or method, and the
   * fragment is left partly bound.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so that the same reference can be cast into the fragment
    // field, saved for unbind and given a listener.
    View view;
    // head_img needs both a field and a click handler, so it is found once as a plain View and
    // then cast, rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    view7f0a0215 = view;
    // The debounced listener drops a second click that arrives before the first has been handled.
    // The clicked view is passed through so that onViewClicked can tell the fifteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener, so unbind only has
    // to null them.
    target.meTvUsername = Utils.findRequiredViewAsType(source, R.id.me_tv_username, "field 'meTvUsername'", AppCompatTextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'genderImg'", AppCompatImageView.class);
    target.richLevelHeadImg = Utils.findRequiredViewAsType(source, R.id.rich_level_head_img, "field 'richLevelHeadImg'", AppCompatImageView.class);
    target.glamourLevelHeadImg = Utils.findRequiredViewAsType(source, R.id.glamour_level_head_img, "field 'glamourLevelHeadImg'", AppCompatImageView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", AppCompatImageView.class);
    target.meTvUid = Utils.findRequiredViewAsType(source, R.id.me_tv_uid, "field 'meTvUid'", AppCompatTextView.class);
    target.followCountTv = Utils.findRequiredViewAsType(source, R.id.follow_count_tv, "field 'followCountTv'", AppCompatTextView.class);
    target.followCountUnitTv = Utils.findRequiredViewAsType(source, R.id.follow_count_unit_tv, "field 'followCountUnitTv'", AppCompatTextView.class);
    target.fansCountTv = Utils.findRequiredViewAsType(source, R.id.fans_count_tv, "field 'fansCountTv'", AppCompatTextView.class);
    target.fansCountUnitTv = Utils.findRequiredViewAsType(source, R.id.fans_count_unit_tv, "field 'fansCountUnitTv'", AppCompatTextView.class);
    target.contributionHeadImg1 = Utils.findRequiredViewAsType(source, R.id.contribution_head_img1, "field 'contributionHeadImg1'", AppCompatImageView.class);
    target.contributionHeadImg2 = Utils.findRequiredViewAsType(source, R.id.contribution_head_img2, "field 'contributionHeadImg2'", AppCompatImageView.class);
    target.contributionHeadImg3 = Utils.findRequiredViewAsType(source, R.id.contribution_head_img3, "field 'contributionHeadImg3'", AppCompatImageView.class);
    // Income, coin and the VIP prompt are typed as plain TextView while the name and count fields
    // use AppCompatTextView; the layout's widgets must match these classes or the cast throws.
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    target.glamourLevelImg = Utils.findRequiredViewAsType(source, R.id.glamour_level_img, "field 'glamourLevelImg'", AppCompatImageView.class);
    target.richLevelImg = Utils.findRequiredViewAsType(source, R.id.rich_level_img, "field 'richLevelImg'", AppCompatImageView.class);
    target.vipTagImg = Utils.findRequiredViewAsType(source, R.id.vip_tag_img, "field 'vipTagImg'", AppCompatImageView.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_live_ll, "field 'myLiveLl' and method 'onViewClicked'");
    target.myLiveLl = Utils.castView(view, R.id.my_live_ll, "field 'myLiveLl'", LinearLayoutCompat.class);
    view7f0a03dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The divider views are kept untyped because they are bound as plain View.
    target.liveLineView = Utils.findRequiredView(source, R.id.live_line_view, "field 'liveLineView'");
    view = Utils.findRequiredView(source, R.id.consortia_ll, "field 'consortiaLl' and method 'onViewClicked'");
    target.consortiaLl = Utils.castView(view, R.id.consortia_ll, "field 'consortiaLl'", LinearLayoutCompat.class);
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.consortiaLineView = Utils.findRequiredView(source, R.id.consortia_line_view, "field 'consortiaLineView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.authStateTv = Utils.findRequiredViewAsType(source, R.id.auth_state_tv, "field 'authStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_img, "field 'inviteImg' and method 'onViewClicked'");
    target.inviteImg = Utils.castView(view, R.id.invite_img, "field 'inviteImg'", AppCompatImageView.class);
    view7f0a024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the clickable views have no fragment field, so the reference saved in this
    // object is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onViewClicked'");
    view7f0a051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onViewClicked'");
    view7f0a015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_info_ll, "method 'onViewClicked'");
    view7f0a021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_ll, "method 'onViewClicked'");
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_ll, "method 'onViewClicked'");
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_ll, "method 'onViewClicked'");
    view7f0a0479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_ll, "method 'onViewClicked'");
    view7f0a023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_ll, "method 'onViewClicked'");
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_ll, "method 'onViewClicked'");
    view7f0a02e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_ll, "method 'onViewClicked'");
    view7f0a0699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last clickable view. All fifteen listeners call the same target method, so a new
    // clickable view added here also needs handling in onViewClicked.
    view = Utils.findRequiredView(source, R.id.auth_ll, "method 'onViewClicked'");
    view7f0a007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then removes every listener and drops the saved
   * references, so that neither object keeps the view hierarchy reachable afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call fails here instead of reaching the already-null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so the binding counts as unbound even if a later step throws.
    this.target = null;

    target.headImg = null;
    target.meTvUsername = null;
    target.genderImg = null;
    target.richLevelHeadImg = null;
    target.glamourLevelHeadImg = null;
    target.vipImg = null;
    target.meTvUid = null;
    target.followCountTv = null;
    target.followCountUnitTv = null;
    target.fansCountTv = null;
    target.fansCountUnitTv = null;
    target.contributionHeadImg1 = null;
    target.contributionHeadImg2 = null;
    target.contributionHeadImg3 = null;
    target.incomeTv = null;
    target.coinTv = null;
    target.glamourLevelImg = null;
    target.richLevelImg = null;
    target.vipTagImg = null;
    target.openVipTv = null;
    target.myLiveLl = null;
    target.liveLineView = null;
    target.consortiaLl = null;
    target.consortiaLineView = null;
    target.refreshLayout = null;
    target.authStateTv = null;
    target.inviteImg = null;

    // Each anonymous listener holds the fragment, so detaching it stops the views from keeping the
    // fragment reachable.
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
    view7f0a03dd.setOnClickListener(null);
    view7f0a03dd = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a024c.setOnClickListener(null);
    view7f0a024c = null;
    view7f0a051e.setOnClickListener(null);
    view7f0a051e = null;
    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a021a.setOnClickListener(null);
    view7f0a021a = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0479.setOnClickListener(null);
    view7f0a0479 = null;
    view7f0a023d.setOnClickListener(null);
    view7f0a023d = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a02e4.setOnClickListener(null);
    view7f0a02e4 = null;
    view7f0a0699.setOnClickListener(null);
    view7f0a0699 = null;
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
  }
}
