/*
 * Connects a LiveFragment to the views of its layout through the ButterKnife runtime, then
 * releases those connections later. The constructor finds each id inside the given source view,
 * checks it against the type the fragment field declares, and stores it on the fragment. For 35 of
 * those views it also installs a debouncing click listener that forwards to the fragment's single
 * onViewClicked handler. It keeps each clickable view in its own field so unbind can remove that
 * listener later. Call unbind at most once, after the constructor has returned; it nulls the
 * fragment fields, then detaches and forgets the 35 listeners.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationItemView;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.LiveSlideView;
import os.imlive.yoyo.ui.live.widget.MyTextView;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.widget.PKProgressView;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;

/**
 * Implements Unbinder, so the owner can hold this object and release every binding with one unbind
 * call when the view hierarchy goes away.
 */
public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until unbind, and unbind uses a
   * null value to detect a second call.
   */
  public LiveFragment target;

  /**
   * This and the 34 View fields below each hold one view that got a click listener. They exist
   * only so unbind can reach those views again, including the nine that have no matching field on
   * the fragment.
   */
  public View viewLiveFollowImg;

  public View viewLiveAudienceTv;

  public View viewPubUnreadTv;

  public View viewPlumFlowerRankLl;

  public View viewSendGiftProgress;

  public View viewLlyTop;

  public View viewBlFamilyMembers;

  public View viewLivePkImg;

  public View viewLivePkImgExit;

  public View viewLlContribution;

  public View viewItemAudienceSimpleIvAvatarA;

  public View viewItemAudienceSimpleIvAvatarB;

  public View viewLlFollow;

  public View viewFlMatchPk;

  public View viewIvPkFollow;

  public View viewRlyRed;

  public View viewRlyRed01;

  public View viewRlyRed02;

  public View viewLiveGiftImg;

  public View viewLivePubTv;

  public View viewIvAnchorIm;

  public View viewIvPopGift;

  public View viewIvPopLiveGift;

  public View viewRlyPopAnchorView;

  public View viewRlyActivityView;

  public View viewTvCloseFont;

  public View viewLiveLlUser;

  public View viewLiveRankLl;

  public View viewLiveLuxuriousRankLl;

  public View viewLiveLeaveImg;

  public View viewTvSayHello;

  public View viewIvCloseBitrate;

  public View viewIvCloseCenterBitrate;

  public View viewIvCloseSuccessBitrate;

  public View viewTvChangeBitrate;

  /**
   * Runs on the main thread because it calls setOnClickListener on live views. Every id below must
   * be present under source with a compatible type, or construction stops with an exception.
   */
  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    // Stored before any lookup so the listeners created below and the later unbind call refer to
    // the same fragment.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // description is used only to build ButterKnife's error message when the id is missing or has
    // the wrong type. If a lookup fails partway through, the fields assigned before it remain set
    // on the fragment.
    target.realContentRl = Utils.findRequiredViewAsType(source, R.id.real_content_rl, "field 'realContentRl'", FrameLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.liveAvatarImg = Utils.findRequiredViewAsType(source, R.id.live_avatar_img, "field 'liveAvatarImg'", AppCompatImageView.class);
    target.liveNameTv = Utils.findRequiredViewAsType(source, R.id.live_name_tv, "field 'liveNameTv'", AppCompatTextView.class);
    target.liveUidTv = Utils.findRequiredViewAsType(source, R.id.live_uid_tv, "field 'liveUidTv'", AppCompatTextView.class);
    // One local is reused for every clickable view. Each view is copied into its own field right
    // after lookup, so reusing the local loses nothing.
    View view;
    // Lookup and cast are split for clickable views because the untyped View is needed to install
    // the listener. The description names both the field and the handler, so an error message
    // shows both uses of the id.
    view = Utils.findRequiredView(source, R.id.live_follow_img, "field 'liveFollowImg' and method 'onViewClicked'");
    // castView checks the view against AppCompatImageView, so the layout element for this id must
    // be that class or a subclass.
    target.liveFollowImg = Utils.castView(view, R.id.live_follow_img, "field 'liveFollowImg'", AppCompatImageView.class);
    // Kept on this object so unbind can clear the listener even after the fragment field has been
    // nulled.
    viewLiveFollowImg = view;
    // ButterKnife's DebouncingOnClickListener calls doClick only while a shared enabled flag is
    // set. A click clears the flag and posts a task that restores it. A second tap that arrives
    // before that task runs, on this view or any other debounced view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class captures the final target parameter, so this listener holds a
        // reference to the fragment until it is removed from the view.
        target.onViewClicked(v);
      }
    });

    // Plain lookups like this one only fill the fragment field; no listener is attached, so
    // nothing about this view needs undoing beyond nulling the field.
    target.liveAudienceRv = Utils.findRequiredViewAsType(source, R.id.live_audience_rv, "field 'liveAudienceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.live_audience_tv, "field 'liveAudienceTv' and method 'onViewClicked'");
    target.liveAudienceTv = Utils.castView(view, R.id.live_audience_tv, "field 'liveAudienceTv'", AppCompatTextView.class);
    viewLiveAudienceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Four text views for the two rank rows. Their enclosing rows, live_rank_ll and
    // live_luxurious_rank_ll, are bound further down as click-only views with no fragment field.
    target.liveRankTv = Utils.findRequiredViewAsType(source, R.id.live_rank_tv, "field 'liveRankTv'", AppCompatTextView.class);
    target.liveLuxuriousRankTv = Utils.findRequiredViewAsType(source, R.id.live_luxurious_rank_tv, "field 'liveLuxuriousRankTv'", AppCompatTextView.class);
    target.liveRankUnitTv = Utils.findRequiredViewAsType(source, R.id.live_rank_unit_tv, "field 'liveRankUnitTv'", AppCompatTextView.class);
    target.liveLuxuriousRankUnitTv = Utils.findRequiredViewAsType(source, R.id.live_luxurious_rank_unit_tv, "field 'liveLuxuriousRankUnitTv'", AppCompatTextView.class);
    // The unread-count text view is itself clickable, so a tap on it reaches onViewClicked with
    // this view as the argument.
    view = Utils.findRequiredView(source, R.id.pub_unread_tv, "field 'pubUnreadTv' and method 'onViewClicked'");
    target.pubUnreadTv = Utils.castView(view, R.id.pub_unread_tv, "field 'pubUnreadTv'", AppCompatTextView.class);
    viewPubUnreadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mPlumFlowerRank = Utils.findRequiredViewAsType(source, R.id.tv_plum_flower_rank, "field 'mPlumFlowerRank'", AppCompatTextView.class);
    // The id plum_flower_rank_ll is stored in field plumFlowerRankLayout; a search by the id alone
    // will not find the field name.
    view = Utils.findRequiredView(source, R.id.plum_flower_rank_ll, "field 'plumFlowerRankLayout' and method 'onViewClicked'");
    target.plumFlowerRankLayout = Utils.castView(view, R.id.plum_flower_rank_ll, "field 'plumFlowerRankLayout'", LinearLayout.class);
    viewPlumFlowerRankLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The layout element for this id must be LiveBanner or a subclass; any other class makes the
    // cast fail at bind time.
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'liveBanner'", LiveBanner.class);
    target.livePubRv = Utils.findRequiredViewAsType(source, R.id.live_pub_rv, "field 'livePubRv'", RecyclerView.class);
    target.liveReconnectTv = Utils.findRequiredViewAsType(source, R.id.live_reconnect_tv, "field 'liveReconnectTv'", AppCompatTextView.class);
    target.webpView = Utils.findRequiredViewAsType(source, R.id.webp_view, "field 'webpView'", WebpAnimationView.class);
    // sendGiftProgress is both stored as SendGiftProgressView and registered for clicks, so the
    // custom view's own touch handling must still let click events through for the handler to
    // fire.
    view = Utils.findRequiredView(source, R.id.send_gift_progress, "field 'sendGiftProgress' and method 'onViewClicked'");
    target.sendGiftProgress = Utils.castView(view, R.id.send_gift_progress, "field 'sendGiftProgress'", SendGiftProgressView.class);
    viewSendGiftProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.enterAnimation = Utils.findRequiredViewAsType(source, R.id.enter_animation, "field 'enterAnimation'", EnterLiveAnimationView.class);
    target.heartRl = Utils.findRequiredViewAsType(source, R.id.heart_rl, "field 'heartRl'", LoveLikeLayout.class);
    // Three separate ids, gift_animation_view1 to gift_animation_view3, feed three separate
    // fields. Adding a fourth slot means adding both a lookup here and a matching null in unbind.
    target.giftAnimationItemView1 = Utils.findRequiredViewAsType(source, R.id.gift_animation_view1, "field 'giftAnimationItemView1'", GiftAnimationItemView.class);
    target.giftAnimationItemView2 = Utils.findRequiredViewAsType(source, R.id.gift_animation_view2, "field 'giftAnimationItemView2'", GiftAnimationItemView.class);
    target.giftAnimationItemView3 = Utils.findRequiredViewAsType(source, R.id.gift_animation_view3, "field 'giftAnimationItemView3'", GiftAnimationItemView.class);
    target.globalBarrage = Utils.findRequiredViewAsType(source, R.id.global_barrage, "field 'globalBarrage'", GlobalBarrage.class);
    target.commFloatLayout = Utils.findRequiredViewAsType(source, R.id.comm_float_layout, "field 'commFloatLayout'", CommFloatLayout.class);
    target.giftFloatLayout = Utils.findRequiredViewAsType(source, R.id.gift_float_layout, "field 'giftFloatLayout'", GiftFloatLayout.class);
    target.giftRewardAnimationRl = Utils.findRequiredViewAsType(source, R.id.gift_reward_animation_rl, "field 'giftRewardAnimationRl'", RelativeLayout.class);
    target.giftRewardWebpRl = Utils.findRequiredViewAsType(source, R.id.gift_reward_webp_rl, "field 'giftRewardWebpRl'", RelativeLayout.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slideView'", LiveSlideView.class);
    target.mFamilyMembersView = Utils.findRequiredViewAsType(source, R.id.rv_family_members, "field 'mFamilyMembersView'", RecyclerView.class);
    target.mLlyFamilyMembersView = Utils.findRequiredViewAsType(source, R.id.lly_family_members, "field 'mLlyFamilyMembersView'", RelativeLayout.class);
    // The field is typed LinearLayout, so the layout element for lly_top must be a LinearLayout or
    // subclass despite the lly prefix.
    view = Utils.findRequiredView(source, R.id.lly_top, "field 'llyTop' and method 'onViewClicked'");
    target.llyTop = Utils.castView(view, R.id.lly_top, "field 'llyTop'", LinearLayout.class);
    viewLlyTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'mFamilyName'", MyTextView.class);
    // The id bl_family_members is stored in mFamilyMembersLayout. A different id,
    // family_members_layout, goes into mFamilyMembersList, so the similar names do not refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.bl_family_members, "field 'mFamilyMembersLayout' and method 'onViewClicked'");
    target.mFamilyMembersLayout = Utils.castView(view, R.id.bl_family_members, "field 'mFamilyMembersLayout'", LinearLayout.class);
    viewBlFamilyMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mFamilyMembersList = Utils.findRequiredViewAsType(source, R.id.family_members_layout, "field 'mFamilyMembersList'", LinearLayoutCompat.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRank'", AppCompatTextView.class);
    // Two PK controls are bound one after another: live_pk_img and live_pk_img_exit. Both use the
    // same handler, which can tell them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.live_pk_img, "field 'mLivePkImg' and method 'onViewClicked'");
    target.mLivePkImg = Utils.castView(view, R.id.live_pk_img, "field 'mLivePkImg'", AppCompatImageView.class);
    viewLivePkImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.live_pk_img_exit, "field 'livePkImgExit' and method 'onViewClicked'");
    target.livePkImgExit = Utils.castView(view, R.id.live_pk_img_exit, "field 'livePkImgExit'", AppCompatImageView.class);
    viewLivePkImgExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The A and B suffixes pair each audience list with the matching avatar, name and frame views
    // bound below.
    target.mRvAudienceA = Utils.findRequiredViewAsType(source, R.id.rv_audience_a, "field 'mRvAudienceA'", RecyclerView.class);
    target.mRvAudienceB = Utils.findRequiredViewAsType(source, R.id.rv_audience_b, "field 'mRvAudienceB'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_contribution, "field 'mLlcontribution' and method 'onViewClicked'");
    target.mLlcontribution = Utils.castView(view, R.id.ll_contribution, "field 'mLlcontribution'", LinearLayout.class);
    viewLlContribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Each of the two avatar image views is clickable and is kept in its own field,
    // viewItemAudienceSimpleIvAvatarA or viewItemAudienceSimpleIvAvatarB.
    view = Utils.findRequiredView(source, R.id.item_audience_simple_iv_avatar_a, "field 'itemAudienceSimpleIvAvatarA' and method 'onViewClicked'");
    target.itemAudienceSimpleIvAvatarA = Utils.castView(view, R.id.item_audience_simple_iv_avatar_a, "field 'itemAudienceSimpleIvAvatarA'", AppCompatImageView.class);
    viewItemAudienceSimpleIvAvatarA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvAnchorNameA = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name_a, "field 'tvAnchorNameA'", AppCompatTextView.class);
    // fbvPkVs and ivPkVs are distinct views with different types, a SimpleDraweeView and a plain
    // ImageView, looked up from different ids.
    target.fbvPkVs = Utils.findRequiredViewAsType(source, R.id.fbv_pk_vs, "field 'fbvPkVs'", SimpleDraweeView.class);
    target.ivPkVs = Utils.findRequiredViewAsType(source, R.id.iv_pk_vs, "field 'ivPkVs'", ImageView.class);
    target.tvAnchorNameB = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name_b, "field 'tvAnchorNameB'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.item_audience_simple_iv_avatar_b, "field 'itemAudienceSimpleIvAvatarB' and method 'onViewClicked'");
    target.itemAudienceSimpleIvAvatarB = Utils.castView(view, R.id.item_audience_simple_iv_avatar_b, "field 'itemAudienceSimpleIvAvatarB'", AppCompatImageView.class);
    viewItemAudienceSimpleIvAvatarB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Block of PK-area views bound without listeners. mPkProgressView must be PKProgressView, and
    // the two timer text views use plain TextView rather than the AppCompat type.
    target.mPkProgressView = Utils.findRequiredViewAsType(source, R.id.pk_progress_view, "field 'mPkProgressView'", PKProgressView.class);
    target.mTvTimertask = Utils.findRequiredViewAsType(source, R.id.tv_timertask, "field 'mTvTimertask'", TextView.class);
    target.tvCommunicate = Utils.findRequiredViewAsType(source, R.id.tv_communicate, "field 'tvCommunicate'", TextView.class);
    target.rlPkLayout = Utils.findRequiredViewAsType(source, R.id.rl_pk_layout, "field 'rlPkLayout'", RelativeLayout.class);
    target.tv30Seconds = Utils.findRequiredViewAsType(source, R.id.tv_30_seconds, "field 'tv30Seconds'", AppCompatTextView.class);
    target.llVsAnchorLeft = Utils.findRequiredViewAsType(source, R.id.ll_vs_anchor_left, "field 'llVsAnchorLeft'", LinearLayout.class);
    target.llVsAnchorRight = Utils.findRequiredViewAsType(source, R.id.ll_vs_anchor_right, "field 'llVsAnchorRight'", LinearLayout.class);
    target.llFire = Utils.findRequiredViewAsType(source, R.id.ll_fire, "field 'llFire'", LinearLayout.class);
    target.flBlueFireNumAdd = Utils.findRequiredViewAsType(source, R.id.fl_blue_fire_num_add, "field 'flBlueFireNumAdd'", FrameLayout.class);
    target.flRedFireNumAdd = Utils.findRequiredViewAsType(source, R.id.fl_red_fire_num_add, "field 'flRedFireNumAdd'", FrameLayout.class);
    target.fbvPkMatch = Utils.findRequiredViewAsType(source, R.id.fbv_pk_match, "field 'fbvPkMatch'", SimpleDraweeView.class);
    // flMatchPk and ivPkFollow are clickable. The neighbouring ivPkFollowed is a separate,
    // non-clickable view.
    view = Utils.findRequiredView(source, R.id.fl_match_pk, "field 'flMatchPk' and method 'onViewClicked'");
    target.flMatchPk = Utils.castView(view, R.id.fl_match_pk, "field 'flMatchPk'", FrameLayout.class);
    viewFlMatchPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_pk_follow, "field 'ivPkFollow' and method 'onViewClicked'");
    target.ivPkFollow = Utils.castView(view, R.id.iv_pk_follow, "field 'ivPkFollow'", AppCompatImageView.class);
    viewIvPkFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.ivPkFollowed = Utils.findRequiredViewAsType(source, R.id.iv_pk_followed, "field 'ivPkFollowed'", AppCompatImageView.class);
    target.ivAudienceAceA = Utils.findRequiredViewAsType(source, R.id.iv_audience_ace_a, "field 'ivAudienceAceA'", AppCompatImageView.class);
    target.flAudienceA = Utils.findRequiredViewAsType(source, R.id.fl_audience_a, "field 'flAudienceA'", FrameLayout.class);
    target.ivAudienceAceB = Utils.findRequiredViewAsType(source, R.id.iv_audience_ace_b, "field 'ivAudienceAceB'", AppCompatImageView.class);
    target.flAudienceB = Utils.findRequiredViewAsType(source, R.id.fl_audience_b, "field 'flAudienceB'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Three clickable containers follow: the ids rly_red, rly_red_01 and rly_red_02 are stored in
    // fields rlyRes, rlyRes01 and rlyRes02, with viewRlyRed, viewRlyRed01 and viewRlyRed02 holding
    // them for unbind.
    view = Utils.findRequiredView(source, R.id.rly_red, "field 'rlyRes' and method 'onViewClicked'");
    target.rlyRes = Utils.castView(view, R.id.rly_red, "field 'rlyRes'", RelativeLayout.class);
    viewRlyRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rly_red_01, "field 'rlyRes01' and method 'onViewClicked'");
    target.rlyRes01 = Utils.castView(view, R.id.rly_red_01, "field 'rlyRes01'", RelativeLayout.class);
    viewRlyRed01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rly_red_02, "field 'rlyRes02' and method 'onViewClicked'");
    target.rlyRes02 = Utils.castView(view, R.id.rly_red_02, "field 'rlyRes02'", RelativeLayout.class);
    viewRlyRed02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Only two red-number text views are bound here, tvRedNum and tvRedNum01; these are plain
    // lookups with no listener.
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNum'", TextView.class);
    target.tvRedNum01 = Utils.findRequiredViewAsType(source, R.id.tv_red_num_01, "field 'tvRedNum01'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.flPKRight = Utils.findRequiredViewAsType(source, R.id.fl_pk_right, "field 'flPKRight'", FrameLayout.class);
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    target.flPkProgress = Utils.findRequiredViewAsType(source, R.id.fl_pk_progress, "field 'flPkProgress'", RelativeLayout.class);
    // rvFunctionList is stored for the fragment's use; this object attaches no adapter or listener
    // to it.
    target.rvFunctionList = Utils.findRequiredViewAsType(source, R.id.rv_function_list, "field 'rvFunctionList'", RecyclerView.class);
    // liveGiftImg and livePubTv are both clickable and routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.live_gift_img, "field 'liveGiftImg' and method 'onViewClicked'");
    target.liveGiftImg = Utils.castView(view, R.id.live_gift_img, "field 'liveGiftImg'", AppCompatImageView.class);
    viewLiveGiftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.live_pub_tv, "field 'livePubTv' and method 'onViewClicked'");
    target.livePubTv = Utils.castView(view, R.id.live_pub_tv, "field 'livePubTv'", AppCompatTextView.class);
    viewLivePubTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // rlyUserIm is looked up without a listener. The anchor IM icon inside it, iv_anchor_im, is
    // bound separately with one.
    target.rlyUserIm = Utils.findRequiredViewAsType(source, R.id.rly_user_im, "field 'rlyUserIm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_anchor_im, "field 'ivAnchorIm' and method 'onViewClicked'");
    target.ivAnchorIm = Utils.castView(view, R.id.iv_anchor_im, "field 'ivAnchorIm'", AppCompatImageView.class);
    viewIvAnchorIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // iv_pop_gift and iv_pop_live_gift are different ids with different fields and view holders,
    // though both call the same handler.
    view = Utils.findRequiredView(source, R.id.iv_pop_gift, "field 'ivPopGift' and method 'onViewClicked'");
    target.ivPopGift = Utils.castView(view, R.id.iv_pop_gift, "field 'ivPopGift'", AppCompatImageView.class);
    viewIvPopGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'ivPk'", AppCompatImageView.class);
    target.rlyImgView = Utils.findRequiredViewAsType(source, R.id.rly_img_view, "field 'rlyImgView'", RelativeLayout.class);
    target.flPkKeyboard = Utils.findRequiredViewAsType(source, R.id.fl_pk_keyboard, "field 'flPkKeyboard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_live_gift, "field 'ivPopLiveGift' and method 'onViewClicked'");
    target.ivPopLiveGift = Utils.castView(view, R.id.iv_pop_live_gift, "field 'ivPopLiveGift'", AppCompatImageView.class);
    viewIvPopLiveGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // ivRedPacket must be a SimpleDraweeView; if the layout used an ordinary image view for this
    // id, the cast would fail when binding.
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", SimpleDraweeView.class);
    target.llySayHello = Utils.findRequiredViewAsType(source, R.id.lly_say_hello, "field 'llySayHello'", LinearLayout.class);
    // Three bitrate panels are stored here without listeners. Their close buttons and the change
    // button are bound at the end as click-only views.
    target.llyChangeBitrate = Utils.findRequiredViewAsType(source, R.id.lly_change_bitrate, "field 'llyChangeBitrate'", LinearLayout.class);
    target.llyChangeBitrateCenter = Utils.findRequiredViewAsType(source, R.id.lly_change_bitrate_center, "field 'llyChangeBitrateCenter'", LinearLayout.class);
    target.llyChangeBitrateSuccess = Utils.findRequiredViewAsType(source, R.id.lly_change_bitrate_success, "field 'llyChangeBitrateSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rly_pop_anchor_view, "field 'rlyPopAnchorView' and method 'onViewClicked'");
    target.rlyPopAnchorView = Utils.castView(view, R.id.rly_pop_anchor_view, "field 'rlyPopAnchorView'", RelativeLayout.class);
    viewRlyPopAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The id iv_say_hello_head is stored in field ivSayHelloNead, and both this and
    // ivPopAnchorHead must be CircleImageView.
    target.ivSayHelloNead = Utils.findRequiredViewAsType(source, R.id.iv_say_hello_head, "field 'ivSayHelloNead'", CircleImageView.class);
    target.ivPopAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_pop_anchor_head, "field 'ivPopAnchorHead'", CircleImageView.class);
    target.tvSayHelloName = Utils.findRequiredViewAsType(source, R.id.tv_say_hello_name, "field 'tvSayHelloName'", AppCompatTextView.class);
    // The id tv_sya_hello_msg and the field tvSyaHelloMsg use the same spelling, so they line up.
    target.tvSyaHelloMsg = Utils.findRequiredViewAsType(source, R.id.tv_sya_hello_msg, "field 'tvSyaHelloMsg'", AppCompatTextView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", SimpleDraweeView.class);
    // The id iv_activity_2 is stored in field ivActivity1, while iv_activity goes to ivActivity, a
    // SimpleDraweeView.
    target.ivActivity1 = Utils.findRequiredViewAsType(source, R.id.iv_activity_2, "field 'ivActivity1'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rly_activity_view, "field 'rlyActivityView' and method 'onViewClicked'");
    target.rlyActivityView = Utils.castView(view, R.id.rly_activity_view, "field 'rlyActivityView'", RelativeLayout.class);
    viewRlyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mRlPKIcons = Utils.findRequiredViewAsType(source, R.id.rl_pk_icons, "field 'mRlPKIcons'", RelativeLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.llyRedpackTop = Utils.findRequiredViewAsType(source, R.id.lly_redpack_top, "field 'llyRedpackTop'", LinearLayout.class);
    // chTime must be an android.widget.Chronometer. This object only stores it and does not start
    // or stop it.
    target.chTime = Utils.findRequiredViewAsType(source, R.id.ch_time, "field 'chTime'", Chronometer.class);
    // svgView must be the SVGA player's SVGAImageView; this object only stores it and plays
    // nothing.
    target.svgView = Utils.findRequiredViewAsType(source, R.id.svg_view, "field 'svgView'", SVGAImageView.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    // tvCloseFont is the last view that is both stored on the fragment and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_close_font, "field 'tvCloseFont' and method 'onViewClicked'");
    target.tvCloseFont = Utils.castView(view, R.id.tv_close_font, "field 'tvCloseFont'", AppCompatTextView.class);
    viewTvCloseFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.liveOperateLl = Utils.findRequiredViewAsType(source, R.id.live_operate_ll, "field 'liveOperateLl'", LinearLayout.class);
    target.livePubRl = Utils.findRequiredViewAsType(source, R.id.live_pub_rl, "field 'livePubRl'", RelativeLayout.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", AppCompatImageView.class);
    // From here on, the description names only the handler, because the fragment has no field for
    // these views. The viewLiveLlUser-style fields on this object are the only references kept,
    // and unbind needs them to remove the listeners.
    view = Utils.findRequiredView(source, R.id.live_ll_user, "method 'onViewClicked'");
    viewLiveLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.live_rank_ll, "method 'onViewClicked'");
    viewLiveRankLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The rank rows are clickable as whole containers, while their inner text views, bound
    // earlier, carry no listener of their own.
    view = Utils.findRequiredView(source, R.id.live_luxurious_rank_ll, "method 'onViewClicked'");
    viewLiveLuxuriousRankLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // live_leave_img has no fragment field, so the fragment cannot reach this view through a
    // field; a tap reaches it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.live_leave_img, "method 'onViewClicked'");
    viewLiveLeaveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_say_hello, "method 'onViewClicked'");
    viewTvSayHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Three close buttons, one for each bitrate panel bound earlier. All three share onViewClicked
    // and differ only by the View passed to it.
    view = Utils.findRequiredView(source, R.id.iv_close_bitrate, "method 'onViewClicked'");
    viewIvCloseBitrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_close_center_bitrate, "method 'onViewClicked'");
    viewIvCloseCenterBitrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_close_success_bitrate, "method 'onViewClicked'");
    viewIvCloseSuccessBitrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The last binding. Every view given a listener in this constructor has a matching
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_bitrate, "method 'onViewClicked'");
    viewTvChangeBitrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before any work starts, while the fragment
    // stays reachable for the nulling below.
    LiveFragment target = this.target;
    // A second call finds target null and throws, so the owner must call unbind once and drop this
    // object afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure in the steps below still leaves this object marked as
    // unbound.
    this.target = null;

    // Nulls the fragment fields in the same order the constructor set them. After this, any
    // fragment code that reads these fields gets null and must check for it.
    target.realContentRl = null;
    target.contentRl = null;
    target.liveAvatarImg = null;
    target.liveNameTv = null;
    target.liveUidTv = null;
    target.liveFollowImg = null;
    target.liveAudienceRv = null;
    target.liveAudienceTv = null;
    target.liveRankTv = null;
    target.liveLuxuriousRankTv = null;
    target.liveRankUnitTv = null;
    target.liveLuxuriousRankUnitTv = null;
    // pubUnreadTv and the other clickable views are nulled here only on the fragment. Their
    // listeners are removed below through this object's own copies.
    target.pubUnreadTv = null;
    target.mPlumFlowerRank = null;
    target.plumFlowerRankLayout = null;
    target.liveBanner = null;
    target.livePubRv = null;
    target.liveReconnectTv = null;
    target.webpView = null;
    target.sendGiftProgress = null;
    target.enterAnimation = null;
    target.heartRl = null;
    target.giftAnimationItemView1 = null;
    target.giftAnimationItemView2 = null;
    target.giftAnimationItemView3 = null;
    target.globalBarrage = null;
    target.commFloatLayout = null;
    target.giftFloatLayout = null;
    target.giftRewardAnimationRl = null;
    target.giftRewardWebpRl = null;
    target.slideView = null;
    target.mFamilyMembersView = null;
    target.mLlyFamilyMembersView = null;
    target.llyTop = null;
    target.mFamilyName = null;
    target.mFamilyMembersLayout = null;
    target.mFamilyMembersList = null;
    target.mRank = null;
    target.mLivePkImg = null;
    target.livePkImgExit = null;
    target.mRvAudienceA = null;
    target.mRvAudienceB = null;
    target.mLlcontribution = null;
    target.itemAudienceSimpleIvAvatarA = null;
    target.tvAnchorNameA = null;
    target.fbvPkVs = null;
    target.ivPkVs = null;
    target.tvAnchorNameB = null;
    target.itemAudienceSimpleIvAvatarB = null;
    target.tvName = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.mPkProgressView = null;
    target.mTvTimertask = null;
    target.tvCommunicate = null;
    target.rlPkLayout = null;
    target.tv30Seconds = null;
    target.llVsAnchorLeft = null;
    target.llVsAnchorRight = null;
    target.llFire = null;
    target.flBlueFireNumAdd = null;
    target.flRedFireNumAdd = null;
    target.fbvPkMatch = null;
    target.flMatchPk = null;
    target.ivPkFollow = null;
    target.ivPkFollowed = null;
    target.ivAudienceAceA = null;
    target.flAudienceA = null;
    target.ivAudienceAceB = null;
    target.flAudienceB = null;
    target.tvTime = null;
    // The fields rlyRes, rlyRes01 and rlyRes02 are cleared here; their listeners are handled below
    // through viewRlyRed, viewRlyRed01 and viewRlyRed02.
    target.rlyRes = null;
    target.rlyRes01 = null;
    target.rlyRes02 = null;
    target.tvRedNum = null;
    target.tvRedNum01 = null;
    target.tvProgress = null;
    target.flPKRight = null;
    target.rlGift = null;
    target.flPkProgress = null;
    target.rvFunctionList = null;
    target.liveGiftImg = null;
    target.livePubTv = null;
    target.rlyUserIm = null;
    target.ivAnchorIm = null;
    target.ivPopGift = null;
    target.ivPk = null;
    target.rlyImgView = null;
    target.flPkKeyboard = null;
    target.ivPopLiveGift = null;
    target.ivRedPacket = null;
    target.llySayHello = null;
    target.llyChangeBitrate = null;
    target.llyChangeBitrateCenter = null;
    target.llyChangeBitrateSuccess = null;
    target.rlyPopAnchorView = null;
    target.ivSayHelloNead = null;
    target.ivPopAnchorHead = null;
    target.tvSayHelloName = null;
    target.tvSyaHelloMsg = null;
    target.ivActivity = null;
    target.ivActivity1 = null;
    target.rlyActivityView = null;
    target.mRlPKIcons = null;
    target.pbBar = null;
    target.llyRedpackTop = null;
    target.chTime = null;
    target.svgView = null;
    target.flActivity = null;
    target.tvCloseFont = null;
    target.liveOperateLl = null;
    target.livePubRl = null;
    // ivProgress is the last fragment field. Everything after this step works only on this
    // object's fields.
    target.ivProgress = null;

    // Each listener captures the fragment. Removing it stops the views from keeping the fragment
    // reachable after unbind, and stops taps from reaching a fragment whose fields are now null.
    viewLiveFollowImg.setOnClickListener(null);
    // Nulling the holder drops this object's reference to the view once its listener is gone.
    viewLiveFollowImg = null;
    viewLiveAudienceTv.setOnClickListener(null);
    viewLiveAudienceTv = null;
    viewPubUnreadTv.setOnClickListener(null);
    viewPubUnreadTv = null;
    viewPlumFlowerRankLl.setOnClickListener(null);
    viewPlumFlowerRankLl = null;
    viewSendGiftProgress.setOnClickListener(null);
    viewSendGiftProgress = null;
    viewLlyTop.setOnClickListener(null);
    viewLlyTop = null;
    viewBlFamilyMembers.setOnClickListener(null);
    viewBlFamilyMembers = null;
    viewLivePkImg.setOnClickListener(null);
    viewLivePkImg = null;
    viewLivePkImgExit.setOnClickListener(null);
    viewLivePkImgExit = null;
    viewLlContribution.setOnClickListener(null);
    viewLlContribution = null;
    viewItemAudienceSimpleIvAvatarA.setOnClickListener(null);
    viewItemAudienceSimpleIvAvatarA = null;
    viewItemAudienceSimpleIvAvatarB.setOnClickListener(null);
    viewItemAudienceSimpleIvAvatarB = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewFlMatchPk.setOnClickListener(null);
    viewFlMatchPk = null;
    viewIvPkFollow.setOnClickListener(null);
    viewIvPkFollow = null;
    viewRlyRed.setOnClickListener(null);
    viewRlyRed = null;
    viewRlyRed01.setOnClickListener(null);
    viewRlyRed01 = null;
    viewRlyRed02.setOnClickListener(null);
    viewRlyRed02 = null;
    viewLiveGiftImg.setOnClickListener(null);
    viewLiveGiftImg = null;
    viewLivePubTv.setOnClickListener(null);
    viewLivePubTv = null;
    viewIvAnchorIm.setOnClickListener(null);
    viewIvAnchorIm = null;
    viewIvPopGift.setOnClickListener(null);
    viewIvPopGift = null;
    viewIvPopLiveGift.setOnClickListener(null);
    viewIvPopLiveGift = null;
    viewRlyPopAnchorView.setOnClickListener(null);
    viewRlyPopAnchorView = null;
    viewRlyActivityView.setOnClickListener(null);
    viewRlyActivityView = null;
    viewTvCloseFont.setOnClickListener(null);
    viewTvCloseFont = null;
    // The nine click-only views are released the same way. Their holders were the only references,
    // so this is the only place their listeners can be removed.
    viewLiveLlUser.setOnClickListener(null);
    viewLiveLlUser = null;
    viewLiveRankLl.setOnClickListener(null);
    viewLiveRankLl = null;
    viewLiveLuxuriousRankLl.setOnClickListener(null);
    viewLiveLuxuriousRankLl = null;
    viewLiveLeaveImg.setOnClickListener(null);
    viewLiveLeaveImg = null;
    viewTvSayHello.setOnClickListener(null);
    viewTvSayHello = null;
    viewIvCloseBitrate.setOnClickListener(null);
    viewIvCloseBitrate = null;
    viewIvCloseCenterBitrate.setOnClickListener(null);
    viewIvCloseCenterBitrate = null;
    viewIvCloseSuccessBitrate.setOnClickListener(null);
    viewIvCloseSuccessBitrate = null;
    // Last of the 35 removals; any clickable view added to the constructor needs a matching pair
    // here.
    viewTvChangeBitrate.setOnClickListener(null);
    viewTvChangeBitrate = null;
  }
}
