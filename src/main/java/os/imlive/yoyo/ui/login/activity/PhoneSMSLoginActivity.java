/*
 * A login screen that signs in with a phone number and an SMS code. A captcha must pass before a
 * code is requested; a successful request starts a 60-second countdown on the send button. The
 * login button is enabled only while both fields hold text. A login request goes to
 * LoginViewModel, and the screen reacts to each state it publishes by showing a toast, opening the
 * main screen or opening profile completion. Country codes come back from
 * SelectCountryCodeActivity through onActivityResult, and the text of the country code view is
 * sent with every request.
 */
package os.imlive.yoyo.ui.login.activity;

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
import butterknife.OnClick;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.config.ActivityResultCode;
import os.imlive.yoyo.data.model.CountryCodeInfo;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.util.CaptchaConfigurationUtils;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.LoginViewModel;

public class PhoneSMSLoginActivity extends BaseActivity {

  @Override
  public int getLayoutID() {
    return R.layout.activity_phone_sms_login;
  }

  @Override
  public void loadData() {

  }

  @BindView(R.id.phone_et)
  public MyEditText phoneEt;

  @BindView(R.id.phone_sms_login_tv_country_code)
  public AppCompatTextView mCountryCodeTv;
  @BindView(R.id.phone_sms_login_edt_sms_code)
  public MyEditText mSMSCodeEdt;
  @BindView(R.id.phone_sms_login_tv_send_sms)
  public AppCompatTextView mSendSMSTv;
  @BindView(R.id.phone_sms_login_tv)
  public AppCompatTextView mLoginTv;

  /**
   * Created in initVariables and cancelled in onDestroy; started only after a successful SMS
   * request.
   */
  public CountDownTimer mTimer;
  public LoginViewModel mLoginViewModel;
  /**
   * Stays null unless the stored IS_WEB_OPEN flag is true; login sends an empty string in place of
   * null or empty.
   */
  public String inviteRedpackCode;

  @Override
  public void initVariables(@Nullable Bundle bundle) {
    // Runs 60000 ms, ticking every 1000 ms; onTick gets the milliseconds left, so 59400 becomes 59
    // seconds by integer division.
    mTimer = new CountDownTimer(60 * 1000, 1000) {
      @Override
      public void onTick(long l) {
        // Skips ticks that arrive after the bound views were cleared to null.
        if (mSendSMSTv == null) {
          return;
        }
        String getCodeStr = getResources().getString(R.string.sms_countdown);
        mSendSMSTv.setText(String.format(getCodeStr, l / 1000));
        // The button stays disabled for the whole countdown, so no second code can be requested.
        mSendSMSTv.setEnabled(false);
      }

      @Override
      public void onFinish() {
        if (mSendSMSTv == null) {
          return;
        }
        // Once the label is the resend text, the phone watcher may toggle the button again.
        mSendSMSTv.setText(R.string.resend);
        mSendSMSTv.setEnabled(true);
      }
    };

    // Scoped to this activity, so the same view model instance survives configuration changes.
    mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    mLoginViewModel.getLoginState().observe(this, loginState -> {
      // Every published state dismisses the progress dialog opened by login, whatever the outcome.
      cancelDialog();
      int state = loginState.getState();
      switch (state) {
        case 2:
          // State 2 shows the message carried by the state itself; states 3 and 4 show fixed
          // strings.
          FloatingApplication.getInstance().showToast(loginState.getMsg());
          break;

        case 3:
          FloatingApplication.getInstance().showToast(R.string.auth_failed);
          break;

        case 4:
          FloatingApplication.getInstance().showToast(R.string.auth_cancel);
          break;

        case 1:
          startActivity(MainActivity.newIntent(this));
          FloatingApplication.getInstance().addAlias();
          // Finishing removes this screen, so Back from the main screen does not come back here.
          finish();
          break;

        case 5:
          // new user: complete the profile first
          if (loginState.getLoginData() != null) {
            startActivity(FillInfoActivity.newIntent(this, loginState.getRegisterInfo(), loginState.getLoginData().getIMSettings(), loginState.getLoginData().getFullUser(), loginState.getLoginData().getToken()));
          } else {
            startActivity(FillInfoActivity.newIntent(this, loginState.getRegisterInfo()));
          }
          break;
      }
    });
  }

  @Override
  public void initViews() {
    mSMSCodeEdt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Typing in the code field shows its own drawable and hides the phone field's, so only one
        // field shows it at a time.
        mSMSCodeEdt.setEditTextDrawable();
        phoneEt.setEditTextDrawableGone();
        setLoginBtnEnable();
      }
    });

    phoneEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        phoneEt.setEditTextDrawable();
        mSMSCodeEdt.setEditTextDrawableGone();
        setLoginBtnEnable();
        String sendStr = mSendSMSTv.getText().toString().trim();
        // The label is checked so that typing during the countdown, when the label shows seconds,
        // cannot re-enable the button early.
        if (sendStr.equals(getString(R.string.resend)) || sendStr.equals(getString(R.string.send_verification_code))) {
          mSendSMSTv.setEnabled(phoneEt.length() > 0);
        }

      }
    });

    // The flag picks which field's focus decides that field's drawable.
    phoneEt.setOnFocusChangeListener(getOnFocusListener(true));
    mSMSCodeEdt.setOnFocusChangeListener(getOnFocusListener(false));
    // 弹起软键盘
    SoftInputUtil.show(this, phoneEt);


    // When the flag is false or absent, inviteRedpackCode keeps its earlier value.
    boolean transferWebOpen = AppConfigSharedPreferences.getAppInfoBoolean(
            this, AppConfigSharedPreferences.IS_WEB_OPEN, false);
    if (transferWebOpen) {
      String transferWebOpenMsg = AppConfigSharedPreferences.getAppInfoString(
              this, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, "");
      inviteRedpackCode = transferWebOpenMsg;
    }
  }

  private View.OnFocusChangeListener getOnFocusListener(boolean isPhoneNumber) {
    // The focus argument is ignored; the chosen field's hasFocus is read again instead.
    return (view, b) -> {
      if (isPhoneNumber) {
        if (phoneEt.hasFocus()) {
          phoneEt.setEditTextDrawable();
        } else {
          phoneEt.setEditTextDrawableGone();
        }
      } else {
        if (mSMSCodeEdt.hasFocus()) {
          mSMSCodeEdt.setEditTextDrawable();
        } else {
          mSMSCodeEdt.setEditTextDrawableGone();
        }
      }
    };
  }

  private void setLoginBtnEnable() {
    // Both fields must be non-empty; for example, a phone number with an empty code leaves login
    // disabled.
    mLoginTv.setEnabled(
        mSMSCodeEdt.length() > 0
            && phoneEt.length() > 0);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed results change nothing, including the country code shown.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == ActivityResultCode.SELECT_COUNTRY_REQUEST) {
      CountryCodeInfo countryCodeInfo = (CountryCodeInfo) data.getExtras()
          .get("country");
      // Shown with a leading plus; this text is later trimmed and sent as the country code.
      mCountryCodeTv.setText("+" + countryCodeInfo.getCountryCode());
    }
  }

  /**
   * These five ids must match the click targets wired in the view binding, or clicks never reach
   * this method.
   */
  @OnClick({R.id.phone_sms_login_tv_country_code, R.id.phone_sms_login_tv_send_sms, R.id.phone_sms_login_tv,
      R.id.phone_sms_login_iv_back, R.id.parent_ll})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.phone_sms_login_tv_country_code:
        Intent intent = new Intent(this, SelectCountryCodeActivity.class);
        // 选择国家
        startActivityForResult(intent, ActivityResultCode.SELECT_COUNTRY_REQUEST);
        break;
      case R.id.phone_sms_login_tv_send_sms:
        // The analytics event is recorded on every tap, even if the captcha is later closed or
        // fails.
        pushClickGetSms();
        CaptchaConfigurationUtils.CaptchaConfiguration(this, new CaptchaListener() {
          @Override
          public void onValidate(String result, final String validate, String message) {
            // An empty validate token means the captcha did not pass, so no SMS is requested.
            if (TextUtils.isEmpty(validate)){
              return;
            }
            // The field can be null once bindings were cleared, and it is also the view used for
            // posting.
            if (mSMSCodeEdt == null){
              return;
            }
            // Posting with zero delay runs sms on the UI thread after this callback returns.
            mSMSCodeEdt.postDelayed(new Runnable() {
              @Override
              public void run() {
                sms(validate);
              }
            }, 0);
          }

          @Override
          public void onClose(Captcha.CloseType closeType) {

          }

          @Override
          public void onError(int code, String message) {

          }

          @Override
          public void onReady() {

          }
        });
        break;
      case R.id.phone_sms_login_tv:
        // The event is logged before login starts, so it counts taps, not successful logins.
        pushClickPhoneLogin();
        login();
        break;

      case R.id.phone_sms_login_iv_back:
        SoftInputUtil.hide(this, phoneEt);
        finish();
        break;


      case R.id.parent_ll:
        SoftInputUtil.hide(this, phoneEt);
        break;

      default:
        break;
    }
  }

  private void login() {
    // The dialog opened here is dismissed by the login state observer.
    showDialog();
    String smsCode = mSMSCodeEdt.getText().toString().trim();
    mLoginViewModel.smsLogin(this, mCountryCodeTv.getText().toString().trim(),
        phoneEt.getText().toString().trim(),
        smsCode, TextUtils.isEmpty(inviteRedpackCode) ? "" : inviteRedpackCode);
  }

  private void sms(String geetestValidate) {
    // Each call observes a newly returned LiveData; success starts the countdown, and failure
    // leaves the button as it was and shows the server message.
    mLoginViewModel.sms(mCountryCodeTv.getText().toString().trim(), phoneEt.getText().toString().trim(),
        geetestValidate).observe(this, response -> {
      if (response.succeed()) {
        cancelDialog();
        mTimer.start();
      } else {
        cancelDialog();
        FloatingApplication.getInstance().showToast(response.getMsg());
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling stops ticks once the screen is gone; the captcha singleton is also released.
    mTimer.cancel();
    Captcha.getInstance().destroy();
  }
  private void pushClickPhoneLogin() {
    // The event name doubles as the map key, with one label value per event.
    HashMap<String, Object> map = new HashMap<>();
    map.put("click_phone_login_number", "登录次数");
    MobclickAgent.onEventObject(this, "click_phone_login_number", map);
  }

  private void pushClickGetSms() {
    // Sent each time the send button is tapped, before the captcha shows.
    HashMap<String, Object> map = new HashMap<>();
    map.put("phone_login_get_sms_number", "获取验证码次数");
    MobclickAgent.onEventObject(this, "phone_login_get_sms_number", map);
  }
}
