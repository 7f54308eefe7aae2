/*
 * Binds a phone number to the account in two steps. First the user passes a captcha and requests
 * an SMS code. Then the user submits the number, the displayed country code and the code.
 * initVariables creates the view model and a 60-second timer that locks the send button while it
 * runs. The text watchers enable the confirm and send buttons only for non-empty input and move
 * the edit icon to the field being typed in. A successful update saves the phone, the country code
 * and the bound flag, then closes the screen.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.config.ActivityResultCode;
import os.imlive.yoyo.data.model.CountryCodeInfo;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.login.activity.SelectCountryCodeActivity;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.util.CaptchaConfigurationUtils;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.UserViewModel;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.country_code_tv)
    public AppCompatTextView countryCodeTv;
    @BindView(R.id.phone_et)
    public MyEditText phoneEt;
    @BindView(R.id.send_phone_sms_tv)
    public AppCompatTextView sendPhoneSmsTv;
    @BindView(R.id.sms_code_et)
    public MyEditText smsCodeEt;

    @BindView(R.id.sure_btn)
    public AppCompatTextView sureBtn;

    /**
     * Obtained through ViewModelProvider in initVariables, so it is scoped to this activity.
     */
    public UserViewModel userViewModel;
    /**
     * Started only after a successful SMS request; cancelled in onDestroy.
     */
    public CountDownTimer mTimer;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The timer runs 60000 ms in total and ticks every 1000 ms. Each tick writes the whole
        // seconds left into the sms_countdown format, so 45000 ms left formats as 45. onFinish
        // restores the resend label and re-enables the button.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick from touching the button after the field has been
                // cleared.
                if (sendPhoneSmsTv == null) {
                    return;
                }
                String message = getResources().getString(R.string.sms_countdown);
                sendPhoneSmsTv.setText(String.format(
                        message, millisUntilFinished / 1000));
                // The first tick locks the button, and later ticks keep it locked until onFinish.
                sendPhoneSmsTv.setEnabled(false);
            }

            @Override
            public void onFinish() {
                if (sendPhoneSmsTv == null) {
                    return;
                }
                // The resend label is one of the two texts the phone watcher treats as idle, so
                // the button follows the phone field again from here.
                sendPhoneSmsTv.setText(R.string.resend);
                sendPhoneSmsTv.setEnabled(true);
            }
        };

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Typing a code shows the code field's icon, hides the phone field's icon and re-checks
        // the confirm button.
        smsCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                smsCodeEt.setEditTextDrawable();
                phoneEt.setEditTextDrawableGone();

                setBtnEnable();
            }
        });

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneEt.setEditTextDrawable();
                smsCodeEt.setEditTextDrawableGone();

                setBtnEnable();

                // The send button follows whether the phone field is empty only while it shows an
                // idle text, either resend or send_verification_code. During a countdown the label
                // is the seconds text, so typing cannot re-enable it early. For example, if the
                // label reads resend and the phone field is cleared, the button is disabled.
                String willText = sendPhoneSmsTv.getText().toString().trim();
                if (willText.equals(getString(R.string.resend)) || willText.equals(getString(R.string.send_verification_code))) {
                    sendPhoneSmsTv.setEnabled(phoneEt.length() > 0);
                }
            }
        });

        phoneEt.setOnFocusChangeListener(getOnFocusListener(true));
        smsCodeEt.setOnFocusChangeListener(getOnFocusListener(false));
        // Opens the keyboard on the phone field when the screen starts.
        SoftInputUtil.show(this, phoneEt);
    }

    /**
     * 焦点变化时切换对应输入框的图标
     */
    private View.OnFocusChangeListener getOnFocusListener(final boolean isPhone) {
        // The listener ignores hasFocus and reads the field's own focus, so each field shows its
        // icon only while it is focused.
        return (v, hasFocus) -> {
            if (isPhone) {
                if (!phoneEt.hasFocus()) {
                    phoneEt.setEditTextDrawableGone();
                } else {
                    phoneEt.setEditTextDrawable();
                }

            } else {
                if (!smsCodeEt.hasFocus()) {
                    smsCodeEt.setEditTextDrawableGone();

                } else {
                    smsCodeEt.setEditTextDrawable();
                }
            }
        };
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as backing out of the picker, leaves the country code
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ActivityResultCode.SELECT_COUNTRY_REQUEST) {
            Bundle bundle = data.getExtras();
            // Expects a CountryCodeInfo in the "country" extra. It is shown with a leading plus,
            // so code 86 displays as "+86", and that text is what sms and bindPone send.
            CountryCodeInfo countryCodeInfo = (CountryCodeInfo) bundle.get("country");
            countryCodeTv.setText("+" + countryCodeInfo.getCountryCode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除倒计时
        mTimer.cancel();
    }

    @OnClick({R.id.country_code_tv, R.id.send_phone_sms_tv, R.id.sure_btn, R.id.back_img, R.id.parent_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.country_code_tv:
                // The picked country comes back in onActivityResult under the same request code.
                startActivityForResult(new Intent(this, SelectCountryCodeActivity.class), ActivityResultCode.SELECT_COUNTRY_REQUEST);
                break;
            case R.id.parent_ll:
                // Tapping the background hides the keyboard.
                SoftInputUtil.hide(this, phoneEt);
                break;
            case R.id.send_phone_sms_tv:
                // The SMS request is sent only after the captcha returns a non-empty validate
                // token. An error, a close or an empty token sends nothing.
                CaptchaConfigurationUtils.CaptchaConfiguration(this, new CaptchaListener() {

                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onValidate(String result, final String validate, String message) {
                        if (!TextUtils.isEmpty(validate)) {
                            if (phoneEt != null) {
                                // Posting with a 0 delay runs sms on the UI thread's queue through
                                // the view, after this callback has returned.
                                phoneEt.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sms(validate);
                                    }
                                }, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {

                    }
                });

                break;
            case R.id.sure_btn:
                bindPone();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    private void setBtnEnable() {
        // Confirm is enabled only while both fields hold at least one character; their contents
        // are not checked otherwise.
        sureBtn.setEnabled(smsCodeEt.length() > 0 && phoneEt.length() > 0);
    }

    /**
     * 绑定手机号
     */
    private void bindPone() {
        // The progress dialog stays up until the result first arrives, where cancelDialog closes
        // it.
        showDialogWith(R.string.operation_ing);

        // All three values are read at click time and trimmed. The country code is the displayed
        // text, including the "+".
        final String phone = phoneEt.getText().toString().trim();
        final String countryCode = countryCodeTv.getText().toString().trim();
        final String code = smsCodeEt.getText().toString().trim();
        // On success, the three keys that AccountSafeActivity reads in onResume are written before
        // finish, so the previous screen shows the bound state. On failure the message is shown
        // and the screen stays open for another try.
        userViewModel.updateNumber(countryCode, phone, code).observe(this, data -> {
            cancelDialog();
            FloatingApplication.getInstance().showToast(data.getMsg());
            if (data.succeed()) {

                UserInfoSharedPreferences.setAppInfoString(BindPhoneActivity.this, UserInfoSharedPreferences.PHONE, phone);
                UserInfoSharedPreferences.setAppInfoString(BindPhoneActivity.this, UserInfoSharedPreferences.COUNTRY_CODE, countryCode);
                UserInfoSharedPreferences.setAppInfoBoolean(BindPhoneActivity.this, UserInfoSharedPreferences.BIND_PHONE, true);
                finish();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sms(String validate) {
        final String phone = phoneEt.getText().toString().trim();
        final String countryCode = countryCodeTv.getText().toString().trim();
        // Success starts the 60-second lock. Failure shows the returned message and leaves the
        // button as it was, so the user can retry.
        userViewModel.sms(countryCode, phone, validate).observe(this, data -> {
            cancelDialog();
            if (data.succeed()) {
                mTimer.start();
            } else {
                FloatingApplication.getInstance().showToast(data.getMsg());
            }
        });
    }

}
