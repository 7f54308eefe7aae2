package os.imlive.yoyo.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;

/**
 * 青少年模式: tells whether the mode is on and leads to the password screen that turns it on or off.
 */
public class YouthModeMainActivity extends BaseActivity {

    public TextView youthBtn;

    @Override
    public int getLayoutID() {
        return R.layout.activity_youth_mode_main;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        youthBtn = findViewById(R.id.youth_btn);
        youthBtn.setOnClickListener(v -> startActivity(new Intent(this, YouthSetPasswordActivity.class)
                .putExtra("youth", isYouth())));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        youthBtn.setText(isYouth() ? R.string.youth_close : R.string.youth_open);
    }

    private boolean isYouth() {
        return UserInfoSharedPreferences.getAppInfoBoolean(this, UserInfoSharedPreferences.IS_YOUTH, false);
    }
}
