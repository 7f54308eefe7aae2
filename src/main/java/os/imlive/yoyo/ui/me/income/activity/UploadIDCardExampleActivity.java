/*
 * Shows the ID-card upload example screen, filling a text view with a formatted tip that includes
 * the stored customer-service WeChat value and handling back and agreement clicks.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.data.repository.CustomerInfoSharedPreferences;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;

public class UploadIDCardExampleActivity extends BaseActivity {

    @BindView(R.id.tv_wechat)
    public TextView tvWechat;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // upload_card_tip_5 is used as a format string whose placeholder receives the stored
        // WeChat value. This relies on initViews having already bound tvWechat.
        String text = String.format(this.getResources().getString(R.string.upload_card_tip_5),
                CustomerInfoSharedPreferences.getCustomerInfoWechat(this));
        tvWechat.setText(text);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_upload_card_example;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_img, R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.agreement_tv:
                // Unlike the upload screen, the agreement link here opens
                // UrlConfig.PRIVACY_POLICY.
                startActivity(WebViewActivity.newIntent(this, UrlConfig.PRIVACY_POLICY));
                break;
        }
    }
}
