/*
 * Walks the user through a logout request in steps shown as three panels. next_tv hides contentLl1
 * and shows contentLl2, and logout_tv sends the request through MiscViewModel. On success the
 * local session is cleared through LoginViewModel and the app returns to LoginActivity. A
 * S_LOGOUT_NOTICE code swaps contentLl2 for contentLl3, and any other failure shows the server's
 * message. loadData fills both message views with the same contact text.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.ResponseCode;
import os.imlive.yoyo.data.repository.CustomerInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.vm.LoginViewModel;
import os.imlive.yoyo.vm.MiscViewModel;

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.content_ll_1)
    public LinearLayout contentLl1;
    @BindView(R.id.content_ll_2)
    public LinearLayout contentLl2;
    @BindView(R.id.content_ll_3)
    public LinearLayout contentLl3;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    public MiscViewModel miscViewModel;
    public LoginViewModel loginViewModel;
    @BindView(R.id.tv_end_msg)
    public TextView tvEndMsg;

    @Override
    public void initVariables(@Nullable Bundle bundle) {
        miscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void loadData() {
        String format = getResources().getString(R.string.logout_contact);
        String wechat = CustomerInfoSharedPreferences.getCustomerInfoWechat(this);
        String email = CustomerInfoSharedPreferences.getCustomerInfoEmail(this);
        // The format receives the email first and the other stored contact value second, so the
        // placeholders in logout_contact must follow that order. The same text goes to both tvMsg
        // and tvEndMsg.
        String msg = String.format(format, email, wechat);
        tvMsg.setText(msg);
        tvEndMsg.setText(msg);
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_logout;
    }

    @OnClick({R.id.back_img, R.id.next_tv, R.id.logout_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon and the cancel button both just close the screen.
            case R.id.back_img:
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.next_tv:
                contentLl1.setVisibility(View.GONE);
                contentLl2.setVisibility(View.VISIBLE);
                break;
            case R.id.logout_tv:
                logOut();
                break;
        }
    }

    private void logOut() {
        showDialogWith(R.string.operation_ing);
        // The progress dialog is closed before any branch runs.
        miscViewModel.logout().observe(this, response -> {
            cancelDialog();
            if (response.succeed()) {
                // Local login state is cleared only when the server accepted the request, and
                // before LoginActivity is started and this screen finishes.
                loginViewModel.logout();
                startActivity(LoginActivity.newIntent(this));
                finish();
            } else {
                if (response.getCode() == ResponseCode.S_LOGOUT_NOTICE) {
                    contentLl3.setVisibility(View.VISIBLE);
                    contentLl2.setVisibility(View.GONE);
                } else {
                    FloatingApplication.getInstance().showToast(response.getMsg());
                }
            }
        });
    }
}
