/*
 * Shows the app's about screen. initViews binds the views and builds the version line, and
 * loadData chooses the company line from the channel metadata. Clicks on the back arrow and on the
 * agreement, privacy and contact rows all reach onViewClicked, which either closes the screen or
 * opens a WebViewActivity.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.util.DateUtil;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.config.AppConfig;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.util.AppUtil;

public class AboutActivity extends BaseActivity {

    /**
     * Company and licence line; in the shown code only loadData writes it.
     */
    @BindView(R.id.tv_company)
    public AppCompatTextView tvCompany;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_about;
    }

    @BindView(R.id.version_tv)
    public AppCompatTextView versionTv;

    @Override
    public void initViews() {
        // Binding has to come first: versionTv and tvCompany stay null until it runs, and setText
        // below would throw without it.
        ButterKnife.bind(this);
        // The version text is the version name, then " build", then the current date in the
        // pattern "yyyy-MM-dd", then the literal "(2)".
        versionTv.setText(AppUtil.getVersionName(this)
                + " build"
                + DateUtil.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                + "(2)");
    }

    @Override
    public void loadData() {
        // Only a channel value exactly equal to "yoyo_hw" selects the first line, and any other
        // value selects the second. Because the literal is the receiver, a null from getMeta gives
        // false here rather than throwing.
        if ("yoyo_hw".equals(AppUtil.getMeta(FloatingApplication.getInstance(), AppConfig.UMENG_CHANNEL))) {
            tvCompany.setText("示例企业甲  粤网文[2018] 0000-000号");
        } else {
            tvCompany.setText("示例企业乙  粤网文[2017]0000-0000号");
        }
    }

    @OnClick({R.id.back_img, R.id.user_service_tv, R.id.contact_us_tv, R.id.user_privacy_tv})
    public void onViewClicked(View view) {
        // Each case matches one id in the annotation above. Back closes the screen, and each text
        // row starts a WebViewActivity on its own address.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.user_service_tv:
                startActivity(WebViewActivity.newIntent(this, UrlConfig.USER_AGREEMENT));
                break;
            case R.id.user_privacy_tv:
                startActivity(WebViewActivity.newIntent(this, UrlConfig.PRIVACY_POLICY));
                break;
            case R.id.contact_us_tv:
                startActivity(WebViewActivity.newIntent(this, "https://m.app-help.example/contact.html"));
                break;
        }
    }
}
