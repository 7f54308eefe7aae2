/*
 * Shows the signed-in user's own profile page. lazyLoad first fills the header from the cached
 * User held by UserManager, then getUserInfo asks UserViewModel for the full UserInfo.
 * handleUserInfoResponse renders that reply, caches it in preferences and the application, and
 * writes name, avatar and headwear back into UserManager. The same fetch runs on every
 * pull-to-refresh and every onResume, so the page is redrawn from the server each time it returns.
 * The user, userInfo and userBase fields carry state from the load path to the click handler,
 * which opens the other account screens with data taken from them and logs most taps as analytics
 * events.
 */
package os.imlive.yoyo.ui.my.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.UserLevelDetailInfo;
import os.imlive.yoyo.data.model.UserPrivacy;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.CustomerInfoSharedPreferences;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.loader.VideoDownLoader;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.me.income.activity.MyGlamourActivity;
import os.imlive.yoyo.ui.me.info.activity.FanFollowListActivity;
import os.imlive.yoyo.ui.me.info.activity.MyLevelActivity;
import os.imlive.yoyo.ui.me.info.activity.MyPropsActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoEditActivity;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.ui.me.setting.activity.RealNameActivity;
import os.imlive.yoyo.ui.me.setting.activity.SettingActivity;
import os.imlive.yoyo.ui.me.wallet.activity.WalletActivity;
import os.imlive.yoyo.ui.rank.activity.CloseRankActivity;
import os.imlive.yoyo.ui.widget.NoScrollListView;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.UserViewModel;

public class MyFragment extends LazyFragment {

    /**
     * ButterKnife binds these views from R.layout.fragment_my, so they stay null until binding has
     * run.
     */
    @BindView(R.id.viewLineLive)
    public View viewLineLive;
    @BindView(R.id.rl_mylive)
    public RelativeLayout RlMylive;
    @BindView(R.id.viewLineFamily)
    public View viewLineFamily;
    @BindView(R.id.rl_myfamily)
    public RelativeLayout RlMyFamily;

    @BindView(R.id.followLayout)
    public LinearLayoutCompat followLayout;
    @BindView(R.id.fansLayout)
    public LinearLayoutCompat fansLayout;
    @BindView(R.id.civ_head_photo)
    public de.hdodenhof.circleimageview.CircleImageView mHeadPhoto;
    @BindView(R.id.tv_nickname)
    public AppCompatTextView mNickName;
    @BindView(R.id.heawear)
    public AppCompatImageView mHeawear;
    @BindView(R.id.tv_myuid)
    public AppCompatTextView mMyUid;
    @BindView(R.id.ll_liang_tag_layout)
    public LinearLayoutCompat mLiangTagLayout;
    @BindView(R.id.tv_liang_num)
    public AppCompatTextView mLiangNum;
    @BindView(R.id.intimate_gold_photo)
    public de.hdodenhof.circleimageview.CircleImageView mIntimateGoldPhoto;
    @BindView(R.id.intimate_silver_photo)
    public de.hdodenhof.circleimageview.CircleImageView mIntimateSilverPhoto;
    @BindView(R.id.intimate_copper_photo)
    public de.hdodenhof.circleimageview.CircleImageView mIntimateCopperPhoto;
    @BindView(R.id.follow_count)
    public AppCompatTextView mFollowCount;
    @BindView(R.id.tv_follow_unit)
    public AppCompatTextView mFollowCountUnit;
    @BindView(R.id.fans_count)
    public AppCompatTextView mFansCount;
    @BindView(R.id.tv_fans_unit)
    public AppCompatTextView mFansCountUnit;
    @BindView(R.id.nlv_partB)
    public NoScrollListView nlvPartB;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_topup_coins)
    public AppCompatTextView tvTopupCoins;

    @BindView(R.id.tv_rich_level)
    public AppCompatTextView tvRichLevel;

    @BindView(R.id.tv_glamour_level)
    public AppCompatTextView tvGlamourLevel;

    @BindView(R.id.tv_vip_mall)
    public AppCompatTextView tvVipMall;

    @BindView(R.id.tv_invite_friends)
    public AppCompatTextView tvInviteFriends;

    public Typeface mTypeface;

    /**
     * Holds the last successful server reply. It is null until the first fetch succeeds and is
     * passed as an extra to the edit and income screens.
     */
    public UserInfo userInfo;
    public UserBase userBase;
    /**
     * Holds the cached account read from UserManager in lazyLoad. When nobody is logged in it is
     * null, and the fetch and the uid-based screens are then skipped.
     */
    public User user;

    public UserViewModel userViewModel;


    /**
     * Created on the first reply whose car animation type is video, then reused for later replies.
     */
    public VideoDownLoader videoDownLoader;
    /**
     * Created on the first contact-service tap and reused for later taps.
     */
    public CommDialog commDialog;

    public MyFragment() {
        // Required empty public constructor
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the same UserViewModel is returned for as long as the
        // fragment lives.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The font is read from the activity's assets, so the fragment must be attached when this
        // runs.
        mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-BlackItalic.otf");
    }

    @Override
    public void initViews(View view) {
        // A pull runs the same fetch as onResume, and handleUserInfoResponse clears the spinner
        // when the reply arrives.
        refreshLayout.setOnRefreshListener(() -> {
            getUserInfo();
        });
    }

    @Override
    public void lazyLoad() {
        user = UserManager.getInstance().getUser();
        if (user != null) {
            // The spinner is turned on only when there is a logged-in user to fetch for.
            refreshLayout.setRefreshing(true);
            // The header is painted from the cached account straight away, before the network
            // reply arrives and repaints it from UserBase.
            setBaseInfo(user.getShortId(), user.getLiangNum(), user.getName(), user.getAvatar(), user.getHeadwearUrl());
            getUserInfo();
        }
    }

    @OnClick({R.id.rl_mylive, R.id.rl_myfamily,
            R.id.civ_head_photo, R.id.head_info_layout,
            R.id.follow_layout, R.id.fans_layout,
            R.id.rl_realname,
            R.id.iv_setting,
            R.id.rl_mytools,
            R.id.tv_edit,
            R.id.rl_topup_coins,
            R.id.tv_vip_mall,
            R.id.tv_rich_level,
            R.id.tv_glamour_level,
            R.id.rl_contact_service,
            R.id.rl_myincome,
            R.id.tv_my_props,
            R.id.rl_relations})
    public void onClick(View view) {
        // Most branches first log the tapped entry through pushClickMineFunction and then open a
        // screen. The head photo and header branches do not log. Branches that need user do
        // nothing more than log when it is null.
        switch (view.getId()) {
            case R.id.civ_head_photo:
            case R.id.head_info_layout:
                if (user != null) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class)
                            .putExtra("uid", user.getUid()));
                }
                break;
            case R.id.follow_layout:
                pushClickMineFunction(getString(R.string.follow_page));
                if (user != null) {
                    // Position 0 here and 1 in the fans branch select which list
                    // FanFollowListActivity opens on, and isSelf marks the list as the viewer's
                    // own.
                    startActivity(new Intent(getActivity(), FanFollowListActivity.class)
                            .putExtra("uid", user.getUid())
                            .putExtra("position", 0)
                            .putExtra("isSelf", true));
                }
                break;
            case R.id.fans_layout:
                pushClickMineFunction(getString(R.string.fans_page));
                if (user != null) {
                    startActivity(new Intent(getActivity(), FanFollowListActivity.class)
                            .putExtra("uid", user.getUid())
                            .putExtra("position", 1)
                            .putExtra("isSelf", true));
                }
                break;
            case R.id.iv_setting:
                pushClickMineFunction(getString(R.string.setting));
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_realname:
                pushClickMineFunction(getString(R.string.real_name_auth));
                startActivity(new Intent(getActivity(), RealNameActivity.class));
                break;
            //我的家族
            case R.id.rl_myfamily:
                pushClickMineFunction(getString(R.string.my_family));
                // The family and live entries open fixed web pages in WebViewActivity rather than
                // native screens.
                startActivity(WebViewActivity.newIntent(mActivity, "https://m.live.example/guild/index.html"));
                break;
            //我的直播
            case R.id.rl_mylive:
                pushClickMineFunction(getString(R.string.my_live));
                startActivity(WebViewActivity.newIntent(mActivity, "https://m.live.example/live/index.html"));
                break;
            //我的收益
            case R.id.rl_myincome:
                pushClickMineFunction(getString(R.string.my_incomes));
                // Unlike the edit branch, this one does not wait for userInfo to be non-null
                // before opening the screen.
                startActivity(new Intent(getActivity(), MyGlamourActivity.class).putExtra("userInfo", userInfo));
                break;
            //我的道具
            case R.id.tv_my_props:
            case R.id.rl_mytools:
                pushClickMineFunction(getString(R.string.my_props));
                startActivity(new Intent(getActivity(), MyPropsActivity.class));
                break;
            case R.id.tv_edit://编辑资料
                pushClickMineFunction(getString(R.string.edit_message));
                // Editing needs the full UserInfo, so the tap does nothing until a fetch has
                // succeeded.
                if (userInfo != null) {
                    startActivity(new Intent(getActivity(), UserInfoEditActivity.class)
                            .putExtra("userInfo", userInfo));
                }
                break;
            case R.id.rl_topup_coins://充值金币
                pushClickMineFunction(getString(R.string.recharge_gold));
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.tv_vip_mall://VIP商城
                pushClickMineFunction(getString(R.string.vip_mall));
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.tv_rich_level://我的等级
                pushClickMineFunction(getString(R.string.rich_level));
                // Index 0 opens MyLevelActivity on the rich level, and the glamour branch passes 1
                // for the same activity.
                MyLevelActivity.start(mActivity, 0);
                break;
            case R.id.tv_glamour_level:
                pushClickMineFunction(getString(R.string.glamour_level));
                MyLevelActivity.start(mActivity, 1);
                break;
            case R.id.rl_contact_service:
                pushClickMineFunction(getString(R.string.contact_us));

                if (commDialog == null) {
                    commDialog = new CommDialog(mActivity);
                }

                // The resource is a format string whose placeholder receives the service account
                // in the String.format call below.
                String content = getResources().getString(R.string.service_wechat);
                String storedWechat = CustomerInfoSharedPreferences.getCustomerInfoWechat(mActivity);
                // Falls back to a fixed account when the stored value is null or empty.
                String serviceWechat = TextUtils.isEmpty(storedWechat) ? "example_service01" : storedWechat;

                content = String.format(content, serviceWechat);
                // Confirming dismisses the dialog, copies the account to the clipboard and then
                // tries to open the external chat app.
                commDialog.showOneButtonDialog(content, R.string.sure, R.string.add_service_wechat, v -> {
                    commDialog.dismiss();
                    if (TextUtils.isEmpty(serviceWechat)) {
                        copy("example_service01"); //写死客服号
                    } else {
                        copy(serviceWechat);
                    }
                    toToWx();
                });

                break;
            case R.id.rl_relations:
                pushClickMineFunction(getString(R.string.close_rank));
                if (user != null) {
                    startActivity(new Intent(getActivity(), CloseRankActivity.class)
                            .putExtra("tid", user.getUid()));
                }
                break;
        }
    }

    /**
     * Launches the external app's launcher screen through an explicit component, and
     * FLAG_ACTIVITY_NEW_TASK starts it in its own task. If the app is not installed, startActivity
     * throws ActivityNotFoundException and a toast is shown instead.
     */
    private void toToWx() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FloatingApplication.getInstance().showToast(R.string.uninstall_wx_recharge);
        }
    }

    /**
     * Sends one analytics event with a single attribute that holds the localized label of the
     * tapped entry. Because the labels come from getString, the recorded values vary with the
     * device language.
     */
    private void pushClickMineFunction(String value) {
        HashMap<String, Object> fc = new HashMap<>();
        fc.put("click_mine_function", value);
        MobclickAgent.onEventObject(getActivity(), "click_mine_function", fc);
    }


    /**
     * Used by both the cached path and the server path. A positive liang number replaces the plain
     * ID line. For example, liangNumVal 8888 shows the tag with "靓 8888" and hides the ID view,
     * while 0 hides the tag and shows "ID：" followed by id.
     */
    private void setBaseInfo(long id, long liangNumVal, String nickname, String avatar, String headwear) {
        if (liangNumVal > 0) {
            mMyUid.setVisibility(View.GONE);
            mLiangTagLayout.setVisibility(View.VISIBLE);
            mLiangNum.setText("靓 " + liangNumVal);
        } else {
            mLiangTagLayout.setVisibility(View.GONE);
            mMyUid.setVisibility(View.VISIBLE);
            mMyUid.setText("ID：" + id);
        }
        // A null nickname becomes empty text, so any name left from an earlier render is cleared.
        mNickName.setText(nickname == null ? "" : nickname);


        // The headwear view is shown for a non-empty URL and hidden for an empty one.
        if (!TextUtils.isEmpty(headwear)) {
            mHeawear.setVisibility(View.VISIBLE);
            ImageLoader.load(FloatingApplication.getInstance(), headwear, mHeawear);
        } else {
            mHeawear.setVisibility(View.GONE);
        }

        ImageLoader.loadCircle(FloatingApplication.getInstance(), avatar, mHeadPhoto); //头像
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        if (user != null) {
            // A new LiveData is observed on each call, with the fragment's view as the lifecycle
            // owner. Each refresh and each onResume adds an observer that lives until the view is
            // destroyed.
            userViewModel.fetchUserInfo(user.getUid()).observe(getViewLifecycleOwner(), this::handleUserInfoResponse);
        }
    }

    /**
     * Handles both the first load and every refresh or resume. The spinner is cleared on every
     * response; on failure only the server message is shown.
     */
    private void handleUserInfoResponse(BaseResponse<UserInfo> response) {
        refreshLayout.setRefreshing(false);
        // On success, data is read without a null check, and getUserPrivacy and getUserBase are
        // called on it directly.
        if (response.succeed()) {
            userInfo = response.getData();
            // Privacy settings are saved before userBase is checked, so they are stored even when
            // the base info is missing.
            UserInfoSharedPreferences.setUserPrivacy(userInfo.getUserPrivacy());//保存隐私设置

            userBase = userInfo.getUserBase();
            if (userBase != null) {
                setBaseInfo(userBase.getShortId(), userBase.getLiangNum(), userBase.getName(), userBase.getAvatar(), userBase.getHeadwearUrl());
                // Keeps the shared UserManager copy in step with the server, so the next lazyLoad
                // paints the new avatar, headwear and name.
                UserManager.getInstance().updateAvatar(userBase.getAvatar());
                UserManager.getInstance().updateHeadwear(userBase.getHeadwearUrl());
                UserManager.getInstance().updateName(userBase.getName());
                UserInfoSharedPreferences.setUserInfoMe(userBase); //缓存自己信息
            }

            // Runs even when userBase is null, because setExtInfo reads only the userInfo field
            // and not its argument.
            setExtInfo(userBase);
            FloatingApplication.getInstance().setUserInfo(userInfo);

            //坐骑动画
            if ("video".equals(userInfo.getCarAnimationType())) {
                if (videoDownLoader == null) {
                    videoDownLoader = new VideoDownLoader();
                }
                videoDownLoader.downloadString(userInfo.getCarAnimationUrl(), new VideoDownLoader.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                    }
                });
            }
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }


    private void setExtInfo(UserBase userBase) {
        // NumberFormater splits each count between a number view and a separate unit view.
        NumberFormater.countFormat(userInfo.getFansCount(), mFansCount, mFansCountUnit);
        NumberFormater.countFormat(userInfo.getFollowCount(), mFollowCount, mFollowCountUnit);

        setRankHead(userInfo.getGiftReceiveRankTop3Head());

        // Level info is requested again on every successful user fetch and is observed with the
        // fragment itself as lifecycle owner.
        userViewModel.fetchLevelInfo().observe(this, this::handleLevelInfo);

        UserPrivacy userPrivacy = userInfo.getUserPrivacy();

        if(userPrivacy!=null){
            // The jewel balance is shown as a bare number, with no grouping or unit.
            tvTopupCoins.setText(""+userPrivacy.getJewel());
            // The guild and live rows change only when privacy data exists. Otherwise they keep
            // their previous visibility.
            setConsortiaAndMyLive(userPrivacy.isShowGuild(), userPrivacy.isShowLive());
        }

    }

    private void handleLevelInfo(BaseResponse<UserLevelDetailInfo> response) {
        if (response.succeed()) {
            UserLevelDetailInfo data = response.getData();
            data.getRichValue();
            data.getNeedRichValue();
            data.getGlamourValue();
            data.getNeedGlamourValue();
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Each row is shown or hidden together with its divider line, so no stray separator remains.
     */
    private void setConsortiaAndMyLive(boolean isShowConsortia, boolean isShowMyLive) {
        if (isShowMyLive) {
            RlMylive.setVisibility(View.VISIBLE);
            viewLineLive.setVisibility(View.VISIBLE);
        } else {
            RlMylive.setVisibility(View.GONE);
            viewLineLive.setVisibility(View.GONE);
        }
        RlMyFamily.setVisibility(isShowConsortia ? View.VISIBLE : View.GONE);
        viewLineFamily.setVisibility(isShowConsortia ? View.VISIBLE : View.GONE);

    }

    /**
     * All three slots are reset to the placeholder first, so a shorter list than last time leaves
     * no stale avatar. For example, a list of two fills gold and silver and leaves copper as the
     * placeholder. Entries beyond the third are ignored.
     */
    private void setRankHead(List<String> avatar) {
        mIntimateGoldPhoto.setImageResource(R.drawable.comm_head_round);
        mIntimateSilverPhoto.setImageResource(R.drawable.comm_head_round);
        mIntimateCopperPhoto.setImageResource(R.drawable.comm_head_round);

        if (avatar == null || avatar.size() <= 0) {
            return;
        }

        ImageLoader.loadCircle(FloatingApplication.getInstance(), avatar.get(0), mIntimateGoldPhoto);
        if (avatar.size() > 1) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(), avatar.get(1), mIntimateSilverPhoto);
            if (avatar.size() > 2) {
                ImageLoader.loadCircle(FloatingApplication.getInstance(), avatar.get(2), mIntimateCopperPhoto);
            }
        }
    }


    /**
     * Puts plain text on the system clipboard. Any exception is caught and dropped, so a failed
     * copy gives the user no feedback.
     */
    public void copy(String content) {
        try {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the fragment resumes. getUserInfo checks user, and only lazyLoad
        // sets that field, so nothing happens until lazyLoad has found a logged-in user.
        getUserInfo();
    }

}
