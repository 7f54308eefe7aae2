/*
 * Runs the cold-start sequence. It drops a duplicate launch, stops when SignCheck fails, and
 * stores invite codes taken from a deep link, the install referrer or the clipboard in
 * AppConfigSharedPreferences. It shows the agreement dialogs until the user accepts; accepting
 * runs the app-wide init and a permission request. When the result for request code 1304 grants
 * everything, init() waits one second and checks the login with any red-packet code, then opens
 * MainActivity on success or LoginActivity otherwise.
 */
package os.imlive.yoyo.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import installsdk.referrer.api.model.InstallReferrer;
import installsdk.referrer.api.model.InstallCallback;
import referrersdk.client.fetch.ReferrerFetcher;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.CustomerInfoSharedPreferences;
import os.imlive.yoyo.secure.SignCheck;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.ui.widget.dialog.AgreementDialog;
import os.imlive.yoyo.ui.widget.dialog.AgreementExtDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.ClipboardUtil;
import os.imlive.yoyo.util.PermissionUtils;
import os.imlive.yoyo.util.StringUtils;
import os.imlive.yoyo.vm.LoginViewModel;

public class SplashActivity extends BaseActivity {
    /**
     * Request code expected back in onRequestPermissionsResult; results that carry other codes are
     * ignored.
     */
    private static final int REQUEST_PERMISSION = 1304;

    @BindView(R.id.splash_layout)
    public LinearLayoutCompat mSplashLayout;

    public AgreementDialog agreementDialog;
    public AgreementExtDialog agreementExtDialog;
    public CommDialog commDialog;
    public LoginViewModel mLoginViewModel;

    public SplashActivity() {
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // When the app already has a task, a relaunch that brought the task to front, or a
        // launcher MAIN intent, just finishes and leaves the existing screens in place. Because &&
        // binds tighter than ||, the flag alone is enough. mLoginViewModel then stays null, which
        // init() checks for.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 || intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();//finish掉该Activity
                return;
            }
        }
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void setStatusBar(int color, boolean fontColor) {
    }

    @Override
    public void initViews() {
        // If the check fails, only its tips are shown and setup stops here: no agreement dialog,
        // permission request or login check follows.
        SignCheck signCheck = new SignCheck(this, "18:9A:9A:F8:20:92:FB:BE:4E:EE:2A:5D:99:B0:9A:50:FC:1B:5B:C6");
        if (!signCheck.check()) {
            signCheck.showCheckErrorTips();
            return;
        }

        // IS_WEB_OPEN is cleared on every launch, so a red-packet code counts only when this
        // launch's deep link or referrer result sets it again. GET_DATA is not cleared, so a
        // stored invite code persists across launches.
        AppConfigSharedPreferences.setAppInfoBoolean(this, AppConfigSharedPreferences.IS_WEB_OPEN, false);
        Intent intent = getIntent();
        String action = intent.getAction();

        // A VIEW intent carries codes in its query. For example, ?inviteCode=ABC stores ABC and
        // sets GET_DATA, while empty parameters change nothing.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String inviteRedpackCode = uri.getQueryParameter("inviteRedpackCode");
                String inviteCode = uri.getQueryParameter("inviteCode");

                if (!TextUtils.isEmpty(inviteRedpackCode)) {
                    AppConfigSharedPreferences.setAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, inviteRedpackCode);
                    AppConfigSharedPreferences.setAppInfoBoolean(this, AppConfigSharedPreferences.IS_WEB_OPEN, true);
                }
                if (!TextUtils.isEmpty(inviteCode)) {
                    AppConfigSharedPreferences.setAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, inviteCode);
                    AppConfigSharedPreferences.setAppInfoBoolean(this, AppConfigSharedPreferences.GET_DATA, true);
                }
            }
        }

        // After the reset above, this is true only if this launch's deep link supplied a
        // red-packet code.
        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.IS_WEB_OPEN, false)) {
            inviteRedpackCode = AppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, "");
        } else {
            // The referrer arrives asynchronously. A code found there reaches the field only if
            // the callback runs before the delayed login check in init() reads it. channelName is
            // written whatever StringUtils.getValue returns.
            ReferrerFetcher.fetchInstallReferrer(new InstallCallback() {
                @Override
                public void onInstall(InstallReferrer referrer) {
                    String str = referrer.params;
                    String value = StringUtils.getValue(str, "inviteRedpackCode");
                    String channelName = StringUtils.getValue(str, "channelName");
                    if (!TextUtils.isEmpty(value)) {
                        inviteRedpackCode = value;
                        AppConfigSharedPreferences.setAppInfoString(SplashActivity.this, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, inviteRedpackCode);
                        AppConfigSharedPreferences.setAppInfoBoolean(SplashActivity.this, AppConfigSharedPreferences.IS_WEB_OPEN, true);
                    }
                    AppConfigSharedPreferences.setAppInfoString(SplashActivity.this, AppConfigSharedPreferences.CHANNEL_NAME, channelName);
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }

        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.GET_DATA, false)) {
            inviteCode = AppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, "");
        } else {
            // A second referrer query, for the plain invite code. Unlike the branch above it
            // writes only preferences, not the inviteCode field, and it also writes channelName.
            ReferrerFetcher.fetchInstallReferrer(new InstallCallback() {
                @Override
                public void onInstall(InstallReferrer referrer) {
                    String str = referrer.params;
                    String value = StringUtils.getValue(str, "inviteCode");
                    String channelName = StringUtils.getValue(str, "channelName");

                    if (!TextUtils.isEmpty(value)) {
                        AppConfigSharedPreferences.setAppInfoString(SplashActivity.this, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, value);
                        AppConfigSharedPreferences.setAppInfoBoolean(SplashActivity.this, AppConfigSharedPreferences.GET_DATA, true);
                    }
                    AppConfigSharedPreferences.setAppInfoString(SplashActivity.this, AppConfigSharedPreferences.CHANNEL_NAME, channelName);
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }

        // SHOW_AGREEMENT defaults to true and becomes false only in an accept handler, so the
        // dialog returns on each launch until accepted. Accepting also requests permissions and
        // initialises the application, while declining opens the second dialog.
        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.SHOW_AGREEMENT, true)) {
            agreementDialog = new AgreementDialog(this, v -> {
                AppConfigSharedPreferences.setAppInfoBoolean(SplashActivity.this, AppConfigSharedPreferences.SHOW_AGREEMENT, false);
                agreementDialog.dismiss();
                PermissionUtils.checkEnterAppPermission(this);
                FloatingApplication.getInstance().init();
            }, v -> {
                agreementDialog.dismiss();
                showExtAgreementDialog();
            });
            agreementDialog.showDialogComm();
        } else {
            PermissionUtils.checkEnterAppPermission(this);
            FloatingApplication.getInstance().init();
        }
    }

    /**
     * Second dialog after a decline. Accepting behaves like the first dialog's accept, and
     * declining finishes the splash.
     */
    private void showExtAgreementDialog() {
        agreementExtDialog = new AgreementExtDialog(SplashActivity.this,
                v -> {
                    AppConfigSharedPreferences.setAppInfoBoolean(SplashActivity.this, AppConfigSharedPreferences.SHOW_AGREEMENT, false);
                    agreementExtDialog.dismiss();
                    PermissionUtils.checkEnterAppPermission(this);
                    FloatingApplication.getInstance().init();
                }, v -> {
            agreementExtDialog.dismiss();
            finish();
        });
        agreementExtDialog.showDialogComm();
    }

    /**
     * Guards init() so that a repeated permission result cannot start a second login check.
     */
    public boolean init;
    public String inviteCode;
    /**
     * Red-packet code sent to checkLogin; null or empty is sent as an empty string.
     */
    public String inviteRedpackCode;

    private void init() {
        if (init) {
            return;
        }
        init = true;
        String clipContent = ClipboardUtil.getClipContent(SplashActivity.this);
        // Clipboard text such as prettyInviteCode=ABC stores ABC as the invite code and sets
        // GET_DATA, replacing any earlier stored code.
        if (clipContent.startsWith("prettyInviteCode=")) {
            clipContent = clipContent.replace("prettyInviteCode=", "");
            AppConfigSharedPreferences.setAppInfoString(SplashActivity.this, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, clipContent);
            AppConfigSharedPreferences.setAppInfoBoolean(SplashActivity.this, AppConfigSharedPreferences.GET_DATA, true);
        }

        if (mLoginViewModel == null) {
            return;
        }
        // Customer info is saved only on a successful response, and the observer is tied to this
        // activity's lifecycle.
        mLoginViewModel.customer().observe(this, response -> {
            if (response.succeed()) {
                CustomerInfoSharedPreferences.setCustomerInfo(response.getData());
            }
        });
        // The login check starts 1000 ms later, so a referrer callback that lands within that time
        // can still supply inviteRedpackCode. On failure, a toast appears only if a user is
        // already in memory, and the session is logged out before LoginActivity opens. Both
        // outcomes finish the splash.
        new Handler().postDelayed(() -> mLoginViewModel.checkLogin(TextUtils.isEmpty(inviteRedpackCode) ? "" : inviteRedpackCode).observe(SplashActivity.this, info -> {
            if (info.succeed()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            } else {
                if (UserManager.getInstance().getUser() != null) {
                    FloatingApplication.getInstance().showToast(info.getMsg());
                }
                mLoginViewModel.logout();
                startActivity(LoginActivity.newIntent(this));
                finish();
            }
        }), 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        boolean granted = true;
        // Any denied entry blocks init(). An empty result array, as for an interrupted request,
        // leaves granted true and proceeds.
        if (requestCode == REQUEST_PERMISSION) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                }
            }
            if (granted) {
                init();
            } else {
                // The dialog is built once and reused on later denials. One handler asks for the
                // permissions again; the other opens LoginActivity and finishes the splash without
                // running init().
                if (commDialog == null) {
                    commDialog = new CommDialog(SplashActivity.this);
                }
                commDialog.showDialogCommClose(v2 -> {
                    PermissionUtils.checkEnterAppPermission(this);
                    commDialog.dismiss();
                }, "未授权存储权限，将无法更换头像、封面，显示部分图标，为保障使用体验可重新授权设置存储权限", v1 -> {
                    startActivity(LoginActivity.newIntent(this));
                    commDialog.dismiss();
                    finish();
                }, "拒绝", "授权", "提示");
            }
        }
    }
}
