/*
 * Looks up forty-two views by id under a given root view and stores each one in a matching public
 * field of a LiveTestFragment, then sets those fields back to null on unbind. The constructor does
 * all the lookups at once, so the root must already be inflated and hold every listed id. unbind
 * may run once per instance and leaves the fragment with null view fields, so code that reads them
 * must run only between bind and unbind or check for null. Every field set in the constructor is
 * reset in unbind, and the two lists must stay in step when a view is added or removed.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationItemView;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.MultipleView10;
import os.imlive.yoyo.ui.live.widget.MultipleView500;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;

public class LiveTestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  public LiveTestFragment target;

  /**
   * Must run on the main thread, as marked, since it reads the view tree. A missing id or a view
   * of the wrong class throws at once, so a layout change that drops or retypes one of these ids
   * fails here rather than later at use.
   */
  @UiThread
  public LiveTestFragment_ViewBinding(LiveTestFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // only shows up in the exception message when the id is absent or the view has another type.
    // Fields bound before a failing lookup stay set on the fragment.
    target.heartRl = Utils.findRequiredViewAsType(source, R.id.heart_rl, "field 'heartRl'", LoveLikeLayout.class);
    target.liveAvatarImg = Utils.findRequiredViewAsType(source, R.id.live_avatar_img, "field 'liveAvatarImg'", AppCompatImageView.class);
    target.liveNameTv = Utils.findRequiredViewAsType(source, R.id.live_name_tv, "field 'liveNameTv'", AppCompatTextView.class);
    target.liveUidTv = Utils.findRequiredViewAsType(source, R.id.live_uid_tv, "field 'liveUidTv'", AppCompatTextView.class);
    target.liveFollowImg = Utils.findRequiredViewAsType(source, R.id.live_follow_img, "field 'liveFollowImg'", AppCompatImageView.class);
    target.liveLlUser = Utils.findRequiredViewAsType(source, R.id.live_ll_user, "field 'liveLlUser'", LinearLayoutCompat.class);
    target.liveAudienceRv = Utils.findRequiredViewAsType(source, R.id.live_audience_rv, "field 'liveAudienceRv'", RecyclerView.class);
    target.liveAudienceTv = Utils.findRequiredViewAsType(source, R.id.live_audience_tv, "field 'liveAudienceTv'", AppCompatTextView.class);
    target.liveRankTv = Utils.findRequiredViewAsType(source, R.id.live_rank_tv, "field 'liveRankTv'", AppCompatTextView.class);
    target.liveRankUnitTv = Utils.findRequiredViewAsType(source, R.id.live_rank_unit_tv, "field 'liveRankUnitTv'", AppCompatTextView.class);
    target.liveRankLl = Utils.findRequiredViewAsType(source, R.id.live_rank_ll, "field 'liveRankLl'", LinearLayout.class);
    target.goldAnchorTv = Utils.findRequiredViewAsType(source, R.id.gold_anchor_tv, "field 'goldAnchorTv'", TextView.class);
    target.goldAnchorLl = Utils.findRequiredViewAsType(source, R.id.gold_anchor_ll, "field 'goldAnchorLl'", LinearLayout.class);
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'liveBanner'", LiveBanner.class);
    target.commFloatLayout = Utils.findRequiredViewAsType(source, R.id.comm_float_layout, "field 'commFloatLayout'", CommFloatLayout.class);
    target.giftFloatLayout = Utils.findRequiredViewAsType(source, R.id.gift_float_layout, "field 'giftFloatLayout'", GiftFloatLayout.class);
    target.globalBarrage = Utils.findRequiredViewAsType(source, R.id.global_barrage, "field 'globalBarrage'", GlobalBarrage.class);
    target.enterAnimation = Utils.findRequiredViewAsType(source, R.id.enter_animation, "field 'enterAnimation'", EnterLiveAnimationView.class);
    // Two views of the same class differ only by id, so the suffixes must stay paired: field 1
    // with view1, field 2 with view2.
    target.giftAnimationView1 = Utils.findRequiredViewAsType(source, R.id.gift_animation_view1, "field 'giftAnimationView1'", GiftAnimationItemView.class);
    target.giftAnimationView2 = Utils.findRequiredViewAsType(source, R.id.gift_animation_view2, "field 'giftAnimationView2'", GiftAnimationItemView.class);
    target.giftRewardWebpRl = Utils.findRequiredViewAsType(source, R.id.gift_reward_webp_rl, "field 'giftRewardWebpRl'", RelativeLayout.class);
    // multipleView10 and multipleView500 are distinct classes, each with its own id, so swapping
    // the ids would throw on the type check.
    target.multipleView10 = Utils.findRequiredViewAsType(source, R.id.multiple_view_10, "field 'multipleView10'", MultipleView10.class);
    target.multipleView500 = Utils.findRequiredViewAsType(source, R.id.multiple_view_500, "field 'multipleView500'", MultipleView500.class);
    target.giftRewardAnimationRl = Utils.findRequiredViewAsType(source, R.id.gift_reward_animation_rl, "field 'giftRewardAnimationRl'", RelativeLayout.class);
    target.livePubRv = Utils.findRequiredViewAsType(source, R.id.live_pub_rv, "field 'livePubRv'", RecyclerView.class);
    target.pubUnreadTv = Utils.findRequiredViewAsType(source, R.id.pub_unread_tv, "field 'pubUnreadTv'", TextView.class);
    target.livePubRl = Utils.findRequiredViewAsType(source, R.id.live_pub_rl, "field 'livePubRl'", RelativeLayout.class);
    target.sendGiftProgress = Utils.findRequiredViewAsType(source, R.id.send_gift_progress, "field 'sendGiftProgress'", SendGiftProgressView.class);
    target.livePubTv = Utils.findRequiredViewAsType(source, R.id.live_pub_tv, "field 'livePubTv'", AppCompatTextView.class);
    target.liveUnreadCountTv = Utils.findRequiredViewAsType(source, R.id.live_unread_count_tv, "field 'liveUnreadCountTv'", AppCompatTextView.class);
    target.liveChatFl = Utils.findRequiredViewAsType(source, R.id.live_chat_fl, "field 'liveChatFl'", FrameLayout.class);
    target.liveGiftImg = Utils.findRequiredViewAsType(source, R.id.live_gift_img, "field 'liveGiftImg'", AppCompatImageView.class);
    target.liveMissionImg = Utils.findRequiredViewAsType(source, R.id.live_mission_img, "field 'liveMissionImg'", AppCompatImageView.class);
    target.liveMoreImg = Utils.findRequiredViewAsType(source, R.id.live_more_img, "field 'liveMoreImg'", AppCompatImageView.class);
    target.liveShareImg = Utils.findRequiredViewAsType(source, R.id.live_share_img, "field 'liveShareImg'", AppCompatImageView.class);
    target.liveLeaveImg = Utils.findRequiredViewAsType(source, R.id.live_leave_img, "field 'liveLeaveImg'", AppCompatImageView.class);
    target.liveOperateLl = Utils.findRequiredViewAsType(source, R.id.live_operate_ll, "field 'liveOperateLl'", LinearLayout.class);
    target.liveReconnectTv = Utils.findRequiredViewAsType(source, R.id.live_reconnect_tv, "field 'liveReconnectTv'", AppCompatTextView.class);
    target.webpView = Utils.findRequiredViewAsType(source, R.id.webp_view, "field 'webpView'", WebpAnimationView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    // The last two lookups skip the type check and return a plain View, so any view class under
    // these ids is accepted; a missing id still throws.
    target.upImg = Utils.findRequiredView(source, R.id.up_img, "field 'upImg'");
    target.downImg = Utils.findRequiredView(source, R.id.down_img, "field 'downImg'");
  }

  /**
   * Marked CallSuper, so a subclass that overrides it must still call this version. It drops the
   * fragment's references into the view tree so they are not held after the fragment's view is
   * gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveTestFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, which use the local copy read above.
    this.target = null;

    // Each field set in the constructor is reset here in the same order; a view added there needs
    // a line here too, or the fragment keeps holding it after unbind.
    target.heartRl = null;
    target.liveAvatarImg = null;
    target.liveNameTv = null;
    target.liveUidTv = null;
    target.liveFollowImg = null;
    target.liveLlUser = null;
    target.liveAudienceRv = null;
    target.liveAudienceTv = null;
    target.liveRankTv = null;
    target.liveRankUnitTv = null;
    target.liveRankLl = null;
    target.goldAnchorTv = null;
    target.goldAnchorLl = null;
    target.liveBanner = null;
    target.commFloatLayout = null;
    target.giftFloatLayout = null;
    target.globalBarrage = null;
    target.enterAnimation = null;
    target.giftAnimationView1 = null;
    target.giftAnimationView2 = null;
    target.giftRewardWebpRl = null;
    target.multipleView10 = null;
    target.multipleView500 = null;
    target.giftRewardAnimationRl = null;
    target.livePubRv = null;
    target.pubUnreadTv = null;
    target.livePubRl = null;
    target.sendGiftProgress = null;
    target.livePubTv = null;
    target.liveUnreadCountTv = null;
    target.liveChatFl = null;
    target.liveGiftImg = null;
    target.liveMissionImg = null;
    target.liveMoreImg = null;
    target.liveShareImg = null;
    target.liveLeaveImg = null;
    target.liveOperateLl = null;
    target.liveReconnectTv = null;
    target.webpView = null;
    target.contentRl = null;
    target.upImg = null;
    target.downImg = null;
  }
}
