/*
 * Shows the signed-in user's own profile page: ID, name, avatar, gender, VIP and level badges, fan
 * and follow counts, the top three gift givers, the diamond balance and which optional menu rows
 * appear. lazyLoad first paints the cached user from UserManager and values saved in
 * UserInfoSharedPreferences, then asks UserViewModel for fresh UserInfo; onResume and
 * pull-to-refresh ask again. handleUserInfoResponse stores the reply back into UserManager and the
 * preferences and redraws through setBaseInfo and setExtInfo. The click handler opens the matching
 * screen, passing the user id or the loaded UserInfo where that screen needs it.
 */
package os.imlive.yoyo.ui.me;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;


import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.UserPrivacy;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.me.income.activity.MyGlamourActivity;
import os.imlive.yoyo.ui.me.info.activity.FanFollowListActivity;
import os.imlive.yoyo.ui.me.info.activity.MyLevelActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoEditActivity;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.ui.me.setting.activity.RealNameActivity;
import os.imlive.yoyo.ui.me.setting.activity.SettingActivity;
import os.imlive.yoyo.ui.me.wallet.activity.WalletActivity;
import os.imlive.yoyo.ui.rank.activity.CloseRankActivity;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.UserViewModel;

/**
 * The public view fields are filled by ButterKnife from fragment_me, so they are only usable once
 * the view is bound; every method here that touches them assumes that has happened.
 */
@Deprecated
public class MeFragment extends LazyFragment {

    @BindView(R.id.me_tv_uid)
    public AppCompatTextView meTvUid;
    @BindView(R.id.me_tv_username)
    public AppCompatTextView meTvUsername;
    @BindView(R.id.head_img)
    public AppCompatImageView headImg;
    @BindView(R.id.gender_img)
    public AppCompatImageView genderImg;
    @BindView(R.id.auth_state_tv)
    public TextView authStateTv;
    @BindView(R.id.coinTv)
    public TextView coinTv;
    @BindView(R.id.incomeTv)
    public TextView incomeTv;
    @BindView(R.id.openVipTv)
    public TextView openVipTv;
    @BindView(R.id.vip_img)
    public AppCompatImageView vipImg;
    @BindView(R.id.vip_tag_img)
    public AppCompatImageView vipTagImg;
    @BindView(R.id.level_img)
    public AppCompatImageView richLevelImg;
    @BindView(R.id.level_img1)
    public AppCompatImageView richLevelHeadImg;
    @BindView(R.id.glamour_level_img)
    public AppCompatImageView glamourLevelImg;
    @BindView(R.id.glamour_level_img1)
    public AppCompatImageView glamourLevelHeadImg;
    @BindView(R.id.fans_count_tv)
    public AppCompatTextView fansCountTv;
    @BindView(R.id.fans_count_unit_tv)
    public AppCompatTextView fansCountUnitTv;
    @BindView(R.id.follow_count_tv)
    public AppCompatTextView followCountTv;
    @BindView(R.id.follow_count_unit_tv)
    public AppCompatTextView followCountUnitTv;
    @BindView(R.id.contribution_head_img1)
    public AppCompatImageView contributionHeadImg1;
    @BindView(R.id.contribution_head_img2)
    public AppCompatImageView contributionHeadImg2;
    @BindView(R.id.contribution_head_img3)
    public AppCompatImageView contributionHeadImg3;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.my_live_ll)
    public LinearLayoutCompat myLiveLl;
    @BindView(R.id.consortia_ll)
    public LinearLayoutCompat consortiaLl;
    @BindView(R.id.consortia_line_view)
    public View consortiaLineView;
    @BindView(R.id.live_line_view)
    public View liveLineView;
    @BindView(R.id.invite_img)
    public AppCompatImageView inviteImg;

    /**
     * One Intent field reused by the click branches; it only holds whatever was built last.
     */
    public Intent intent;
    /**
     * Loaded in initVariables and applied in initViews to the two count numbers, so initVariables
     * must run before initViews.
     */
    public Typeface mTypeface;
    public FragmentActivity fragmentActivity;
    /**
     * Last successful server reply; it stays null until the first fetch succeeds, so the edit
     * entry does nothing before then.
     */
    public UserInfo userInfo;
    /**
     * Cached account read in lazyLoad; while it is null no fetch is made and the entries that need
     * a uid do nothing.
     */
    public User user;

    public UserViewModel userViewModel;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the same UserViewModel is returned for every call within its
        // lifetime.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // createFromAsset throws if the font asset is missing, and getActivity() must be non-null
        // here, so this needs an attached fragment.
        mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-BlackItalic.otf");
        fragmentActivity = getActivity();
    }

    @Override
    public void initViews(View view) {
        // Invite banner spans the screen width minus margins, keeping a 351:76 aspect ratio
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inviteImg.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(24);
        // Example: on a 1080 px wide screen where dp2px(24) gives 72, width is 1008 and height is
        // 1008 * 76 / 351 = 218 after integer division.
        layoutParams.height = layoutParams.width * 76 / 351;
        inviteImg.setLayoutParams(layoutParams);

        // Pull-to-refresh reuses the same fetch; the spinner is stopped in
        // handleUserInfoResponse, or at once when user is null and no request is made.
        refreshLayout.setOnRefreshListener(() -> getUserInfo());

        // Only the two count numbers get the custom font; their unit labels keep the default.
        fansCountTv.setTypeface(mTypeface);
        followCountTv.setTypeface(mTypeface);
    }

    @Override
    public void lazyLoad() {
        // user is read only here, so before lazyLoad runs it is null and getUserInfo just stops
        // the refresh spinner.
        user = UserManager.getInstance().getUser();
        if (user != null) {
            // Paints the cached values first so the header is filled while the request is still
            // running.
            setBaseInfo(user.getShortId(), user.getName(), user.getAvatar(), user.getGender());
            getUserInfo();
        }

        // These saved values show until a reply carrying UserPrivacy replaces them in setExtInfo.
        // With nothing saved, auth reads as not verified, both optional rows are hidden and the
        // balance is 0.
        setAuthState(UserInfoSharedPreferences.getAppInfoInt(FloatingApplication.getInstance(), UserInfoSharedPreferences.AUTH_STATUS, 0));
        setMyLive(UserInfoSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), UserInfoSharedPreferences.IS_SHOW_LIVE, false));
        setConsortia(UserInfoSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), UserInfoSharedPreferences.IS_SHOW_GUILD, false));
        setJewel(UserInfoSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), UserInfoSharedPreferences.JEWEL, 0));
        setScore(UserInfoSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), UserInfoSharedPreferences.SCORE, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called once with cached values and again with the fresh UserBase, so it overwrites every
     * view it sets each time; a null name becomes empty text rather than the previous name.
     */
    private void setBaseInfo(long shortId, String name, String avatar, String gender) {
        meTvUid.setText("ID：" + shortId);
        meTvUsername.setText(name == null ? "" : name);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), avatar, headImg, R.drawable.comm_head_round);

        Gender genderType = Gender.female;
        // Any value other than "female", null too, shows the male icon.
        boolean isGirl = "female".equals(gender);
        genderImg.setImageResource(isGirl ? R.mipmap.lady_icon : R.mipmap.man_icon);
    }

    /**
     * Fetches again on every return to the page, so edits made on other screens show here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }


    /**
     * lazyLoad and onResume both call this, so a single visit can start two requests, each
     * delivering to handleUserInfoResponse.
     */
    private void getUserInfo() {

        if (user != null) {
            // Each call observes a new result with the view as owner, so observers end with the view.
            userViewModel.fetchUserInfo(user.getUid()).observe(getViewLifecycleOwner(), this::handleUserInfoResponse);
        } else {
            refreshLayout.setRefreshing(false);
        }

    }

    private void handleUserInfoResponse(BaseResponse<UserInfo> response) {

        // The spinner stops before the success check so it ends on failure as well as success.
        refreshLayout.setRefreshing(false);
        if (response.succeed()) {
            // A successful reply must carry data: userInfo is dereferenced on the next line.
            userInfo = response.getData();
            UserInfoSharedPreferences.setUserPrivacy(userInfo.getUserPrivacy());
            UserBase userBase = userInfo.getUserBase();
            if (userBase != null) {
                setBaseInfo(userBase.getShortId(), userBase.getName(), userBase.getAvatar(), userBase.getGender());
                // Pushing avatar and name into UserManager and the saved profile lets other
                // screens and the next cached paint see the new values.
                UserManager.getInstance().updateAvatar(userBase.getAvatar());
                UserManager.getInstance().updateName(userBase.getName());
                UserInfoSharedPreferences.setUserInfoMe(userBase);
            }
            // setExtInfo also checks userInfo.getUserBase() for null, like the branch
            // above.
            setExtInfo();
        } else {
            // On failure only the server message is shown; the page keeps its old values and
            // userInfo keeps the previous reply.
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Redraws what only the server reply carries. VIP needs the label and its icon URL, otherwise
     * the badges hide and the open-VIP prompt shows; a missing rich or glamour label leaves the
     * previous icons untouched.
     */
    private void setExtInfo() {

        UserBase userBase = userInfo.getUserBase();
        if (userBase != null && userBase.getVipLabel() != null && userBase.getVipLabel().getIconUrl() != null) {
            vipImg.setVisibility(View.VISIBLE);
            vipTagImg.setVisibility(View.VISIBLE);
            ImageLoader.load(FloatingApplication.getInstance(), userBase.getVipLabel().getIconUrl(), vipImg);
            ImageLoader.load(FloatingApplication.getInstance(), userBase.getVipLabel().getIconUrl(), vipTagImg);
            openVipTv.setVisibility(View.GONE);
        } else {
            vipImg.setVisibility(View.GONE);
            vipTagImg.setVisibility(View.GONE);
            openVipTv.setVisibility(View.VISIBLE);
        }

        if (userBase != null && userBase.getRichLabel() != null) {
            ImageLoader.load(FloatingApplication.getInstance(), userBase.getRichLabel().getIconUrl(), richLevelImg);
            ImageLoader.load(FloatingApplication.getInstance(), userBase.getRichLabel().getIconUrl(), richLevelHeadImg);
        }

        if (userBase != null && userBase.getGlamourLabel() != null) {
            ImageLoader.load(FloatingApplication.getInstance(), userBase.getGlamourLabel().getIconUrl(), glamourLevelImg);
            ImageLoader.load(FloatingApplication.getInstance(), userBase.getGlamourLabel().getIconUrl(), glamourLevelHeadImg);
        }


        // Each count is passed with both its number view and its separate unit view, which
        // countFormat fills together.
        NumberFormater.countFormat(userInfo.getFansCount(), fansCountTv, fansCountUnitTv);
        NumberFormater.countFormat(userInfo.getFollowCount(), followCountTv, followCountUnitTv);
        setRankHead(userInfo.getGiftReceiveRankTop3Head());

        // Server privacy values override the preference values painted by lazyLoad; without
        // UserPrivacy those earlier values stay on screen.
        UserPrivacy userPrivacy = userInfo.getUserPrivacy();
        if (userPrivacy != null) {
            setAuthState(userPrivacy.getAuthStatus());
            setMyLive(userPrivacy.isShowLive());
            setConsortia(userPrivacy.isShowGuild());
            setJewel(userPrivacy.getJewel());
            setScore(userPrivacy.getScore());
        }
    }

    /**
     * One handler for all bound ids. Entries that need the user id start only when user is set,
     * editing starts only once userInfo has loaded because the whole object is passed, and the web
     * entries need neither.
     */
    @OnClick({R.id.setting_ll, R.id.vip_ll, R.id.auth_ll, R.id.level_ll, R.id.rank_ll, R.id.coin_ll, R.id.income_ll, R.id.consortia_ll
            , R.id.fans_ll, R.id.follow_ll, R.id.head_img, R.id.head_info_ll, R.id.my_live_ll, R.id.invite_img, R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_ll:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.vip_ll:
                intent = new Intent(getActivity(), VipActivity.class);
                startActivity(intent);
                break;
            case R.id.auth_ll:
                intent = new Intent(getActivity(), RealNameActivity.class);
                startActivity(intent);
                break;
            case R.id.level_ll:
                intent = new Intent(getActivity(), MyLevelActivity.class);
                startActivity(intent);
                break;
            case R.id.rank_ll:
                intent = new Intent(getActivity(), CloseRankActivity.class);
                // Like the other entries this needs a cached user.
                if (user != null) {
                    intent.putExtra("tid", user.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.coin_ll:
                intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.income_ll:
                intent = new Intent(getActivity(), MyGlamourActivity.class);
                startActivity(intent);
                break;
            case R.id.consortia_ll:
                // Opens a fixed web page in WebViewActivity, with the activity saved in
                // initVariables as context.
                startActivity(WebViewActivity.newIntent(fragmentActivity, "https://m.app.example/guild/index.html"));
                break;
            case R.id.edit_tv:
                if (userInfo != null) {
                    intent = new Intent(getActivity(), UserInfoEditActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.fans_ll:
                intent = new Intent(getActivity(), FanFollowListActivity.class);
                if (user != null) {
                    intent.putExtra("uid", user.getUid());
                    // Same screen as follow_ll; only the position extra differs, 1 here and 0
                    // there.
                    intent.putExtra("position", 1);
                    intent.putExtra("isSelf", true);
                    startActivity(intent);
                }
                break;
            case R.id.follow_ll:
                intent = new Intent(getActivity(), FanFollowListActivity.class);
                if (user != null) {
                    intent.putExtra("uid", user.getUid());
                    intent.putExtra("position", 0);
                    intent.putExtra("isSelf", true);
                    startActivity(intent);
                }

                break;
            // Tapping the avatar or the header row opens the same own-profile screen.
            case R.id.head_img:
            case R.id.head_info_ll:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                if (user != null) {
                    intent.putExtra("uid", user.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.my_live_ll:
                startActivity(WebViewActivity.newIntent(fragmentActivity, "https://m.app.example/live/index.html"));
                break;
            case R.id.invite_img:
                startActivity(WebViewActivity.newIntent(fragmentActivity, "https://m.app.example/invite/index.html"));
                break;
            default:
                break;
        }
    }

    private void setAuthState(int authStatus) {
        // Only 0 reads as unverified; any other status, negative too, shows as verified.
        authStateTv.setText(authStatus == 0 ? R.string.un_auth : R.string.has_auth);
    }

    private void setJewel(long jewel) {
        // Example: jewel 1500 shows as 1500, a space and the diamond unit string, with no digit
        // grouping.
        coinTv.setText(jewel + " " + getString(R.string.diamond_unit));
    }

    /**
     * All three slots reset to the default head first, so a shorter list never leaves an old
     * avatar behind; slot n is then loaded only when the list has more than n-1 entries. Example:
     * two URLs fill slots 1 and 2 and slot 3 stays default; a null or empty list leaves all three
     * default.
     */
    private void setRankHead(List<String> urls) {
        contributionHeadImg1.setImageResource(R.drawable.comm_head_round);
        contributionHeadImg2.setImageResource(R.drawable.comm_head_round);
        contributionHeadImg3.setImageResource(R.drawable.comm_head_round);
        if (urls != null && urls.size() > 0) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(), urls.get(0), contributionHeadImg1, R.drawable.comm_head_round);
            if (urls.size() > 1) {
                ImageLoader.loadCircle(FloatingApplication.getInstance(), urls.get(1), contributionHeadImg2, R.drawable.comm_head_round);
                if (urls.size() > 2) {
                    ImageLoader.loadCircle(FloatingApplication.getInstance(), urls.get(2), contributionHeadImg3, R.drawable.comm_head_round);
                }
            }
        }
    }

    /**
     * The row and its divider switch together, so no divider is left without its row; GONE also
     * takes the space out of the layout.
     */
    private void setMyLive(boolean myLive) {
        if (myLive) {
            myLiveLl.setVisibility(View.VISIBLE);
            liveLineView.setVisibility(View.VISIBLE);
        } else {
            myLiveLl.setVisibility(View.GONE);
            liveLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pairing as setMyLive: the guild row and its divider always share one visibility.
     */
    private void setConsortia(boolean consortia) {
        if (consortia) {
            consortiaLl.setVisibility(View.VISIBLE);
            consortiaLineView.setVisibility(View.VISIBLE);
        } else {
            consortiaLl.setVisibility(View.GONE);
            consortiaLineView.setVisibility(View.GONE);
        }
    }

    private void setScore(long score) {

    }

}
