/*
 * Connects a ProfileDialog to its inflated layout: the constructor looks up each required view by
 * id, stores the typed views into the dialog's fields, and attaches click listeners that all
 * forward to the dialog's single onViewClicked(View). The views that carry listeners are also kept
 * in this object's own fields, so that unbind() can detach their listeners and null the dialog's
 * view fields. Build it once per inflated layout and call unbind() exactly once, since a second
 * call throws.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ProfileDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind() sets this to null, which is how a repeated unbind() is detected.
   */
  public ProfileDialog target;

  /**
   * The View fields below are held only so their click listeners can be cleared in unbind(). The
   * last four (follow, gift, chat, contact) have no matching field in the dialog and can be
   * reached only through these references.
   */
  public View avatarView;

  public View openVipView;

  public View manageView;

  public View trueLoveView;

  public View contactView;

  public View followView;

  public View giftView;

  public View chatView;

  /**
   * Must run on the UI thread, with source being the root of the dialog's layout. Any id missing
   * from that layout, or bound to a view of a different class, makes the lookup throw at once, and
   * the quoted description names the field or method in the error message.
   */
  @UiThread
  public ProfileDialog_ViewBinding(final ProfileDialog target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and clickable, so it is found untyped first and then cast. That
    // way the same View can be kept for unbind().
    view = Utils.findRequiredView(source, R.id.profile_iv_avatar, "field 'mAvatarIv' and method 'onViewClicked'");
    target.mAvatarIv = Utils.castView(view, R.id.profile_iv_avatar, "field 'mAvatarIv'", AppCompatImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a double tap reaches onViewClicked once. Every clickable view here shares
    // that handler, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only: typed lookups with no listener, so unbind() has nothing to
    // undo for them beyond nulling the field.
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_username, "field 'mUsernameTv'", AppCompatTextView.class);
    target.mUidTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_uid, "field 'mUidTv'", AppCompatTextView.class);
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.profile_iv_gender, "field 'mGenderIv'", AppCompatImageView.class);
    target.mBioTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_bio, "field 'mBioTv'", AppCompatTextView.class);
    target.mFansTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_fans, "field 'mFansTv'", AppCompatTextView.class);
    target.mGainTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_gain, "field 'mGainTv'", AppCompatTextView.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_send, "field 'mSendTv'", AppCompatTextView.class);
    target.profileTvGainUnit = Utils.findRequiredViewAsType(source, R.id.profile_tv_gain_unit, "field 'profileTvGainUnit'", AppCompatTextView.class);
    target.profileTvSendUnit = Utils.findRequiredViewAsType(source, R.id.profile_tv_send_unit, "field 'profileTvSendUnit'", AppCompatTextView.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.profile_tv_follow, "field 'mFollowTv'", AppCompatTextView.class);
    target.followImg = Utils.findRequiredViewAsType(source, R.id.follow_img, "field 'followImg'", AppCompatImageView.class);
    target.mActionLl = Utils.findRequiredViewAsType(source, R.id.profile_ll_action, "field 'mActionLl'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.open_vip_img, "field 'openVipImg' and method 'onViewClicked'");
    target.openVipImg = Utils.castView(view, R.id.open_vip_img, "field 'openVipImg'", AppCompatImageView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_tv, "field 'manageTv' and method 'onViewClicked'");
    target.manageTv = Utils.castView(view, R.id.manage_tv, "field 'manageTv'", AppCompatTextView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.profileTvCity = Utils.findRequiredViewAsType(source, R.id.profile_tv_city, "field 'profileTvCity'", AppCompatTextView.class);
    target.vipBgImg = Utils.findRequiredViewAsType(source, R.id.vip_bg_img, "field 'vipBgImg'", AppCompatImageView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    target.mLiangNum = Utils.findRequiredViewAsType(source, R.id.tv_liang_num, "field 'mLiangNum'", AppCompatTextView.class);
    target.mLiangTagLayout = Utils.findRequiredViewAsType(source, R.id.liang_tag_layout, "field 'mLiangTagLayout'", LinearLayoutCompat.class);
    target.mHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'mHeadwear'", AppCompatImageView.class);
    target.mAvatarBorder = Utils.findRequiredViewAsType(source, R.id.iv_avatar_border, "field 'mAvatarBorder'", AppCompatImageView.class);
    target.rlyMain = Utils.findRequiredViewAsType(source, R.id.rly_main, "field 'rlyMain'", RelativeLayout.class);
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rv_table_list, "field 'rvTableList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lly_true_love, "field 'llyTrueLove' and method 'onViewClicked'");
    target.llyTrueLove = Utils.castView(view, R.id.lly_true_love, "field 'llyTrueLove'", LinearLayout.class);
    trueLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The follow, gift, chat and contact areas need only the click handler. No dialog field is
    // assigned, and the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.profile_ll_follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tv_gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tv_chat, "method 'onViewClicked'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tv_contact, "method 'onViewClicked'");
    contactView = view;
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
    // Reads and clears target before anything else, so a second call finds null and throws
    // IllegalStateException instead of touching already-cleared state.
    ProfileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets the inflated hierarchy be released even while the
    // dialog object itself stays alive.
    target.mAvatarIv = null;
    target.mUsernameTv = null;
    target.mUidTv = null;
    target.mGenderIv = null;
    target.mBioTv = null;
    target.mFansTv = null;
    target.mGainTv = null;
    target.mSendTv = null;
    target.profileTvGainUnit = null;
    target.profileTvSendUnit = null;
    target.mFollowTv = null;
    target.followImg = null;
    target.mActionLl = null;
    target.openVipImg = null;
    target.manageTv = null;
    target.profileTvCity = null;
    target.vipBgImg = null;
    target.contentLl = null;
    target.mLiangNum = null;
    target.mLiangTagLayout = null;
    target.mHeadwear = null;
    target.mAvatarBorder = null;
    target.rlyMain = null;
    target.rvTableList = null;
    target.llyTrueLove = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the dialog, so leaving one on a live view would keep the dialog reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    manageView.setOnClickListener(null);
    manageView = null;
    trueLoveView.setOnClickListener(null);
    trueLoveView = null;
    followView.setOnClickListener(null);
    followView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
