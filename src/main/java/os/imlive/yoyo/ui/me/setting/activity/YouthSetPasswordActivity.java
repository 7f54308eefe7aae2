package os.imlive.yoyo.ui.me.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.MiscViewModel;

/**
 * Youth mode password: with the "youth" extra the mode is on and the password turns it off;
 * without it a password is set twice and the mode is turned on.
 */
public class YouthSetPasswordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;
    @BindView(R.id.title_ext_tv)
    public AppCompatTextView titleExtTv;
    @BindView(R.id.password_tip_tv)
    public AppCompatTextView passwordTipTv;
    @BindView(R.id.input_et)
    public EditText inputEt;
    @BindView(R.id.input_tv1)
    public TextView inputTv1;
    @BindView(R.id.input_tv2)
    public TextView inputTv2;
    @BindView(R.id.input_tv3)
    public TextView inputTv3;
    @BindView(R.id.input_tv4)
    public TextView inputTv4;
    @BindView(R.id.tip_tv)
    public TextView tipTv;

    public boolean youth;
    /** The first entry while setting a password; null until it is given. */
    public String firstPassword;
    public MiscViewModel miscViewModel;

    @Override
    public int getLayoutID() {
        return R.layout.activity_youth_set_password;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        youth = getIntent().getBooleanExtra("youth", false);
        miscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
    }

    @Override
    public void initViews() {
        titleTv.setText(R.string.setting_youth_mode);
        titleExtTv.setText(youth ? R.string.youth_close : R.string.youth_open);
        passwordTipTv.setText(R.string.youth_input_password);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView[] boxes = {inputTv1, inputTv2, inputTv3, inputTv4};
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (s.length() == 4) {
                    onPasswordInput(s.toString());
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    private void onPasswordInput(String password) {
        inputEt.setText("");
        if (youth) {
            setYouthMode(password, 0);
        } else if (firstPassword == null) {
            firstPassword = password;
            tipTv.setText("");
            passwordTipTv.setText(R.string.youth_input_again);
        } else if (firstPassword.equals(password)) {
            setYouthMode(password, 1);
        } else {
            firstPassword = null;
            tipTv.setText(R.string.youth_password_differ);
            passwordTipTv.setText(R.string.youth_input_password);
        }
    }

    private void setYouthMode(String password, int value) {
        showDialog();
        miscViewModel.setYouthMode(password, value).observe(this, response -> {
            cancelDialog();
            if (response.succeed()) {
                UserInfoSharedPreferences.setAppInfoBoolean(this, UserInfoSharedPreferences.IS_YOUTH, value == 1);
                SoftInputUtil.hide(this, inputEt);
                finish();
            } else {
                firstPassword = null;
                passwordTipTv.setText(R.string.youth_input_password);
                tipTv.setText(response.getMsg());
            }
        });
    }

    @OnClick({R.id.back_img, R.id.content_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.content_ll:
                SoftInputUtil.show(this, inputEt);
                break;
        }
    }
}
