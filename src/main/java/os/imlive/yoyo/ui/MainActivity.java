/*
 * Runs the main tabbed screen. Four checkboxes and a ViewPager of four pages are kept in step: a
 * tab click moves the pager, and a page change re-checks the matching box. The screen also
 * subscribes to EventBus for IM connection, publish, chat and system-notify events, and turns them
 * into state changes, dialogs or a forced return to login. initVariables must run before
 * initViews, because it creates the tab titles and the adapter that initViews gives to the pager.
 * Flags such as isShowRecommendAnchor, mOnStop and mLiveTabChecked carry state between event
 * callbacks and lifecycle methods, since their events can arrive in any order. onDestroy
 * unregisters from EventBus and drops the topics that onConnectEvent subscribed.
 */
package os.imlive.yoyo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.api.events.connection.ConnStateEvent;
import com.lorbevia.im.api.events.connection.ConnectEvent;
import com.lorbevia.im.api.events.mqtt.PublishMessageEvent;
import com.lorbevia.im.api.events.mqtt.SubscribeTopicEvent;
import com.lorbevia.im.api.events.mqtt.UnsubscribeTopicEvent;

import java.util.HashMap;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.chat.ChatRecommendAnchor;
import os.imlive.yoyo.data.im.payload.chat.ChatReturnPackage;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.IMState;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LivePrepare;
import os.imlive.yoyo.data.model.LogoutInfo;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserRedPacketInfo;
import os.imlive.yoyo.data.model.VersionInfo;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.ChatMessageEvent;
import os.imlive.yoyo.data.model.event.KickEvent;
import os.imlive.yoyo.data.model.event.RefreshLiveEvent;
import os.imlive.yoyo.data.model.event.SystemNotifyEvent;
import os.imlive.yoyo.data.model.manager.IMStateLiveData;
import os.imlive.yoyo.data.model.manager.UnreadCountLiveData;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.IMSettingsRepo;
import os.imlive.yoyo.data.repository.UserAppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.loader.WebpDownLoader;
import os.imlive.yoyo.location.LocationUtils;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.live.activity.LiveBaseActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.dialog.LiveAlphaWebViewDialog;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.ui.me.setting.activity.YouthSetPasswordActivity;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;
import os.imlive.yoyo.ui.widget.SignInDialog;
import os.imlive.yoyo.ui.widget.SignInResultDialog;
import os.imlive.yoyo.ui.widget.dialog.LivePermissionDialog;
import os.imlive.yoyo.ui.widget.dialog.NoticeDialog;
import os.imlive.yoyo.ui.widget.dialog.RecommendAnchorDialog;
import os.imlive.yoyo.ui.widget.dialog.RedPacketWebViewDialog;
import os.imlive.yoyo.ui.widget.dialog.ReturnPackageShowDialog;
import os.imlive.yoyo.ui.widget.dialog.VersionDialog;
import os.imlive.yoyo.ui.widget.dialog.YouthModeDialog;
import os.imlive.yoyo.util.AppUtil;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.util.LogUtil;
import os.imlive.yoyo.util.PermissionUtils;
import os.imlive.yoyo.util.StatusBarUtil;
import os.imlive.yoyo.vm.ChatViewModel;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.MiscViewModel;
import os.imlive.yoyo.vm.RedPacketViewModel;
import os.imlive.yoyo.vm.UserViewModel;

import com.google.common.base.Optional;

/**
 * Both user clicks and pager swipes end in unselectTabs followed by checking a single box, so at
 * most one tab checkbox is checked at a time.
 */
public class MainActivity extends BaseActivity {
    public static final String TAG = "IMService";

    /**
     * This is the Message.what code for a delayed jump. jump sends it and handleMessageInfo
     * recognises it.
     */
    public static final int HANDLER_JUMP_WAIT = 200;
    /**
     * These pager indices match the order of mTabTitles and are used in onPageSelected and
     * checkChatTab.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_LIVE = 1;
    public static final int TAB_MSG = 2;
    public static final int TAB_MY = 3;

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so this activity becomes the
     * only one in it. Callers can therefore use this intent from a non-activity context or to drop
     * the screens stacked behind.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @BindView(R.id.iv_red_packet)
    public SimpleDraweeView ivRedPacket;

    @BindView(R.id.youth_view)
    public LinearLayoutCompat youthView;
    @BindView(R.id.main_cb_home)
    public AppCompatCheckBox mHome;
    @BindView(R.id.main_cb_live)
    public AppCompatCheckBox mLive;
    @BindView(R.id.main_cb_msg)
    public AppCompatCheckBox mMsg;
    @BindView(R.id.main_cb_my)
    public AppCompatCheckBox mMy;
    @BindView(R.id.main_vp)
    public ScrollableViewPager mPagerVpr;
    @BindView(R.id.main_tv_unread_count)
    public AppCompatTextView mUnreadCountIv;
    @BindView(R.id.id_tv)
    public AppCompatTextView idTv;
    public MainTabAdapter mAdapter;

    /**
     * This holds the latest recommend-anchor payload from onSystemNotifyMessage, so it can still
     * be shown later: in initViews, or when the youth mode dialog closes.
     */
    public ChatRecommendAnchor data;
    /**
     * This is assigned only in showRecommendAnchorDialog and never cleared. Once one recommend
     * dialog has been created, the "dialog == null" checks elsewhere stop any further one from
     * being shown.
     */
    public RecommendAnchorDialog dialog;
    /**
     * When true, a recommend-anchor payload may be shown as soon as it arrives. When false, the
     * payload is only stored. showRecommendAnchorDialog resets it to false.
     */
    public boolean isShowRecommendAnchor;
    public MiscViewModel mMiscViewModel;
    public VersionDialog versionDialog;
    public VersionInfo mVersionInfo;
    /**
     * onStop sets this and onResume reads it, so the home list is refreshed only when the screen
     * comes back from being stopped, not on every resume.
     */
    public boolean mOnStop;
    public UserViewModel userViewModel;
    public LivePermissionDialog livePermissionDialog;

    public WebpDownLoader webpDownLoader;
    /**
     * This is the link for the red packet icon, taken from the last advertisement of type 1. When
     * it is empty, a click opens the fallback web page instead.
     */
    public String url;
    public RedPacketViewModel mRedPacketViewModel;
    public SignInDialog mSignInDialog;
    public SignInResultDialog mSignInResultDialog;
    public boolean isShowSignIn;
    public int[] mTabTitles;
    public ChatViewModel chatViewModel;
    public LiveViewModel mLiveViewModel;
    /**
     * This guards loadLivePrepareConfig so repeated taps cannot start a second prepare request
     * while one is in flight.
     */
    public boolean loading;

    @OnClick({R.id.main_cb_home, R.id.main_cb_live, R.id.main_cb_msg, R.id.main_cb_my, R.id.main_iv_live,
            R.id.iv_red_packet, R.id.exit_tv})
    public void onViewClick(View view) {
        // Each tab case moves the pager without animation and sets a light status bar on API 23
        // and above. setCurrentItem also fires onPageSelected when the page actually changes, so
        // that listener repeats the checkbox update here.
        switch (view.getId()) {
            case R.id.main_cb_home:
                unselectTabs();
                // Only the home tab sets this true. onResume uses it to decide whether to post a
                // RefreshLiveEvent.
                mLiveTabChecked = true;
                mHome.setChecked(true);
                mPagerVpr.setCurrentItem(0, false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case R.id.main_cb_live:
                unselectTabs();
                mLiveTabChecked = false;
                mLive.setChecked(true);
                mPagerVpr.setCurrentItem(1, false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case R.id.main_cb_msg:
                unselectTabs();
                mLiveTabChecked = false;
                mMsg.setChecked(true);
                mPagerVpr.setCurrentItem(2, false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case R.id.main_cb_my:
                unselectTabs();
                mLiveTabChecked = false;
                mMy.setChecked(true);
                mPagerVpr.setCurrentItem(3, false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case R.id.main_iv_live:
                // The click is counted before the permission check, so analytics record every tap,
                // whether or not the stream is then prepared.
                pushClickRoomCreate();
                if (PermissionUtils.hasLivePermission(this)) {
                    loadLivePrepareConfig();
                } else {
                    // If the user grants permissions here, nothing loads on its own. The user must
                    // tap again, and the second tap reaches loadLivePrepareConfig.
                    PermissionUtils.checkLivePermission(this);
                }
                break;
            case R.id.iv_red_packet:
                if (!TextUtils.isEmpty(url)) {
                    PageRouter.jump(this, url);
                }else{
                    startActivity(WebViewActivity.newIntent(this,"http://promo.example/"));
                }
                break;
            case R.id.exit_tv:
                startActivity(new Intent(this, YouthSetPasswordActivity.class).putExtra("youth",true));
                break;
            default:
                break;
        }
    }

    /**
     * This starts true because initViews opens on the home page, index 0.
     */
    public boolean mLiveTabChecked = true;

    private void unselectTabs() {
        mHome.setChecked(false);
        mLive.setChecked(false);
        mMsg.setChecked(false);
        mMy.setChecked(false);
    }

    public long mExitTime;


    public ReturnPackageShowDialog returnPackageShowDialog;

    /**
     * The dialog appears only when the package's sign status is set. The preference writes below
     * run for every non-null package, so the stored flag, photo URL and timestamp are updated even
     * when no dialog is shown.
     */
    public void showReturnPackageDialog(ChatReturnPackage chatReturnPackage) {
        if (chatReturnPackage == null) {
            return;
        }
        if (chatReturnPackage.isSignStatus()) {
            // Any earlier instance is dismissed first, so a second event replaces the shown dialog
            // instead of stacking a new one on top.
            if (returnPackageShowDialog != null) {
                returnPackageShowDialog.dismiss();
            }
            returnPackageShowDialog = new ReturnPackageShowDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", chatReturnPackage);
            returnPackageShowDialog.setArguments(bundle);
            returnPackageShowDialog.setOnEnterDialogListener(new ReturnPackageShowDialog.OnEnterDialogListener() {
                @Override
                public void clickEnterLive(String liveUrl) {
                    PageRouter.jump(MainActivity.this,liveUrl);
                    pushClickHomeReturnGiftLive();
                }
            });
            returnPackageShowDialog.show(getSupportFragmentManager(), "anchorMoreDialog");
        }

        // When the in-memory user is missing, it is reloaded from UserRepo and put back in
        // UserManager, so the stored USER_ID matches the account that received the package.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            UserRepo userRepo = new UserRepo();
            user = userRepo.load();
        }
        if (user != null) {
            UserManager.getInstance().setUser(user);
            AppConfigSharedPreferences.setAppInfoLong(MainActivity.this, AppConfigSharedPreferences.USER_ID, user.getUid());
        }
        AppConfigSharedPreferences.setAppInfoBoolean(MainActivity.this, AppConfigSharedPreferences.IS_RETURN_PACKAGE, true);
        // A null or empty photo URL is stored as "", so readers of RETURN_PACKAGE_URL never see
        // null from this path.
        AppConfigSharedPreferences.setAppInfoString(MainActivity.this, AppConfigSharedPreferences.RETURN_PACKAGE_URL, TextUtils.isEmpty(chatReturnPackage.getPhotoUrl()) ? "" : chatReturnPackage.getPhotoUrl());
        AppConfigSharedPreferences.setAppInfoLong(MainActivity.this, AppConfigSharedPreferences.RETURN_PACKAGE_TIME, System.currentTimeMillis());
    }

    @Override
    public void onBackPressed() {
        // This is a double-press-to-exit window of 2000 ms. For example, a first press at t=10,000
        // shows the toast and stores 10,000. A second press at 11,500 gives a difference of 1,500,
        // which is not above 2000, so the activity finishes. A press at 12,500 instead gives
        // 2,500, so the toast shows again and the window restarts.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            FloatingApplication.getInstance().showToast(R.string.exit_app);
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Registration happens first so that IM events posted during the rest of the setup are
        // delivered. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        mMiscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
        mLiveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // The advertisement result only changes the red packet icon when the list is non-empty.
        // The icon is then hidden, and shown again only if an entry has type 1, in which case url
        // comes from the last such entry. A failed response or an empty list leaves both the
        // visibility and url as they were.
        userViewModel.indexAdvertisement().observe(this, listSimpleResponse -> {
            if(listSimpleResponse.succeed()) {
                List<LiveAdvertisementInfo> data = listSimpleResponse.getData();
                if(data!=null && data.size() > 0) {
                    ivRedPacket.setVisibility(View.GONE);
                    for (LiveAdvertisementInfo info : data) {
                        if (info.getType() == 1) {
                            ivRedPacket.setVisibility(View.VISIBLE);
                            url = info.getUrl();
                        }
                    }
                }
            }
        });

        IMClient.init(this);
        // These are the four titles, in pager order. Their count also sets the offscreen page
        // limit in initViews.
        mTabTitles = new int[]{R.string.tab_main_home, R.string.dynamic, R.string.tab_main_msg, R.string.tab_main_my};
        mAdapter = new MainTabAdapter(getSupportFragmentManager(), mTabTitles);

        mRedPacketViewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);
        // This observer is bound to the activity lifecycle. Unread counts are requested through
        // chatViewModel.fetchUnreadCount, and the results arrive here.
        UnreadCountLiveData.getInstance().observe(this, this::showUnreadCount);

        FloatingApplication.getInstance().setUid(getMyShortUid());
    }

    @Override
    public void initViews() {
        idTv.setText("ID:" + getMyShortUid());

        mPagerVpr.setScrollable(true);
        // The adapter must be set before setCurrentItem and before the page change listener is
        // added. Without it the pager has no pages to select.
        mPagerVpr.setAdapter(mAdapter);

        mHome.setChecked(true);
        mLive.setChecked(false);

        mPagerVpr.setCurrentItem(0);
        // The limit equals the tab count (4), so every tab fragment stays alive while another tab
        // is shown, and switching tabs does not rebuild them.
        mPagerVpr.setOffscreenPageLimit(mTabTitles.length);
        // This loads an animated WebP from the app's assets into the red packet icon, with
        // autoplay, through a Fresco controller.
        Uri uri = Uri.parse("asset:///room_icons.webp");
        PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder();
        requestBuilder.setUri(uri);
        requestBuilder.setAutoPlayAnimations(true);
        AbstractDraweeController controller = requestBuilder.build();
        ivRedPacket.setController(controller);
        // A swipe between pages reaches only this listener. It keeps the checkboxes in step and
        // posts a refresh whenever the home page is selected.
        mPagerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                unselectTabs();
                switch (position) {
                    case TAB_HOME:
                        mLiveTabChecked = true;
                        mHome.setChecked(true);
                        EventBus.getDefault().post(new RefreshLiveEvent(true));
                        break;
                    case TAB_LIVE:
                        mLiveTabChecked = false;
                        mLive.setChecked(true);
                        break;
                    case TAB_MSG:
                        mLiveTabChecked = false;
                        mMsg.setChecked(true);
                        break;
                    case TAB_MY:
                        mLiveTabChecked = false;
                        mMy.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //DO NOTHING
            }
        });

        // The preference is switched off before the dialog is shown, so the youth mode dialog is
        // offered once per stored preference state, even if the app is closed while it is open.
        if (UserAppConfigSharedPreferences.getAppInfoBoolean(this, UserAppConfigSharedPreferences.YOUTH_MODE_DIALOG, true)) {
            UserAppConfigSharedPreferences.setAppInfoBoolean(this, UserAppConfigSharedPreferences.YOUTH_MODE_DIALOG, false);
            YouthModeDialog youthModeDialog = new YouthModeDialog(this);
            youthModeDialog.setOnClickViewListener(new YouthModeDialog.OnClickViewListener() {
                @Override
                public void onClose() {
                    // A recommend-anchor payload that arrived while the youth mode dialog was up
                    // is shown once that dialog closes, but only if no recommend dialog has been
                    // created yet.
                    if (data != null && isShowRecommendAnchor && dialog == null) {
                        showRecommendAnchorDialog(data);
                    }
                }
            });
            youthModeDialog.judgeShow();
        } else {
            if (data != null && isShowRecommendAnchor) {
                if (dialog == null) {
                    showRecommendAnchorDialog(data);
                }
            } else {
                // No payload has arrived yet, so a later SYSTEM_RECOMMEND_ANCHOR event is allowed
                // to show its dialog at once.
                isShowRecommendAnchor = true;
            }
        }
        if (PermissionUtils.hasLocationPermission(this)) {
            initLocation();
        } else {
            PermissionUtils.checkLocationPermission(this);
        }
        long webpLastTime = AppConfigSharedPreferences.getAppInfoLong(this, AppConfigSharedPreferences.WEBP_TIME, 0);
        // The time limit is 30 * 60 * 1000 = 1,800,000 ms. Math.abs also triggers a reload if the
        // device clock was moved backwards past that gap. The timestamp is written before the
        // permission check, so a denied or non-Wi-Fi attempt still counts as the last try.
        if (webpLastTime == 0 || Math.abs(System.currentTimeMillis() - webpLastTime) > 30 * 60 * 1000) {
            AppConfigSharedPreferences.setAppInfoLong(this, AppConfigSharedPreferences.WEBP_TIME, System.currentTimeMillis());
            requestWriteStoragePermission();
        }
        // As with the youth mode flag, the notice dialog is shown only while the stored flag is
        // still true, and the flag is cleared first.
        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.NOTICE_SETTING, true)) {
            AppConfigSharedPreferences.setAppInfoBoolean(this, AppConfigSharedPreferences.NOTICE_SETTING, false);
            new NoticeDialog(this).judgeShow();
        }
        // The sign-in list is usually requested here. startGetSign skips it when the launch intent
        // carries a non-empty jump URL.
        startGetSign();
        jump(getIntent());
    }

    /**
     * Cases: if there are no extras, or neither key is present, the list is fetched. A String
     * popoUrl prevents the fetch only when it is non-empty, and LinkUrl is then not looked at. If
     * popoUrl is not a String (for example absent), a non-empty String LinkUrl prevents the fetch.
     * Otherwise the list is fetched.
     */
    private void startGetSign() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("popoUrl") != null || getIntent().getExtras().get("LinkUrl") != null) {
                Object popoUrl = getIntent().getExtras().get("popoUrl");
                Object LinkUrl = getIntent().getExtras().get("LinkUrl");
                if (popoUrl instanceof String) {
                    if (TextUtils.isEmpty((String) popoUrl)) {
                        getSignList();
                    }
                } else if (LinkUrl instanceof String) {
                    if (TextUtils.isEmpty((String) LinkUrl)) {
                        getSignList();
                    }
                } else {
                    getSignList();
                }
            } else {
                getSignList();
            }

        } else {
            getSignList();
        }

    }
    @NonNull
    private LocationUtils.AddressCallback getLocationCallBack() {
        return new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(String address, double latitude, double longitude) {
                String message = "location address:" + address + " lat:" + latitude + " lng" + longitude;
                Log.d("locationUtil", message);
                // The callback seems to use Double.MIN_VALUE for a missing coordinate. The update
                // is skipped when either coordinate has that value.
                if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
                    return;
                }
                // The observer is empty. Observing is needed only to run the update request, and
                // its response is ignored.
                userViewModel.updateLocation(address, latitude, longitude).observe(MainActivity.this, voidSimpleResponse -> {
                });
            }
        };
    }


    private void getSignList() {
        // A failed response shows nothing. A successful response with null data is filtered out in
        // showSignDialog.
        mRedPacketViewModel.getSignList().observe(this, signListSimpleResponse -> {
            if (signListSimpleResponse.succeed()) {
                SignListInfo signListInfo = signListSimpleResponse.getData();
                showSignDialog(signListInfo);
            }
        });
    }

    /**
     * This handles the launch intent from initViews and any later intent from onNewIntent. The
     * three extras are checked separately, so one intent can switch to the message tab, schedule a
     * delayed page jump and report a recall. Any exception while reading extras is printed and
     * ignored.
     */
    private void jump(Intent intent) {
        try {
            if (intent.getExtras() != null) {
                if (intent.getExtras().get("messageInfo") != null) {
                    checkChatTab();
                }
                if (intent.getExtras().get("popoUrl") != null) {
                    // The whole intent travels in the message. handleMessageInfo reads popoUrl
                    // back out of it after a 2000 ms delay, which lets the main screen finish
                    // setting up before the page jump.
                    Message message = new Message();
                    message.obj = intent;
                    message.what = HANDLER_JUMP_WAIT;
                    // The handler is initialised before it is used, because it belongs to the base
                    // class and may not exist yet.
                    initHandler();
                    handler.sendMessageDelayed(message, 2000);
                }
                if (intent.getExtras().get("recallId") != null) {
                    recallTrack(intent.getExtras().getString("recallId"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This uses the same state changes as a click on the message tab, but leaves the status bar
     * flags alone.
     */
    private void checkChatTab() {
        unselectTabs();
        mLiveTabChecked = false;
        mMsg.setChecked(true);
        mPagerVpr.setCurrentItem(TAB_MSG, false);
    }

    @Override
    public void setStatusBar(int defaultColor, boolean isStatusBarDark) {
        // Both arguments are ignored. This screen always uses the immersive status bar with the
        // same setting.
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super is called before jump. jump reads extras only from the new intent; it does not
        // replace getIntent().
        super.onNewIntent(intent);
        jump(intent);
    }

    private void pushClickHomeReturnGiftLive() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("home_return_gift_live", "点击进入直播间领取回归礼包按钮次数");
        MobclickAgent.onEventObject(this, "home_return_gift_live", data);
    }
    private void pushMasaageCheckReceive() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("masaage_check_receive", "点击开播次数");
        MobclickAgent.onEventObject(this, "click_room_create", data);
    }

    private void pushClickRoomCreate() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("click_room_create", "点击开播次数");
        MobclickAgent.onEventObject(this, "click_room_create", data);
    }

    /**
     * An empty or null recallId does nothing. The view model is created on demand, in case this
     * runs before initVariables has set it. The empty observer exists only to start the request.
     */
    private void recallTrack(String recallId) {
        if (TextUtils.isEmpty(recallId)) return;
        if (mMiscViewModel == null)
            mMiscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
        mMiscViewModel.recallEventCollect(recallId).observe(this, simpleResponse -> {
        });
    }

    private void showRecommendAnchorDialog(ChatRecommendAnchor data) {
        // The guard checks only that a dialog is currently added. Callers also check "dialog ==
        // null", which stops any dialog after the first.
        if (dialog != null && dialog.isAdded()) return;
        dialog = new RecommendAnchorDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        dialog.setArguments(bundle);
        dialog.setOnRecommendAnchorListener(url -> {
            PageRouter.jump(this, url);
            dialog.dismiss();
        });
        // The flag is cleared before the dialog is shown, so a new recommend event that arrives
        // while this dialog is up is stored but not shown at once.
        isShowRecommendAnchor = false;
        dialog.show(getSupportFragmentManager(), "anchorMoreDialog");
    }

    private void loadLivePrepareConfig() {
        if (loading) {
            return;
        }
        loading = true;
        showDialog();
        // Both the loading flag and the progress dialog are cleared on every response, success or
        // failure, so a failed prepare does not block later taps.
        mLiveViewModel.prepare().observe(this, livePrepareSimpleResponse -> {
            loading = false;
            cancelDialog();
            switch (livePrepareSimpleResponse.getCode()) {
                case S_OK:
                    LivePrepare livePrepare = livePrepareSimpleResponse.getData();
                    // mLiveTabChecked is cleared before the live push screen opens, so returning
                    // from a broadcast does not cause onResume to post a home refresh.
                    mLiveTabChecked = false;
                    startActivity(new Intent(this, LivePushActivity.class).putExtra("livePrepare", livePrepare));
                    break;
                default:
                    FloatingApplication.getInstance().showToast(livePrepareSimpleResponse.getMsg());
                    break;
            }
        });
    }

    @Override
    public void loadData() {
        checkVersion();
        chatViewModel.fetchUnreadCount();

        // The new-user red packet check runs only when a user is already loaded in memory. The
        // repository is not tried here.
        if (UserManager.getInstance().getUser() != null) {
            showNewUserRedPacket();
        }

        // Push starts only after the stored agreement flag has been cleared, meaning the agreement
        // is no longer pending. Until that stored flag exists it defaults to true, so push does
        // not start.
        if (!AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.SHOW_AGREEMENT, true)) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    private void checkVersion() {
        // These two dialogs are independent. With a non-empty recommend URL and an update flag,
        // both the web dialog and the version dialog are shown.
        mMiscViewModel.fetchVersionInfo().observe(this, response -> {
            if (response.succeed()) {
                mVersionInfo = response.getData();
                if (mVersionInfo != null) {
                    if (!TextUtils.isEmpty(mVersionInfo.getEventRecommendUrl())) {
                        LiveAlphaWebViewDialog.newInstance(mVersionInfo.getEventRecommendUrl())
                                .show(getSupportFragmentManager(), "liveAlphaWebViewDialog");
                    }
                    if (mVersionInfo.isUpdate()) {
                        showVersionDialog();
                    }
                }
            }
        });
    }

    private void showNewUserRedPacket() {
        getUserReceiveRedpack();
    }

    private void getUserReceiveRedpack() {
        mRedPacketViewModel.isReceive().observe(this, response -> {
            if (response.succeed()) {
                UserRedPacketInfo data = response.getData();
                // The web dialog is shown only for status 1, with the user's name and avatar
                // passed in. Every other status shows nothing.
                if (data != null && data.getStatus() == 1) {
                    RedPacketWebViewDialog dialog = RedPacketWebViewDialog.newInstance("http://promo.example/register-drp.html", data.getName(), data.getHead());
                    dialog.show(getSupportFragmentManager(), "redPacketWebViewDialog");
                }
            }
        });
    }

    private void initLocation() {
        // The callback is passed into LocationUtils here, and onDestroy clears it through the same
        // singleton.
        LocationUtils.getInstance(MainActivity.this, getLocationCallBack());
    }

    @Override
    public void handleMessageInfo(Message msg) {
        super.handleMessageInfo(msg);
        // popoUrl is read again from the intent that jump put into msg.obj. Any other what code is
        // left to the base class.
        if (msg.what == HANDLER_JUMP_WAIT) {
            PageRouter.jump(this, ((Intent) msg.obj).getExtras().getString("popoUrl"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request write storage permission.
     */
    private void requestWriteStoragePermission() {
        // Resources are fetched only on Wi-Fi, so a mobile connection makes no download and no
        // permission prompt.
        if (AppUtil.isWifiNetWork(this)) {
            if (PermissionUtils.hasStoragePermission(MainActivity.this)) {
                loadWebpRes();
            } else {
                PermissionUtils.checkStoragePermission(MainActivity.this);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This resets the app-wide live session fields each time the main screen becomes visible
        // again, for example after leaving a live room.
        FloatingApplication.getInstance().isLivePush = false;
        FloatingApplication.getInstance().anchorUid = 0;
        FloatingApplication.getInstance().liveId = 0;
        if (webpDownLoader != null) {
            webpDownLoader.judgeSize();
        }
        // In youth mode the overlay view is shown and the home refresh is skipped. mOnStop then
        // stays true, so the refresh happens on the first resume after youth mode ends.
        if (UserInfoSharedPreferences.getAppInfoBoolean(this, UserInfoSharedPreferences.IS_YOUTH, false)) {
            youthView.setVisibility(View.VISIBLE);
        } else {
            youthView.setVisibility(View.GONE);
            if (mOnStop) {
                // mOnStop is cleared only when the refresh is actually posted. After a stop on
                // another tab, the refresh still waits until the user returns to home.
                if (mLiveTabChecked) {
                    mOnStop = false;
                    EventBus.getDefault().post(new RefreshLiveEvent(true));
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        mOnStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // These unsubscribe the app and chat topics that onConnectEvent subscribes after a first
        // successful connect.
        TopicSubscriber.unsubChatTopic();
        TopicSubscriber.unsubAppTopic();
        LocationUtils.getInstance(MainActivity.this).cleareAddressCallback();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial for request 1303 opens the settings-page prompt. A full grant for request 1300
        // starts location and loads the WebP resources. Other request codes are passed to super
        // only.
        if (requestCode == 1303) {
            boolean isPer = true;
            for (int i = 0; i < grantResults.length; i++) {
                // An empty result array, as from a cancelled request, counts as granted here.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isPer = false;
                }
            }
            if (!isPer) {
                showPermissionDialog();
            }
        } else if (requestCode == 1300) {
            // This uses the same rule as above: a single denied entry clears isPer, while an empty
            // result array leaves it true.
            boolean isPer = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isPer = false;
                }
            }
            if (isPer) {
                initLocation();
                loadWebpRes();
            }
        }
    }

    private void showPermissionDialog() {
        // The dialog is created once and reused. Its click handler dismisses it and opens the app
        // settings page.
        if (livePermissionDialog == null) {
            livePermissionDialog = new LivePermissionDialog(this, v -> {
                livePermissionDialog.dismiss();
                AppUtil.goSettingPage(MainActivity.this);
            });
        }
        livePermissionDialog.showDialogComm();
    }

    /**
     * IM订阅Topic事件回调
     */
    @Subscribe
    public void onSubscribeTopic(SubscribeTopicEvent event) {
        LogUtil.d(TAG, "subscribe topic:" + new Gson().toJson(event));
    }

    /**
     * IM取消订阅Topic事件回调
     */
    @Subscribe
    public void onUnsubscribeTopic(UnsubscribeTopicEvent event) {
        LogUtil.d(TAG, "unsubscribe topic:" + new Gson().toJson(event));
    }

    /**
     * IM连接状态事件回调
     */
    @Subscribe
    public void onIMConnState(ConnStateEvent event) {
        // DISCONNECTED only writes a log entry. IMStateLiveData keeps its last state until the
        // connection either succeeds or is corrupted.
        switch (event.getState()) {
            case CONNECTED:
                IMStateLiveData.getInstance().setState(IMState.CONNECT_SUCCESS);
                LogUtil.d(TAG, "Connected to IM server");
                break;
            case DISCONNECTED:
                LogUtil.d(TAG, "Disconnected from IM server");
                break;
            case CORRUPTED:
                IMStateLiveData.getInstance().setState(IMState.CONNECT_FAIL);
                LogUtil.d(TAG, "Connection lost to IM server");
                break;
        }
    }

    /**
     * IM Connect事件回调
     */
    @Subscribe
    public void onConnectEvent(ConnectEvent event) {
        Optional<MqttException> exceptionHolder = event.getException();
        // The Optional itself is checked for null as well as for presence. Reason codes 4 and 5 go
        // to onKick and return early, so no topics are subscribed in that case.
        if (exceptionHolder != null && exceptionHolder.isPresent()) {
            int code = exceptionHolder.get().getReasonCode();
            if (code == 4 || code == 5) {
                onKick();
                return;
            }
        }
        BaseOpEvent.Result result = event.getResult();
        // Topics are subscribed only after a first successful connect, not on a reconnect. This
        // assumes a reconnect keeps the earlier subscriptions.
        if (!event.isReconnect() && result == BaseOpEvent.Result.SUCCESS) {
            //DO SOME TOPIC SUBSCRIBE
            TopicSubscriber.subAppTopic();
            TopicSubscriber.subChatTopic();
        }
    }

    /**
     * 在其他设备登录,被挤下线事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKickMessage(KickEvent message) {
        IMSettingsRepo settingsRepo = new IMSettingsRepo();
        // The user is kicked only when the event's client id equals the one stored in
        // IMSettingsRepo. Events for other client ids are ignored.
        if (settingsRepo.load().getClientId().equals(message.getClientId())) {
            onKick();
        }
    }

    /**
     * 账号已经在其他设备登录
     */
    private void onKick() {
        // The logout reason passed to the login screen is KICK with the account_kick text. finish
        // then removes this screen.
        LogoutInfo logoutInfo = new LogoutInfo();
        logoutInfo.setType(LogoutInfo.Type.KICK.name());
        logoutInfo.setContent(getString(R.string.account_kick));
        startActivity(LoginActivity.newIntent(this, logoutInfo));
        finish();
    }

    /**
     * IM消息发送结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void OnPublishMessageEvent(PublishMessageEvent event) {
        String msgTraceId = event.getMsgTraceId();
        // Only messages this client sent and still tracks by trace id are handled. Removing the
        // entry means a duplicate result event for the same id finds nothing and returns.
        YoYoChatMsg sendMsg = FloatingApplication.getInstance().getMsgTraceIdMap().get(msgTraceId);
        if (sendMsg == null)
            return;
        FloatingApplication.getInstance().getMsgTraceIdMap().remove(msgTraceId);

        // The state is 1 for success and 2 for failure, set both on the object in memory and
        // through updateMsgStateLocal. Any other result leaves the state as it was, but the
        // adapter is still notified.
        switch (event.getResult()) {
            case SUCCESS://sent success
                sendMsg.setState(1);
                chatViewModel.updateMsgStateLocal(sendMsg, 1);
                break;
            case FAIL://sent failed
                sendMsg.setState(2);
                chatViewModel.updateMsgStateLocal(sendMsg, 2);
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * IM聊天消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMessage(ChatMessageEvent event) {
        // A message received while outside the chat screen refreshes both the unread count and the
        // chat list. The two local event types refresh only the count.
        if (event.getType() == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT) {//在列表页面
            chatViewModel.fetchUnreadCount();
            chatViewModel.fetchAllChatList();
        } else if (event.getType() == ChatMessageEvent.EVENT_TYPE_UNREAD_COUNT_LOCAL) {
            chatViewModel.fetchUnreadCount();
        } else if (event.getType() == ChatMessageEvent.EVENT_TYPE_LIST_LOCAL) {
            chatViewModel.fetchUnreadCount();
        }
        YoYoChatMsg msg = event.getYoYoChatMsg();
        if (msg != null) {
            String payLoadType = msg.getPayLoadType();
            if (PayloadType.USER_TEXT_LINK.name().equals(payLoadType)) {
            }
        }
    }

    /**
     * 收到推荐主播消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNotifyMessage(SystemNotifyEvent event) {
        // If showing is allowed, the payload is shown at once, provided no dialog was ever
        // created. Otherwise a non-null payload sets the flag, so the next chance (initViews or
        // closing the youth mode dialog) shows the stored data.
        if (event.getType() == SystemNotifyEvent.SYSTEM_RECOMMEND_ANCHOR) {
            data = event.getData();
            if (isShowRecommendAnchor) {
                if (data != null && dialog == null) {
                    showRecommendAnchorDialog(data);
                }
            } else {
                if (data != null && dialog == null) {
                    isShowRecommendAnchor = true;
                }
            }
        } else if (event.getType() == SystemNotifyEvent.SYSTEM_SAY_HELLO) {
            Activity activity = FloatingApplication.getInstance().getActivity();
            YoYoChatMsg msg = event.getMsg();
            // The greeting dialog goes to whichever activity the application reports as current,
            // not necessarily this one. It is skipped when that activity is a live room.
            if (activity != null && msg != null && !(activity instanceof LiveBaseActivity)) {
                ((BaseActivity) activity).showNoticeSayHelloDialog(msg);
            }
        } else if (event.getType() == SystemNotifyEvent.SYSTEM_RETURN_PACKAGE) {
            showReturnPackageDialog(event.getReturnPackage());
        }
    }

    private void showVersionDialog() {
        // A single VersionDialog is kept and refilled with the latest mVersionInfo each time an
        // update is reported.
        if (versionDialog == null) {
            versionDialog = new VersionDialog(this);
        }
        versionDialog.showVersionDialog(mVersionInfo);
    }

    public void loadWebpRes() {
        mMiscViewModel.fetchWebpRes().observe(this, gaProRoomInfoSimpleResponse -> {
            if (gaProRoomInfoSimpleResponse.succeed()) {
                // A new downloader replaces any earlier one. onResume calls judgeSize on this
                // latest instance.
                webpDownLoader = new WebpDownLoader();
                webpDownLoader.download(gaProRoomInfoSimpleResponse.getData());
            }
        });
    }

    private void showSignDialog(SignListInfo data) {
        if (data == null) {
            return;
        }
        showSignInDialog(data);
    }

    private void showSignInDialog(SignListInfo data) {
        // The isAdded guard stops a second sign-in dialog while one is still attached.
        // isShowSignIn is written here but not read anywhere in this class.
        if (mSignInDialog != null && mSignInDialog.isAdded()) return;
        mSignInDialog = new SignInDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        mSignInDialog.setArguments(bundle);
        // The value the dialog passes back is handed straight to doSign, and the dialog closes at
        // once without waiting for the sign result.
        mSignInDialog.setOnSignInListener(data1 -> {
            doSign(data1);
            mSignInDialog.dismiss();
        });
        isShowSignIn = false;
        mSignInDialog.show(getSupportFragmentManager(), "signInDialog");
    }

    private void doSign(int data) {
        mRedPacketViewModel.doSign(data).observe(this, signResultInfoSimpleResponse -> {
            if (signResultInfoSimpleResponse.succeed()) {
                SignListInfo.SignResultInfo data1 = signResultInfoSimpleResponse.getData();
                if (data1 != null) {
                    // With no popoUrl, the result is shown locally as a toast and a result dialog.
                    // With a popoUrl, the result is saved to preferences and the app jumps to that
                    // page instead of showing the dialog.
                    if (TextUtils.isEmpty(data1.getPopoUrl())) {
                        FloatingApplication.getInstance().showToast(signResultInfoSimpleResponse.getMsg());
                        showSignInResultDialog(data1);
                    } else {
                        if (!TextUtils.isEmpty(signResultInfoSimpleResponse.getMsg())) {
                            FloatingApplication.getInstance().showToast(signResultInfoSimpleResponse.getMsg());
                        }
                        // As in showReturnPackageDialog, a missing in-memory user is reloaded from
                        // UserRepo. Here the uid is stored under YOUTH_MODE_USER_ID.
                        User user = UserManager.getInstance().getUser();
                        if (user == null) {
                            UserRepo userRepo = new UserRepo();
                            user = userRepo.load();
                        }
                        if (user != null) {
                            UserManager.getInstance().setUser(user);
                            AppConfigSharedPreferences.setAppInfoLong(MainActivity.this, AppConfigSharedPreferences.YOUTH_MODE_USER_ID, user.getUid());
                        }
                        AppConfigSharedPreferences.setAppInfoBoolean(MainActivity.this, AppConfigSharedPreferences.IS_SIGN_SHOW, true);
                        // The whole result object is saved as JSON before the jump, so the target
                        // page can read the gift data from SIGN_GIFT_DATA.
                        AppConfigSharedPreferences.setAppInfoString(MainActivity.this, AppConfigSharedPreferences.SIGN_GIFT_DATA, GsonTools.toJson(data1));
                        PageRouter.jump(MainActivity.this, data1.getPopoUrl());
                    }
                }
            }
        });
    }

    private void showSignInResultDialog(SignListInfo.SignResultInfo data) {

        if (mSignInResultDialog != null && mSignInResultDialog.isAdded()) return;
        mSignInResultDialog = new SignInResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        mSignInResultDialog.setArguments(bundle);
        mSignInResultDialog.show(getSupportFragmentManager(), "signInResultDialog");
    }

    /**
     * 未读count回调
     */
    private void showUnreadCount(int unreadCount) {
        // For example, 150 shows "99+", 5 shows "5", and 0 or any negative count hides the badge.
        if (unreadCount > 0) {
            mUnreadCountIv.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                mUnreadCountIv.setText("99+");
            } else {
                mUnreadCountIv.setText(unreadCount + "");
            }
        } else {
            mUnreadCountIv.setVisibility(View.GONE);
        }
    }
}
