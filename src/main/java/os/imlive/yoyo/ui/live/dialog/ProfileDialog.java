/*
 * Shows a bottom-sheet profile card for one user in a live room, and lets the viewer follow, chat,
 * mention, send a gift, open VIP or true-love pages, and run manage, report and blacklist actions.
 * The factory packs ids and flags into fragment arguments, which onCreate unpacks before
 * onCreateDialog inflates and binds the views. The dialog then asks the view models for the
 * profile, and fillProfile pushes the result into the views and into the flags that later drive
 * the menus. Network actions are observed on this fragment; on success they update local state
 * such as the follow label or the forbid and black flags. Click results that belong to the room go
 * out through ProfileOperationClickListener.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.LiveUserInfo;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.ReportType;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserDetail;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;
import os.imlive.yoyo.ui.msg.fragment.ChatFragmentHalf;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.VipResourceUtils;
import os.imlive.yoyo.vm.LiveUserViewModel;
import os.imlive.yoyo.vm.MiscViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

/**
 * Fields are public and filled in stages: arguments and view models in onCreate, views in
 * onCreateDialog, and profile data plus the flags only after the server answers.
 */
public class ProfileDialog extends BaseDialog {

    public LiveUserViewModel mLiveUserViewModel;
    public RelationViewModel mRelationViewModel;
    public MiscViewModel mMiscViewModel;

    @BindView(R.id.lly_true_love)
    public LinearLayout llyTrueLove;
    @BindView(R.id.rly_main)
    public RelativeLayout rlyMain;
    @BindView(R.id.manage_tv)
    public AppCompatTextView manageTv;
    @BindView(R.id.action_ll)
    public LinearLayoutCompat mActionLl;
    @BindView(R.id.profile_iv_avatar)
    public AppCompatImageView mAvatarIv;
    @BindView(R.id.profile_tv_follow)
    public AppCompatTextView mFollowTv;
    @BindView(R.id.vipBgImg)
    public AppCompatImageView vipBgImg;
    @BindView(R.id.profile_tv_username)
    public AppCompatTextView mUsernameTv;
    @BindView(R.id.profile_iv_gender)
    public AppCompatImageView mGenderIv;
    @BindView(R.id.profile_tv_uid)
    public AppCompatTextView mUidTv;
    @BindView(R.id.profile_tv_city)
    public AppCompatTextView profileTvCity;
    @BindView(R.id.profile_tv_fans)
    public AppCompatTextView mFansTv;
    @BindView(R.id.profile_tv_gain)
    public AppCompatTextView mGainTv;
    @BindView(R.id.profile_tv_send)
    public AppCompatTextView mSendTv;
    @BindView(R.id.profile_tv_bio)
    public AppCompatTextView mBioTv;
    @BindView(R.id.profile_tv_gain_unit)
    public AppCompatTextView profileTvGainUnit;
    @BindView(R.id.profile_tv_send_unit)
    public AppCompatTextView profileTvSendUnit;
    @BindView(R.id.profile_iv_avatar_border)
    public AppCompatImageView mAvatarBorder;
    @BindView(R.id.profile_iv_headwear)
    public AppCompatImageView mHeadwear;
    @BindView(R.id.open_vip_img)
    public AppCompatImageView openVipImg;
    @BindView(R.id.followImg)
    public AppCompatImageView followImg;
    @BindView(R.id.contentLl)
    public LinearLayoutCompat contentLl;
    @BindView(R.id.tv_rv_label)
    public RecyclerView rvTableList;
    @BindView(R.id.llTrueLoveCountTag)
    public LinearLayoutCompat mLiangTagLayout;
    @BindView(R.id.ll_true_love_count)
    public AppCompatTextView mLiangNum;

    /**
     * Starts empty so the adapter can be created before any data arrives; setLabelData later
     * replaces the list with the server's list.
     */
    public List<LabelInfo> infos = new ArrayList<>();

    public Unbinder mUnbinder;
    public LabelInfoAdapter mAdapter;
    public FragmentActivity mHost;

    public long mTid;
    public long mLiveId;
    /**
     * isAnchor only picks the manage button label; clickAnchor only decides whether the true-love
     * row is shown.
     */
    public boolean isAnchor;
    public boolean clickAnchor;

    /**
     * Compared with mTid when following, so that following the room's anchor also sends the live
     * id.
     */
    public long anchorUid;

    public UserBase mUserBase;
    public Typeface mTypeface;
    public ProfileOperationClickListener profileOperationClickListener;

    public CommDialog commDialog;
    public CommListDialog commListDialog;

    /**
     * mBlack, isForbid and hasForbid come from the server in fillProfile; the first two are
     * flipped locally after a successful request, so the manage menu labels stay current without a
     * refetch.
     */
    public boolean mBlack;
    public boolean isForbid;
    public boolean hasForbid;

    /**
     * The bundle keys written here must match the ones initVariables reads back; any change has to
     * be made in both places.
     */
    public static ProfileDialog newInstance(long liveId, long tid, boolean isAnchor, long anchorUid, boolean clickAnchor) {
        Bundle args = new Bundle();
        args.putLong("live_id", liveId);
        args.putLong("tid", tid);
        args.putLong("anchorUid", anchorUid);
        args.putBoolean("isAnchor", isAnchor);
        args.putBoolean("clickAnchor", clickAnchor);
        ProfileDialog fragment = new ProfileDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null label list leaves the current list and adapter contents as they are, rather than
     * clearing them.
     */
    private void setLabelData(UserBase userBase) {
        if (userBase.getListLabel() != null) {
            infos = userBase.getListLabel();
            mAdapter.setNewData(infos);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses mHost, which initVariables sets in onCreate, so onCreate must run before this
        // method.
        View rootView = View.inflate(mHost, R.layout.dialog_profile, null);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Must come after ButterKnife.bind, because the bound fields are null until then.
        llyTrueLove.setVisibility(clickAnchor ? View.VISIBLE : View.GONE);
        Dialog dialog = new Dialog(mHost, R.style.BottomDialog);
        // Full width, wrap-content height, pinned to the bottom, with a dim amount of zero so the
        // room behind is not darkened.
        Window window = ParamUtils.initDialogWindow(dialog, rootView, true, true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.000f);
        // initViews has to run before fetchProfile, because fillProfile calls setLabelData, which
        // needs mAdapter to exist.
        initViews();
        fetchProfile();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding happens in onCreateDialog, so unbinding here releases the view references when
        // the view is torn down.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Labels are shown as a horizontal strip; the adapter starts with the current infos, which is
     * empty at this point.
     */
    private void initLabelView() {
        mAdapter = new LabelInfoAdapter(getActivity());
        mAdapter.addData(infos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTableList.setLayoutManager(linearLayoutManager);
        rvTableList.setAdapter(mAdapter);
    }

    private void initViews() {
        initLabelView();
        mFansTv.setTypeface(mTypeface);
        mGainTv.setTypeface(mTypeface);
        mSendTv.setTypeface(mTypeface);

        boolean isSelf = isSelf();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLl.getLayoutParams();
        FrameLayout.LayoutParams layoutParamsVipBgImg = (FrameLayout.LayoutParams) vipBgImg.getLayoutParams();
        int vipBgHeight = vipBgImg.getHeight();

        // The manage entry is hidden on the viewer's own card. The action row is only made visible
        // here for other users; for self, setVip decides it later.
        if (isSelf) {
            manageTv.setVisibility(View.GONE);
        } else {
            mActionLl.setVisibility(View.VISIBLE);
            manageTv.setVisibility(View.VISIBLE);
        }

        manageTv.setText(isAnchor ? R.string.manage : R.string.report_black);

        // The VIP promo icon is hidden when the stored VIP value counts as VIP to
        // VipResourceUtils; when nothing is stored, the default "" is checked.
        openVipImg.setVisibility(VipResourceUtils.isVip(UserInfoSharedPreferences.getAppInfoString(mHost, UserInfoSharedPreferences.VIP, "")) ? View.GONE : View.VISIBLE);
    }

    /**
     * The card belongs to the viewer when the logged-in user's uid equals the target id.
     */
    private boolean isSelf() {
        return UserManager.getInstance().getUser().getUid() == mTid;
    }


    /**
     * When following the anchor, the live id is passed to the view model as well. Unfollowing, or
     * following anyone else, uses the two-argument call.
     */
    private void follow(boolean follow) {
        if (follow && anchorUid == mTid) {
            mRelationViewModel.follow(true, mTid, mLiveId).observe(this, response -> followResponse(true, response));
            return;
        }
        mRelationViewModel.follow(follow, mTid).observe(this, response -> followResponse(follow, response));
    }

    /**
     * The listener is told before the button is redrawn. A toast shows after a successful follow
     * and after any failure, but a successful unfollow is silent.
     */
    private void followResponse(boolean follow, BaseResponse response) {
        if (response.succeed()) {
            if (profileOperationClickListener != null) {
                profileOperationClickListener.isFollow(mTid, follow);
            }
            setRelation(follow);
            if (follow) {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }


    private void jumpToUserInfoActivity() {
        Intent intent = new Intent(mHost, UserInfoActivity.class);
        intent.putExtra("uid", mTid);
        mHost.startActivity(intent);
        dismissAllowingStateLoss();
    }

    /**
     * Clicks are wired by ButterKnife; the contact and gift cases do nothing until the profile has
     * loaded and mUserBase is set.
     */
    @OnClick({R.id.manage_tv, R.id.profile_tv_contact, R.id.profile_tv_chat, R.id.profile_iv_avatar,
            R.id.profile_tv_gift, R.id.open_vip_img, R.id.profile_ll_follow, R.id.lly_true_love})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_tv:
                shoManageDialog();
                break;
            case R.id.profile_tv_contact:
                if (mUserBase != null) {
                    profileOperationClickListener.addContact(ParamUtils.newBuilder("@").append(mUserBase.getName()).append(" ").toString());
                }
                break;
            case R.id.profile_tv_chat:
                showChatDetailMsgDialog();
                break;
            case R.id.profile_ll_follow:
                // setRelation shows the "following" text only when the user is not followed. For
                // example, if the button reads that text, equals is true and follow(true) is sent;
                // if it reads the followed text, follow(false) unfollows.
                String followString = getString(R.string.following);
                follow(mFollowTv.getText().toString().equals(followString));
                break;
            case R.id.profile_iv_avatar:
                jumpToUserInfoActivity();
                break;
            case R.id.profile_tv_gift:
                if (mUserBase != null) {
                    profileOperationClickListener.sendGift(mUserBase);
                }
                break;
            case R.id.open_vip_img:
                Intent intent = new Intent(mHost, VipActivity.class);
                mHost.startActivity(intent);
                dismissAllowingStateLoss();
                break;
            // Opens the true-love group only when a listener is set, and the dialog closes only in
            // that case.
            case R.id.lly_true_love:
                if (profileOperationClickListener != null) {
                    profileOperationClickListener.openTrueLoveGroup();
                    dismiss();
                }
                break;
        }
    }

    private void showChatDetailMsgDialog() {
        if (mUserBase == null) {
            return;
        }
        // The chat user is copied from the loaded profile, so this is a no-op until fillProfile
        // has set mUserBase.
        ChatUser chatUser = new ChatUser();
        chatUser.setId(mUserBase.getUid());
        chatUser.setName(mUserBase.getName());
        chatUser.setAvatar(mUserBase.getAvatar());
        chatUser.setGender(mUserBase.getGender());
        // Wraps the single level icon in a one-element list.
        chatUser.setLabels(Arrays.asList(mUserBase.getLevelIcon()));
        chatUser.setVipLevel(mUserBase.getVipLevel());
        // The follow state is read back from the UI: setRelation hides followImg when the user is
        // followed.
        chatUser.setFollow(followImg.getVisibility() != View.VISIBLE);

        ChatFragmentHalf chatFragment = ChatFragmentHalf.newInstance(true, chatUser);
        chatFragment.show(mHost.getSupportFragmentManager(), "chatFragmentHalf");
        dismissAllowingStateLoss();
    }

    private void initVariables() {
        mHost = getActivity();
        Bundle args = getArguments();
        // Without arguments, the ids stay 0 and the flags stay false.
        if (args != null) {
            mLiveId = args.getLong("live_id");
            mTid = args.getLong("tid");
            isAnchor = args.getBoolean("isAnchor", false);
            clickAnchor = args.getBoolean("clickAnchor", false);
            anchorUid = args.getLong("anchorUid");
        }
        // The font is loaded from assets each time the dialog is created, and is applied to the
        // three counter views in initViews.
        mTypeface = Typeface.createFromAsset(mHost.getAssets(), "fonts/DIN-BlackItalic.otf");

        // The view models are scoped to this dialog fragment, so requests observed on it stop
        // delivering once the fragment is destroyed.
        mLiveUserViewModel = new ViewModelProvider(this).get(LiveUserViewModel.class);
        mRelationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        mMiscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
    }

    private void fetchProfile() {
        // Success fills the card; failure only shows the server message, leaving the views at
        // their layout defaults.
        mLiveUserViewModel.fetchUserInfo(mLiveId, mTid)
                .observe(this, response -> {
                    if (response.succeed()) {
                        fillProfile(response.getData());
                    } else {
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                });
    }

    /**
     * Stores the forbid and black flags and mUserBase first, because the menus and click handlers
     * read them later.
     */
    private void fillProfile(LiveUserInfo liveUserInfo) {

        hasForbid = liveUserInfo.isHasForbid();
        mUserBase = liveUserInfo.getUserBase();

        isForbid = liveUserInfo.isForbid();

        UserDetail userDetail = liveUserInfo.getUserDetail();
        Relation relation = liveUserInfo.getRelation();
        // A missing relation counts as not blacked and, further down, as not followed.
        mBlack = relation != null && relation.black();

        setLabelData(mUserBase);

        mUsernameTv.setText(mUserBase.getName() == null ? "" : mUserBase.getName());
        // A positive special number replaces the plain short id with a tag; zero or less falls
        // back to the formatted short id.
        if (mUserBase.getLiangNum() > 0) {
            mUidTv.setVisibility(View.GONE);
            mLiangTagLayout.setVisibility(View.VISIBLE);
            mLiangNum.setText(ParamUtils.newBuilder("\u9753 ").append(mUserBase.getLiangNum()).toString());

            mUserBase.getLiangNum();
        } else {
            mUidTv.setVisibility(View.VISIBLE);
            mLiangTagLayout.setVisibility(View.GONE);
            mUidTv.setText(String.format(getString(R.string.uid), mUserBase.getShortId()));
        }


        // An empty bio shows as blank; an empty location falls back to the default location
        // string.
        mBioTv.setText(TextUtils.isEmpty(userDetail.getBio()) ? "" : userDetail.getBio());
        profileTvCity.setText(TextUtils.isEmpty(userDetail.getLocation()) ? getString(R.string.location_default) : userDetail.getLocation());

        // When a headwear URL exists it replaces the avatar border; otherwise the headwear turns
        // INVISIBLE, keeping its space, and the border keeps its layout state.
        String headwearUrl = mUserBase.getHeadwearUrl();
        if (!TextUtils.isEmpty(headwearUrl)) {
            mHeadwear.setVisibility(View.VISIBLE);
            mAvatarBorder.setVisibility(View.GONE);
            ImageLoader.load(FloatingApplication.getInstance(), mUserBase.getHeadwearUrl(), mHeadwear);
        } else {
            mHeadwear.setVisibility(View.INVISIBLE);
        }
        ImageLoader.loadCircle(FloatingApplication.getInstance(), mUserBase.getAvatar(), mAvatarIv, R.drawable.comm_head_round);
        String gender = mUserBase.getGender();

        // Only an exact match with the male enum name gets the man icon; null or any other value
        // gets the lady icon.
        boolean male = Gender.male.name().equals(gender);
        mGenderIv.setImageResource(male ? R.mipmap.man_icon : R.mipmap.lady_icon);
        mFansTv.setText(String.valueOf(liveUserInfo.getFansCount()));

        // Each count is written through NumberFormater into a value view and its matching unit
        // view.
        NumberFormater.format(liveUserInfo.getGiftReceiveCount(), mGainTv, profileTvGainUnit);
        NumberFormater.format(liveUserInfo.getGiftSendCount(), mSendTv, profileTvSendUnit);

        setRelation(relation != null && relation.follow());

        setVip(liveUserInfo.getUserBase().getVipLevel());
    }


    /**
     * Also used after a follow request, so the same method keeps the icon, label and color in sync
     * in both paths.
     */
    private void setRelation(boolean follow) {
        if (follow) {
            followImg.setVisibility(View.GONE);
            mFollowTv.setText(R.string.hasFollow);
            mFollowTv.setTextColor(getResources().getColorStateList(R.color.main_text_color));
        } else {
            followImg.setVisibility(View.VISIBLE);
            mFollowTv.setText(R.string.following);
            mFollowTv.setTextColor(getResources().getColorStateList(R.color.main_pink_color_state));
        }
    }

    /**
     * Only vip3, vip4 and vip5 get a profile background; for example "vip2" or null hides it. On
     * the viewer's own card the action row is removed (GONE) below that tier, and made INVISIBLE
     * at that tier, so it still takes up space.
     */
    private void setVip(String vipLevel) {
        if (vipLevel == null || !(vipLevel.equals("vip3") || vipLevel.equals("vip4") || vipLevel.equals("vip5"))) {
            if (isSelf()) {
                mActionLl.setVisibility(View.GONE);
            }
            vipBgImg.setVisibility(View.GONE);
        } else {
            vipBgImg.setVisibility(View.VISIBLE);
            VipResourceUtils.setVipProfileBg(vipLevel, vipBgImg);
            if (isSelf()) {
                mActionLl.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface ProfileOperationClickListener {
        void addContact(String name);

        void sendGift(UserBase user);

        void isFollow(long anchorId, boolean follow);

        void openTrueLoveGroup();
    }


    /**
     * The list dialog is shared with the report menu, which is why the item listener is set again
     * before each show.
     */
    private void shoManageDialog() {
        if (commListDialog == null) {
            commListDialog = new CommListDialog(mHost, null);
        }
        List<String> titles = new ArrayList<String>();

        // The forbid entry appears only when the server grants the right, and its label follows
        // the current isForbid state.
        if (hasForbid) {
            titles.add(getString(isForbid ? R.string.cancel_forbid_talk : R.string.forbid_talk));
        }

        titles.add(getString(R.string.report));

        // The blacklist label follows mBlack, which blackRequest flips after each success.
        titles.add(getString(mBlack ? R.string.remove_black : R.string.add_black));

        commListDialog.setOnItemClickListener(manageOnItemClickListener);
        commListDialog.showDialogList(titles);
    }

    /**
     * The four report reasons reuse the shared list dialog with the report listener.
     */
    private void showProfileReportDialog() {
        if (commListDialog == null) {
            commListDialog = new CommListDialog(mHost, null);
        }
        List<String> titles = new ArrayList<String>();
        titles.add(this.getResources().getString(R.string.report_type_1));
        titles.add(this.getResources().getString(R.string.report_type_2));
        titles.add(this.getResources().getString(R.string.report_type_3));
        titles.add(this.getResources().getString(R.string.report_type_4));
        commListDialog.setOnItemClickListener(reportOnItemClickListener);
        commListDialog.showDialogList(titles);
    }

    /**
     * Items are matched by their label text, not by position, so entries that are left out or
     * reordered in the menu still go to the right action.
     */
    public CommListDialog.OnItemClickListener manageOnItemClickListener = (position, content) -> {
        commListDialog.dismiss();
        if (content.equals(getString(R.string.forbid_talk))) { //禁言
            forbidOperation(true);
        } else if (content.equals(getString(R.string.cancel_forbid_talk))) { //取消禁言
            forbidOperation(false);
        } else if (content.equals(getString(R.string.add_black))) {//加入黑名单
            black(true);
        } else if (content.equals(getString(R.string.remove_black))) {//移除黑名单
            black(false);
        } else if (content.equals(getString(R.string.report))) {//举报用户
            showProfileReportDialog();
        }
    };

    /**
     * This is observed on this fragment, so the callback does not run after the dialog is gone.
     * On success the local flag is toggled rather than set from the argument,
     * so the next menu label flips.
     */
    private void forbidOperation(boolean isForbidOperation) {
        mLiveUserViewModel.setForbid(mLiveId, mTid, isForbidOperation).observe(this, response -> {
            if (response.succeed()) {
                this.isForbid = !isForbid;
                FloatingApplication.getInstance().showToast(response.getMsg());
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Only adding to the blacklist asks for confirmation first; removing sends the request
     * directly.
     */
    private void black(boolean black) {
        if (black) {
            if (commDialog == null) {
                commDialog = new CommDialog(mHost);
            }
            commDialog.showDialogComm(v -> {
                        commDialog.dismiss();
                        blackRequest(true);
                    }, R.string.add_black_tip, null, R.string.cancel,
                    R.string.add_black, R.string.remind);
        } else {
            blackRequest(false);
        }
    }

    /**
     * This is observed on this fragment like forbidOperation. On success the flag is toggled, so the next
     * manage menu shows the opposite action.
     */
    private void blackRequest(boolean black) {
        mRelationViewModel.black(black, mTid).observe(this, response -> {
            if (response.succeed()) {
                mBlack = !mBlack;
                FloatingApplication.getInstance().showToast(response.getMsg());
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Needed for contact, gift and true-love actions; the contact and gift handlers call it
     * without a null check.
     */
    public void setProfileOperationClickListener(ProfileOperationClickListener profileOperationClickListener) {
        this.profileOperationClickListener = profileOperationClickListener;
    }

    /**
     * The chosen title text is sent as the report content, with the live report type and an empty
     * final argument; the server message is toasted whether or not the report succeeds.
     */
    public CommListDialog.OnItemClickListener reportOnItemClickListener = (position, content) -> {
        commListDialog.dismiss();
        mMiscViewModel.report(mTid, ReportType.live, content, "")
                .observe(this, response -> {
                    FloatingApplication.getInstance().showToast(response.getMsg());
                });

    };
}
