package os.imlive.yoyo.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.UserAppConfigSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.ui.widget.SlideSwitch;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.CacheUtil;
import os.imlive.yoyo.vm.LoginViewModel;

/**
 * 设置: entries to the account, privacy, blacklist, youth mode, feedback, about and account
 * cancel screens, the two notice switches, cache clearing and sign-out.
 */
public class SettingActivity extends BaseActivity {

    public TextView cacheSizeTv;
    public CommDialog commDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        cacheSizeTv = findViewById(R.id.cache_size_tv);
        for (int id : new int[]{R.id.back_img, R.id.account_safe_tv, R.id.privacy_tv, R.id.blacklist_tv, R.id.youth_mode_tv,
                R.id.clear_cache_ll, R.id.feedback_tv, R.id.about_tv, R.id.logout_account_tv, R.id.sign_out_tv}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        // Both switches are read by the notifiers from the per-user preferences file, on by default.
        initNoticeSwitch(R.id.message_notice_switch, UserAppConfigSharedPreferences.MESSAGE_NOTICE);
        initNoticeSwitch(R.id.private_notice_switch, AppConfigSharedPreferences.PRIVATE_NOTICE);
    }

    private void initNoticeSwitch(int id, String key) {
        SlideSwitch slideSwitch = findViewById(id);
        slideSwitch.setState(UserAppConfigSharedPreferences.getAppInfoBoolean(this, key, true));
        slideSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                UserAppConfigSharedPreferences.setAppInfoBoolean(SettingActivity.this, key, true);
            }

            @Override
            public void close() {
                UserAppConfigSharedPreferences.setAppInfoBoolean(SettingActivity.this, key, false);
            }
        });
    }

    @Override
    public void loadData() {
        cacheSizeTv.setText(CacheUtil.getCacheSize(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.account_safe_tv:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.privacy_tv:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.blacklist_tv:
                startActivity(new Intent(this, BlacklistActivity.class));
                break;
            case R.id.youth_mode_tv:
                startActivity(new Intent(this, YouthModeMainActivity.class));
                break;
            case R.id.clear_cache_ll:
                CacheUtil.clearCache(this);
                loadData();
                break;
            case R.id.feedback_tv:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.about_tv:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.logout_account_tv:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.sign_out_tv:
                if (commDialog == null) {
                    commDialog = new CommDialog(this);
                }
                commDialog.showDialogComm(v -> {
                    commDialog.dismiss();
                    new ViewModelProvider(this).get(LoginViewModel.class).logout();
                    startActivity(LoginActivity.newIntent(this));
                    FloatingApplication.getInstance().removeAllActivity(this);
                }, R.string.sign_out_tip, null, R.string.cancel, R.string.sure, R.string.remind);
                break;
        }
    }
}
