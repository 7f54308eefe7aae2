/*
 * Looks up views by resource id in the fragment's inflated layout, stores them into the fragment's
 * fields, and routes clicks on nineteen of those views to the fragment's single onClick method
 * through debouncing listeners. The constructor does every lookup and listener hookup at once, and
 * unbind reverses it by nulling the fragment's view fields and detaching each listener. Each
 * clickable view is also kept in a field here, so unbind can reach it even when the fragment has
 * no field for it. Construct once with the layout's root view, then call unbind exactly once; a
 * second call throws.
 */
package os.imlive.yoyo.ui.my.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.NoScrollListView;

/**
 * Implements Unbinder so the owner can release every view reference through a single unbind call
 * when the fragment's view goes away.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public MyFragment target;

  /**
   * Each viewX field holds a clickable view so that unbind can clear its listener later; the
   * constructor sets them and unbind nulls them.
   */
  public View viewHeadPhoto;

  public View viewFollowLayout;

  public View viewFansLayout;

  public View viewVipMall;

  public View viewRichLevel;

  public View viewGlamourLevel;

  public View viewMyProps;

  public View viewMyLive;

  public View viewMyFamily;

  /**
   * From here on, the fields hold views that the fragment has no field for (settings, head info,
   * edit, intimate list, top-up row, income, tools, relations, real name, contact service), so
   * these are the only stored references to them.
   */
  public View viewSetting;

  public View viewHeadInfoLayout;

  public View viewEdit;

  public View viewIntimateListLayout;

  public View viewTopupCoins;

  public View viewMyIncome;

  public View viewMyTools;

  public View viewRelations;

  public View viewRealName;

  public View viewContactService;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up once and casts it separately, so the same View instance goes into the
    // fragment field, into viewHeadPhoto and into the listener.
    view = Utils.findRequiredView(source, R.id.civ_head_photo, "field 'mHeadPhoto' and method 'onClick'");
    target.mHeadPhoto = Utils.castView(view, R.id.civ_head_photo, "field 'mHeadPhoto'", CircleImageView.class);
    viewHeadPhoto = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, and that block is shared by every such listener, so two fast
    // taps on different views here fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which has to tell the views apart by
        // v.getId(); a new clickable id needs a branch there too.
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no reference in this object.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", AppCompatTextView.class);
    target.mMyUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'mMyUid'", AppCompatTextView.class);
    target.mFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mFollowCount'", AppCompatTextView.class);
    target.mFollowCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_follow_count_unit, "field 'mFollowCountUnit'", AppCompatTextView.class);
    target.mFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mFansCount'", AppCompatTextView.class);
    target.mFansCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_fans_count_unit, "field 'mFansCountUnit'", AppCompatTextView.class);
    target.mIntimateGoldPhoto = Utils.findRequiredViewAsType(source, R.id.civ_intimate_gold_photo, "field 'mIntimateGoldPhoto'", CircleImageView.class);
    target.mIntimateSilverPhoto = Utils.findRequiredViewAsType(source, R.id.civ_intimate_silver_photo, "field 'mIntimateSilverPhoto'", CircleImageView.class);
    target.mIntimateCopperPhoto = Utils.findRequiredViewAsType(source, R.id.civ_intimate_copper_photo, "field 'mIntimateCopperPhoto'", CircleImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mLiangNum = Utils.findRequiredViewAsType(source, R.id.tv_liang_num, "field 'mLiangNum'", AppCompatTextView.class);
    target.mLiangTagLayout = Utils.findRequiredViewAsType(source, R.id.liang_tag_layout, "field 'mLiangTagLayout'", LinearLayoutCompat.class);
    target.mHeawear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'mHeawear'", AppCompatImageView.class);
    // followLayout is both a fragment field and a click source, so it goes through the find, cast,
    // store and listen sequence.
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onClick'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayoutCompat.class);
    viewFollowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "field 'fansLayout' and method 'onClick'");
    target.fansLayout = Utils.castView(view, R.id.fans_layout, "field 'fansLayout'", LinearLayoutCompat.class);
    viewFansLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_mall, "field 'tvVipMall' and method 'onClick'");
    target.tvVipMall = Utils.castView(view, R.id.tv_vip_mall, "field 'tvVipMall'", AppCompatTextView.class);
    viewVipMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rich_level, "field 'tvRichLevel' and method 'onClick'");
    target.tvRichLevel = Utils.castView(view, R.id.tv_rich_level, "field 'tvRichLevel'", AppCompatTextView.class);
    viewRichLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_glamour_level, "field 'tvGlamourLevel' and method 'onClick'");
    target.tvGlamourLevel = Utils.castView(view, R.id.tv_glamour_level, "field 'tvGlamourLevel'", AppCompatTextView.class);
    viewGlamourLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_my_props ends up in the field tvInviteFriends and in viewMyProps. The id is the
    // only link between them, so a rename on either side must keep the id unchanged.
    view = Utils.findRequiredView(source, R.id.tv_my_props, "field 'tvInviteFriends' and method 'onClick'");
    target.tvInviteFriends = Utils.castView(view, R.id.tv_my_props, "field 'tvInviteFriends'", AppCompatTextView.class);
    viewMyProps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nlvPartB = Utils.findRequiredViewAsType(source, R.id.nlv_part_b, "field 'nlvPartB'", NoScrollListView.class);
    // tvTopupCoins is bound only as a field; clicks for top-up are taken by the rl_topup_coins row
    // wired further down.
    target.tvTopupCoins = Utils.findRequiredViewAsType(source, R.id.tv_topup_coins, "field 'tvTopupCoins'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mylive, "field 'RlMylive' and method 'onClick'");
    target.RlMylive = Utils.castView(view, R.id.rl_mylive, "field 'RlMylive'", RelativeLayout.class);
    viewMyLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myfamily, "field 'RlMyFamily' and method 'onClick'");
    target.RlMyFamily = Utils.castView(view, R.id.rl_myfamily, "field 'RlMyFamily'", RelativeLayout.class);
    viewMyFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two divider views are bound as plain View with no cast, so any view type in the layout
    // is accepted for these ids.
    target.viewLineLive = Utils.findRequiredView(source, R.id.view_line_live, "field 'viewLineLive'");
    target.viewLineFamily = Utils.findRequiredView(source, R.id.view_line_family, "field 'viewLineFamily'");
    // Bound only for its click, with no fragment field, so viewSetting is the sole reference and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_info_layout, "method 'onClick'");
    viewHeadInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intimate_list_layout, "method 'onClick'");
    viewIntimateListLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_topup_coins, "method 'onClick'");
    viewTopupCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myincome, "method 'onClick'");
    viewMyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mytools, "method 'onClick'");
    viewMyTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relations, "method 'onClick'");
    viewRelations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onClick'");
    viewRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_service, "method 'onClick'");
    viewContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before any other work, so a second call
    // sees null and throws instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment view field so the fragment no longer holds the destroyed view hierarchy.
    // Fragment code that reads these fields after unbind gets null.
    target.mHeadPhoto = null;
    target.mNickName = null;
    target.mMyUid = null;
    target.mFollowCount = null;
    target.mFollowCountUnit = null;
    target.mFansCount = null;
    target.mFansCountUnit = null;
    target.mIntimateGoldPhoto = null;
    target.mIntimateSilverPhoto = null;
    target.mIntimateCopperPhoto = null;
    target.refreshLayout = null;
    target.mLiangNum = null;
    target.mLiangTagLayout = null;
    target.mHeawear = null;
    target.followLayout = null;
    target.fansLayout = null;
    target.tvVipMall = null;
    target.tvRichLevel = null;
    target.tvGlamourLevel = null;
    target.tvInviteFriends = null;
    target.nlvPartB = null;
    target.tvTopupCoins = null;
    target.RlMylive = null;
    target.RlMyFamily = null;
    target.viewLineLive = null;
    target.viewLineFamily = null;

    // Detaching the listener matters because each anonymous listener captures target; a listener
    // left in place would keep the fragment reachable from the view.
    viewHeadPhoto.setOnClickListener(null);
    viewHeadPhoto = null;
    viewFollowLayout.setOnClickListener(null);
    viewFollowLayout = null;
    viewFansLayout.setOnClickListener(null);
    viewFansLayout = null;
    viewVipMall.setOnClickListener(null);
    viewVipMall = null;
    viewRichLevel.setOnClickListener(null);
    viewRichLevel = null;
    viewGlamourLevel.setOnClickListener(null);
    viewGlamourLevel = null;
    viewMyProps.setOnClickListener(null);
    viewMyProps = null;
    viewMyLive.setOnClickListener(null);
    viewMyLive = null;
    viewMyFamily.setOnClickListener(null);
    viewMyFamily = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHeadInfoLayout.setOnClickListener(null);
    viewHeadInfoLayout = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewIntimateListLayout.setOnClickListener(null);
    viewIntimateListLayout = null;
    viewTopupCoins.setOnClickListener(null);
    viewTopupCoins = null;
    viewMyIncome.setOnClickListener(null);
    viewMyIncome = null;
    viewMyTools.setOnClickListener(null);
    viewMyTools = null;
    viewRelations.setOnClickListener(null);
    viewRelations = null;
    viewRealName.setOnClickListener(null);
    viewRealName = null;
    // Each clickable view has a matching field, a hookup in the constructor and a pair of lines
    // here. Adding a view without its pair here leaves a listener that still calls into the
    // fragment after unbind.
    viewContactService.setOnClickListener(null);
    viewContactService = null;
  }
}
