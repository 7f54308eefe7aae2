/*
 * Drives the login screen: it offers one-click carrier login, SMS phone login and QQ/WX
 * third-party login, and sends each chosen path through LoginViewModel. initVariables subscribes
 * to the view model's login state and to EventBus. initViews relies on that view model already
 * being set: it handles any logout notice, then decides whether to prefetch the phone number for
 * one-click login. That choice depends on network, permission and a per-day attempt counter kept
 * in preferences. Every login button goes through setAgreement, which first requires the agreement
 * checkbox, and results come back in the login-state observer, which dismisses the progress dialog
 * and navigates or shows a message.
 */
package os.imlive.yoyo.ui.login.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.umeng.analytics.MobclickAgent;

import lib.tencent.api.result.ResultDispatcher;
import lib.tencent.base.log.SdkLogger;
import lib.tencent.open.ResultHandler;
import lib.tencent.open.UiListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.data.model.AuthInfo;
import os.imlive.yoyo.data.model.LogoutInfo;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.UserAppConfigSharedPreferences;
import os.imlive.yoyo.share.ShareOperationInterface;
import os.imlive.yoyo.share.TencentQq;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.widget.dialog.AgreementDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.ForbidDialog;
import os.imlive.yoyo.util.CaptchaConfigurationUtils;
import os.imlive.yoyo.util.CommonUtils;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.NetUtils;
import os.imlive.yoyo.util.PermissionUtils;
import os.imlive.yoyo.util.StatusBarUtil;
import os.imlive.yoyo.vm.LoginViewModel;
import os.imlive.yoyo.wxapi.WXEntryActivity;

public class LoginActivity extends WXEntryActivity implements ShareOperationInterface {

    /**
     * Intent extra key under which newIntent stores the optional LogoutInfo that initVariables
     * reads back.
     */
    public static final String LOGOUT_INFO = "logout_info";
    /**
     * Created lazily on the first QQ login and reused; onActivityResult reads its listener.
     */
    public TencentQq tencentQq;
    public AgreementDialog agreementDialog;
    /**
     * Counts one-click verification failures reported as state 6; the third failure switches the
     * screen to phone login.
     */
    public int onrClickAuth;
    /**
     * Invite code sent with every login request; it is read from preferences in showConfirmDialog
     * and sent as an empty string while null or empty.
     */
    public String inviteRedpackCode;
    public CommDialog commDialog;
    public ForbidDialog forbidDialog;
    public LogoutInfo mLogoutInfo;
    public LoginViewModel mLoginViewModel;

    @BindView(R.id.ck_view)
    public CheckBox ckView;

    @BindView(R.id.ll_qq_wx_login)
    public LinearLayout llyQqWxLogin;

    @BindView(R.id.login_qq_img)
    public AppCompatImageView loginQQImg;

    @BindView(R.id.login_wx_img)
    public AppCompatImageView loginWXImg;
    @BindView(R.id.ll_phone)
    public LinearLayoutCompat llyPhone;

    @BindView(R.id.ll_new_login)
    public LinearLayout llyNewLogin;
    /**
     * Repeating 90-second timer started once the phone number is prefetched; cancelled in
     * onDestroy.
     */
    public CountDownTimer mTimer;

    @BindView(R.id.animation_img)
    public AppCompatImageView animationImg;

    public static Intent newIntent(Context mContext) {
        return newIntent(mContext, null);
    }


    /**
     * logoutInfo may be null, which means a normal launch with no kick or ban notice. NEW_TASK
     * with CLEAR_TASK removes the task's existing activities, so the login screen starts as the
     * only one.
     */
    public static Intent newIntent(Context mContext, LogoutInfo logoutInfo) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra(LOGOUT_INFO, logoutInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
    /**
     * Number of one-click token attempts made today, mirrored in DAY_QUICK_LOGIN_NUM; each token
     * success or error adds one.
     */
    public int quickLoginNum;
    public OnOtherLoginListener otherLoginListener;

    public int extWidth;


    /**
     * Callback handed to the one-click helper so the user can leave its screen for another login
     * method; quickLogin() implements it to open SMS login.
     */
    public interface OnOtherLoginListener{

        void clickOtherLogin();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        pushLoginLookOver();
        boolean isQq = CommonUtils.isQQClientAvailable(this);
        boolean isWx = CommonUtils.isWeixinAvilible(this);
        // With neither app installed, the row is made INVISIBLE rather than GONE, so its space
        // stays in the layout; otherwise each icon shows only when its app is present.
        if (!isQq &&!isWx){
            llyQqWxLogin.setVisibility(View.INVISIBLE);
        }else {
            llyQqWxLogin.setVisibility(View.VISIBLE);
            loginQQImg.setVisibility(isQq ?View.VISIBLE: View.GONE);
            loginWXImg.setVisibility(isWx ?View.VISIBLE: View.GONE);
        }

        // The stored date and count form a daily quota: the count applies only while the stored
        // date equals today's yyyyMMdd string.
        String quickLoginDate = UserAppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.DAY_QUICK_LOGIN_TIME, "");
        quickLoginNum = UserAppConfigSharedPreferences.getAppInfoInt(this, AppConfigSharedPreferences.DAY_QUICK_LOGIN_NUM, 0);
        String nowDate = DateUtil.getFormatDate(System.currentTimeMillis(), "yyyyMMdd");
        //设置被踢的信息
        showConfirmDialog();
        boolean ckBoolean = AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.IS_AGREE, false);
        ckView.setChecked(ckBoolean);
        // One-click login is tried only with mobile data enabled and phone-state permission
        // granted; every other case falls back to the phone login layout.
        if (NetUtils.isMobileEnabled(this)) {
            if (PermissionUtils.hasPhoneStatePermission(this)) {
                if (!TextUtils.isEmpty(quickLoginDate) && quickLoginDate.equals(nowDate)) {
                    // Example: with the stored date equal to today and a count of 11, the prefetch
                    // is skipped and phone login is shown; with a count of 10 or less it runs
                    // again.
                    if (quickLoginNum > 10) {
                        llyPhone.setVisibility(View.VISIBLE);
                    } else {
                        showDialog();
                        QuickGetToken();
                    }
                } else {
                    // On a new day, or with no date stored, the count restarts at 0 and today's
                    // date is saved before prefetching.
                    UserAppConfigSharedPreferences.setAppInfoInt(this, AppConfigSharedPreferences.DAY_QUICK_LOGIN_NUM, 0);
                    quickLoginNum = 0;
                    UserAppConfigSharedPreferences.setAppInfoString(this, AppConfigSharedPreferences.DAY_QUICK_LOGIN_TIME, nowDate);
                    showDialog();
                    QuickGetToken();
                }
            } else {
                llyPhone.setVisibility(View.VISIBLE);
            }
        } else {
            llyPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mLogoutInfo = (LogoutInfo)getIntent().getParcelableExtra(LOGOUT_INFO);
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Every state first cancels the progress dialog that the login calls opened.
        mLoginViewModel.getLoginState().observe(this, layoutBaseResponse -> {
            cancelDialog();
            switch (layoutBaseResponse.getState()) {
                case 1:
                    // Successful login: the alias is registered, the main screen opens, and finish
                    // keeps Back from returning here.
                    FloatingApplication.getInstance().addAlias();
                    startActivity(MainActivity.newIntent(this));
                    finish();
                    break;
                case 2:
                    FloatingApplication.getInstance().showToast(layoutBaseResponse.getMsg());
                    break;
                case 3:
                    FloatingApplication.getInstance().showToast(R.string.auth_failed);
                    break;
                case 4:
                    FloatingApplication.getInstance().showToast(R.string.auth_cancel);
                    FloatingApplication.getInstance().showToast(layoutBaseResponse.getMsg());
                    break;
                case 5:
                    if (layoutBaseResponse.getLoginData() !=null){
                        // The account needs profile completion; when login data came with the
                        // response, its IM settings, user and token are passed on as well.
                        startActivity(FillInfoActivity.newIntent(this, layoutBaseResponse.getRegisterInfo(),
                                layoutBaseResponse.getLoginData().getIMSettings(),layoutBaseResponse.getLoginData().getFullUser(),
                                layoutBaseResponse.getLoginData().getToken()));
                    }else {
                        startActivity(FillInfoActivity.newIntent(this, layoutBaseResponse.getRegisterInfo()));
                    }
                    break;
                case 6:
                    // First and second failures only show the server message; as onrClickAuth goes
                    // 1, 2, 3, the third failure hides one-click and shows phone login.
                    ++onrClickAuth;
                    if (onrClickAuth > 2){
                        llyPhone.setVisibility(View.VISIBLE);
                        llyNewLogin.setVisibility(View.GONE);
                            FloatingApplication.getInstance().showToast("一键登录验证失败，请使用验证码登录");
                    }else {
                        FloatingApplication.getInstance().showToast(layoutBaseResponse.getMsg());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void loadData() {

    }

    private void startAnimation() {
        // 声明 ObjectAnimator 对象
        ObjectAnimator animator = ObjectAnimator.ofFloat(animationImg, "translationX", 0,-extWidth);
        // 设置循环模式
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        // 设置循环无限次数
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Cancels any earlier timer so only one runs. On finish it prefetches the phone number again,
     * ignoring the result, and restarts itself, so the prefetch repeats every 90 seconds until
     * onDestroy cancels it.
     */
    private void createTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long until) {
            }

            @Override
            public void onFinish() {
                CaptchaConfigurationUtils.QuickLoginGetPhone(LoginActivity.this, new QuickLoginPreMobileListener() {
                    @Override
                    public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                    }

                    @Override
                    public void onGetMobileNumberError(String YDToken, String msg) {

                    }
                });
                createTime();

            }
        }.start();
    }
    /**
     * Shows the progress dialog, then asks the view model to log in with the one-click
     * credentials; the outcome arrives in the login-state observer.
     */
    private void quickLogin(String accessId, String token) {
        showDialogWith(R.string.login_ing);
        mLoginViewModel.quickLogin(this, accessId, token, TextUtils.isEmpty(inviteRedpackCode) ? "" : inviteRedpackCode);
    }



    /**
     * Called from onEvent with the token delivered by the WX callback; it uses the same dialog and
     * result path as quickLogin.
     */
    private void loginWithWx(String token) {
        showDialogWith(R.string.login_ing);
        mLoginViewModel.wxLogin(this, token, TextUtils.isEmpty(inviteRedpackCode) ? "" : inviteRedpackCode, "YOUR_WX_APP_ID");
    }

    /**
     * Called from onAuthBackActivity with the QQ auth token.
     */
    private void loginWithQq(String token) {
        showDialogWith(R.string.login_ing);
        mLoginViewModel.qqLogin(this, token, TextUtils.isEmpty(inviteRedpackCode) ? "" : inviteRedpackCode, "YOUR_QQ_APP_ID");
    }


    /**
     * type selects the action: 0 only ticks the box, 1 is QQ, 2 is WX, 3 opens the SMS phone
     * screen, 4 is one-click. pushLoginMode uses its own numbering, so type 1 reports mode 2 and
     * type 2 reports mode 1; types 0 and 4 report nothing.
     */
    private void setAgreement(int type) {
        if (ckView.isChecked()) {
            if (type == 1) {
                pushLoginMode(2);
                if (tencentQq == null) {
                    tencentQq = new TencentQq(this, this);
                }
                tencentQq.start();
            } else if (type == 2) {
                pushLoginMode(1);
                wxlogin();
            } else if (type == 3) {
                pushLoginMode(3);
                startActivity(new Intent(this,PhoneSMSLoginActivity.class));
            } else if (type ==4){
                quickLogin();
            }
        } else {
            // Any earlier agreement dialog is dismissed before being replaced, so two are never
            // stacked.
            if (agreementDialog != null) {
                agreementDialog.dismiss();
            }
            // Confirming ticks the box, saves the agreement in IS_AGREE, then runs the same action
            // the checked branch would have run for this type.
            agreementDialog = new AgreementDialog(this, v -> {
                agreementDialog.dismiss();
                ckView.setChecked(true);
                AppConfigSharedPreferences.setAppInfoBoolean(LoginActivity.this, AppConfigSharedPreferences.IS_AGREE, true);
                if (type == 0) {
                    ckView.setChecked(true);
                } else if (type == 1) {
                    pushLoginMode(2);
                    if (tencentQq == null) {
                        tencentQq = new TencentQq(this, this);
                    }
                    tencentQq.start();
                } else if (type == 2) {
                    pushLoginMode(1);
                    wxlogin();
                } else if (type == 3) {
                    pushLoginMode(3);
                    startActivity(new Intent(this,PhoneSMSLoginActivity.class));
                } else if (type ==4){
                    quickLogin();
                }
            }, v -> agreementDialog.dismiss());
            agreementDialog.showDialogComm();
        }
    }

    @OnClick({R.id.login_tv_service, R.id.login_tv_agreement, R.id.login_qq_img, R.id.login_wx_img, R.id.tv_new_login,
            R.id.login_tv_phone, R.id.rly_click, R.id.tv_phone
    })
    public void onClick(View view) {
        // The service and privacy links open without the agreement check; every login entry goes
        // through setAgreement.
        switch (view.getId()) {
            case R.id.login_tv_service:
                //服务协议
                startActivity(WebViewActivity.newIntent(this, UrlConfig.USER_AGREEMENT));
                break;
            case R.id.login_tv_agreement:
                //隐私协议
                startActivity(WebViewActivity.newIntent(this, UrlConfig.PRIVACY_POLICY));
                break;
            case R.id.login_qq_img:
                setAgreement(1);
                break;
            case R.id.login_wx_img:
                setAgreement(2);
                break;
            case R.id.tv_new_login:
                setAgreement(4);
                break;
            case R.id.login_tv_phone:
            case R.id.tv_phone:
                setAgreement(3);
                break;
            case R.id.rly_click:
                // The row toggles the agreement: unticking saves false at once, while ticking must
                // pass through the agreement dialog via type 0.
                if (ckView.isChecked()) {
                    ckView.setChecked(false);
                    AppConfigSharedPreferences.setAppInfoBoolean(LoginActivity.this, AppConfigSharedPreferences.IS_AGREE, false);
                } else {
                    setAgreement(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setStatusBar(int color, boolean isMIUI) {
        // Ignores both arguments and always applies an immersive status bar.
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ results are forwarded only once TencentQq exists and has a listener.
        if (tencentQq != null) {
            UiListener iUiListener = tencentQq.iUiListener;
            if (iUiListener != null) {
                ResultHandler.handleActivityResult(requestCode, resultCode, data, iUiListener);
                // For request 10100 with one of these three result codes, the data is also
                // dispatched through ResultDispatcher to the same listener, after the general
                // handler has run.
                if (requestCode == 10100) {
                    if (resultCode == 10103 ||
                            resultCode == 10104 ||
                            resultCode == 11103) {
                        UiListener listener = tencentQq.iUiListener;
                        SdkLogger.log("openSDK_LOG.Tencent", "handleResultData() data = null ? " + (data == null) + ", listener = null ? " + (listener == null));
                        ResultDispatcher.getInstance().dispatch(data, listener);
                    }
                }
            }
        }
    }

    @Override
    public void resetStatusColor() {
        super.resetStatusColor();
        // isWhite is inherited state, set after the base reset so the reset cannot overwrite it.
        isWhite = true;
    }

    @Override
    public void onShareSuccess(Object object, int shareType) {

    }

    @Override
    public void onShareCancel(Object object, int shareType) {

    }

    @Override
    public void onShareError(Object object, int shareType) {


    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        // The base class handles the event first. Code 2 must carry the token as a String or the
        // cast fails; code 3 closes this screen.
        if (messageEvent.getMessageEventCode() == 2) {//微信登录回调成功
            loginWithWx((String) messageEvent.getMessageEventObject());
        } else if (messageEvent.getMessageEventCode() == 3) {
            finish();
        }
    }

    @Override
    public void onAuthBackActivity(AuthInfo authInfo, int type) {
        // type is ignored; only the token from the auth result is used.
        loginWithQq(authInfo.getToken());
    }

    @Override
    public void onAuthError(String s, int type) {
        FloatingApplication.getInstance().showToast(s);
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register in initVariables, and cancelling stops the
        // self-restarting prefetch timer.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void setOtherLoginListener(OnOtherLoginListener otherLoginListener) {
        this.otherLoginListener = otherLoginListener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Sends one analytics event each time the screen's views are initialised.
     */
    private void pushLoginLookOver(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("login_look_over_number", "浏览次数");
        MobclickAgent.onEventObject(this, "login_look_over_number", map);
    }

    /**
     * Values 1, 2 and 3 map to the three labels; any other value sends the event with an empty
     * map.
     */
    private void pushLoginMode(int type){
        HashMap<String, Object> map = new HashMap<>();
        if (type==1){
            map.put("login_mode", "微信登录");
        }else if (type==2) {
            map.put("login_mode", "QQ登录");
        }else if (type==3){
            map.put("login_mode", "手机登录");
        }
        MobclickAgent.onEventObject(this, "login_mode", map);
    }

    /**
     * Does nothing on a normal launch. For any logout info it logs the local session out through
     * the view model. AUTH and KICK show a one-button notice, while BAN, BAN_DEVICE and LOGOUT
     * show the ban dialog; other types show none. Both dialogs are created once and reused.
     */
    private void showConfirmDialog() {
        if (mLogoutInfo == null) {
            return;
        }
        String type = mLogoutInfo.getType();
                mLoginViewModel.logout();
        if ("AUTH".equals(type) || "KICK".equals(type)) {
            if (commDialog == null) {
                commDialog = new CommDialog(this);
            }
            commDialog.showOneButtonDialog(getString(R.string.account_kick),
                    getString(R.string.sure), null, null);
        } else if ("BAN".equals(type) ||
                "BAN_DEVICE".equals(type) || "LOGOUT".equals(type)) {
            if (forbidDialog == null) {
                forbidDialog = new ForbidDialog(this);
            }
            forbidDialog.showForbidDialog(mLogoutInfo);
        }

        // Because of the early return, the invite code is loaded only when logout info was passed;
        // otherwise inviteRedpackCode stays null.
        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.IS_WEB_OPEN, false)) {
            inviteRedpackCode = AppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, "");
        }
    }

    /**
     * Opens the one-click flow. Token success and token error both count toward the daily quota
     * checked in initViews, and the new count is saved at once, so it survives restarts.
     */
    private void quickLogin(){
        CaptchaConfigurationUtils.QuickLogineGetToken(this, new QuickLoginTokenListener() {

            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                ++quickLoginNum;
                UserAppConfigSharedPreferences.setAppInfoInt(LoginActivity.this, AppConfigSharedPreferences.DAY_QUICK_LOGIN_NUM, quickLoginNum);
                quickLogin(accessCode, YDToken);
                // The helper's auth screen is closed after the credentials are forwarded.
                CaptchaConfigurationUtils.quitActivity(LoginActivity.this);
            }

            @Override
            public void onGetTokenError(String YDToken, String s) {
                ++quickLoginNum;
                UserAppConfigSharedPreferences.setAppInfoInt(LoginActivity.this, AppConfigSharedPreferences.DAY_QUICK_LOGIN_NUM, quickLoginNum);
                FloatingApplication.getInstance().showToast(s);

            }
        }, new OnOtherLoginListener() {
            @Override
            public void clickOtherLogin() {
                // Choosing another login from the one-click screen goes through setAgreement(3),
                // so the agreement check still applies.
                CaptchaConfigurationUtils.quitActivity(LoginActivity.this);
                setAgreement(3);
            }
         });
    }

    // 预取手机号：成功显示一键登录，失败显示手机号登录
    private void QuickGetToken() {
        // Both callbacks post through a view so their UI changes run on the main thread, and the
        // null checks skip them for unbound views; success also starts the 90-second re-prefetch
        // timer.
        CaptchaConfigurationUtils.QuickLoginGetPhone(this, new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String s, String s1) {
                if (llyNewLogin != null) {
                    llyNewLogin.postDelayed(() -> {
                        cancelDialog();
                        llyNewLogin.setVisibility(View.VISIBLE);
                        createTime();
                    }, 0L);
                }
            }

            @Override
            public void onGetMobileNumberError(String s, String s1) {
                if (llyPhone != null) {
                    llyPhone.postDelayed(() -> {
                        cancelDialog();
                        llyPhone.setVisibility(View.VISIBLE);
                    }, 0L);
                }
            }
        });
    }
}
