/*
 * Lets a user complete real-name verification, which needs a verified phone number plus an
 * identity-card name and number. On every resume getData fetches IdentityInfo through AuthModel.
 * setContent then switches each section between editable inputs and masked read-only text,
 * depending on what the server already holds. The send-code button first runs a captcha; sms then
 * requests a code and starts a 60-second countdown that disables the button. Text watchers call
 * setButtonEnable so submit is enabled only when both sections are satisfied, and saveAuthInfo
 * sends the phone fields only when they are shown, then refreshes with getData.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.config.ActivityResultCode;
import os.imlive.yoyo.data.http.param.AuthSaveParam;
import os.imlive.yoyo.data.model.CountryCodeInfo;
import os.imlive.yoyo.data.model.IdentityInfo;
import os.imlive.yoyo.data.model.RealNameInfo;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.login.activity.SelectCountryCodeActivity;
import os.imlive.yoyo.util.CaptchaConfigurationUtils;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.AuthModel;

/**
 * 实名认证
 */

public class RealNameActivity extends BaseActivity{
    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.has_phone_ll)
    public LinearLayout hasPhoneLl;
    @BindView(R.id.country_code_tv)
    public TextView countryCodeTv;
    @BindView(R.id.phone_et)
    public EditText phoneEt;
    @BindView(R.id.send_sms_tv)
    public AppCompatTextView sendSmsTv;
    @BindView(R.id.sms_code_et)
    public EditText smsCodeEt;
    @BindView(R.id.has_not_phone_ll)
    public LinearLayout hasNotPhoneLl;
    @BindView(R.id.name_et)
    public EditText nameEt;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.user_id_et)
    public EditText userIdEt;
    @BindView(R.id.user_id_tv)
    public TextView userIdTv;
    @BindView(R.id.submit_tv)
    public AppCompatTextView submitTv;
    @BindView(R.id.content_ll)
    public LinearLayout contentLl;
    // 验证码计时器
    public CountDownTimer mTimer;
    public AuthModel authModel;
    /**
     * Set only from a successful fetch. setContent does nothing while it is null.
     */
    public RealNameInfo realNameInfo;
    public IdentityInfo identityInfo;

    @Override
    public int getLayoutID() {
        return R.layout.activity_real_name;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        try {
            // Runs for 60 000 ms with a tick every 1000 ms. A tick with 42 300 ms left shows 42,
            // because the integer division truncates.
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null checks stop a tick from touching sendSmsTv after that field has
                    // been cleared.
                    if (sendSmsTv == null) {
                        return;
                    }
                    String pattern = getString(R.string.sms_countdown);
                    sendSmsTv.setText(String.format(pattern, millisUntilFinished / 1000));
                    // Disabling on every tick keeps the button off for the whole countdown.
                    sendSmsTv.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    if (sendSmsTv == null) {
                        return;
                    }
                    // The resend label matters: the phone watcher only re-enables the button while
                    // its text equals resend or send_verification_code.
                    sendSmsTv.setText(R.string.resend);
                    sendSmsTv.setEnabled(true);
                }
            };
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        authModel = new ViewModelProvider(this).get(AuthModel.class);
    }

    @Override
    public void initViews() {
        //手机号
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //校验，更新按钮状态，
                setButtonEnable();
                //发送验证码按钮状态
                String sms = sendSmsTv.getText().toString().trim();
                // While the countdown text is shown this comparison fails, so typing a phone
                // number cannot re-enable the button early. Otherwise the button is enabled for
                // any non-empty number.
                if (sms.equals(getString(R.string.resend)) || sms.equals(getString(R.string.send_verification_code))) {
                    sendSmsTv.setEnabled(phoneEt.length() > 0);
                }
            }
        });
        //短信验证码
        smsCodeEt.addTextChangedListener(textWatcher);
        //身份证号，姓名
        nameEt.addTextChangedListener(textWatcher);
        // The shared textWatcher only re-runs setButtonEnable. The phone field has its own watcher
        // because it also drives the send button.
        userIdEt.addTextChangedListener(textWatcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. data is read only on RESULT_OK and must carry a
        // CountryCodeInfo under the key country.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ActivityResultCode.SELECT_COUNTRY_REQUEST:
                CountryCodeInfo info = (CountryCodeInfo) data.getExtras().get("country");
                // The text written here is later sent, trimmed, as the country code by sms and
                // saveAuthInfo.
                countryCodeTv.setText(ParamUtils.newBuilder("+").append(info.getCountryCode()).toString());
                break;
        }
    }

    private void getData(){
        // On success both fields are replaced from the reply and setContent redraws. A failed
        // fetch keeps the previous values and only shows the server message.
        authModel.fetchIdentityInfo().observe(this,identityInfoResponse -> {
            if (identityInfoResponse.succeed()) {
                identityInfo = identityInfoResponse.getData();
                realNameInfo = identityInfo.getRealNameInfo();
                setContent();
            }else{
                FloatingApplication.getInstance().showToast(identityInfoResponse.getMsg());
            }
        });
    }

    public TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setButtonEnable();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume also redraws the sections after returning from the country
        // picker.
        getData();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from calling back into this activity after it is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.country_code_tv:
                startActivityForResult(new Intent(this, SelectCountryCodeActivity.class),
                        ActivityResultCode.SELECT_COUNTRY_REQUEST);
                break;
            case R.id.send_sms_tv:
                // The code request waits for the captcha. sms runs only when onValidate gets a
                // non-empty validate token; the error, close and ready callbacks do nothing.
                CaptchaConfigurationUtils.CaptchaConfiguration(this, new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String message) {
                        if (!TextUtils.isEmpty(validate)){
                            if ( phoneTv != null){
                                // Posting with zero delay runs the request on a later pass of the
                                // main thread's queue, after the captcha callback returns. phoneTv
                                // serves only as a view to post on.
                                phoneTv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sms(validate);
                                    }
                                },0);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        //验证错误，参考返回码表说明。
                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {
                        //验证弹窗被关闭
                    }

                    @Override
                    public void onReady() {
                        //验证模块加载完毕
                    }
                });
                break;
            case R.id.submit_tv:
                saveAuthInfo();
                break;
            case R.id.content_ll:
                // Tapping the content background hides the soft keyboard.
                SoftInputUtil.hide(this,phoneEt);
                break;
        }
    }

    private void setContent(){
        // The section visibility chosen here is what setButtonEnable and saveAuthInfo later read,
        // so it decides both the submit rule and which fields are sent.
        if (realNameInfo == null){
            return;
        }
        contentLl.setVisibility(View.VISIBLE);
        // An empty number means there is no verified phone yet, so the phone and code inputs are
        // shown.
        if (TextUtils.isEmpty(realNameInfo.getNumber())){
            //展示获取短信验证码
            hasNotPhoneLl.setVisibility(View.VISIBLE);
            hasPhoneLl.setVisibility(View.GONE);
        }else{
            //展示手机号
            hasNotPhoneLl.setVisibility(View.GONE);
            hasPhoneLl.setVisibility(View.VISIBLE);
            phoneTv.setText(getExtContent(realNameInfo.getNumber(),0));
        }
        // The masked read-only text needs both card name and number. If either is missing, both
        // input fields return instead.
        if (!TextUtils.isEmpty(realNameInfo.getIdentityCardName()) && !TextUtils.isEmpty(realNameInfo.getIdentityCardNum())){
            // 展示实名信息
            userIdEt.setVisibility(View.GONE);
            userIdTv.setVisibility(View.VISIBLE);
            nameEt.setVisibility(View.GONE);
            nameTv.setVisibility(View.VISIBLE);
            userIdTv.setText(getExtContent(realNameInfo.getIdentityCardNum(),0));
            nameTv.setText(getExtContent(realNameInfo.getIdentityCardName(),1));
        }else{
            // 隐藏实名信息
            userIdEt.setVisibility(View.VISIBLE);
            userIdTv.setVisibility(View.GONE);
            nameEt.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.GONE);
        }
    }

    private void sms(String validate){
        authModel.sms(countryCodeTv.getText().toString().trim()
                ,phoneEt.getText().toString().trim(),validate).observe(this,response -> {
            if (response.succeed()) {
                cancelDialog();
                mTimer.start();
            }else{
                cancelDialog();
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    private void saveAuthInfo(){
        // The progress dialog opened here is closed in the reply callback on either outcome.
        showDialogWith(R.string.operation_ing);
        AuthSaveParam authSaveParam =new AuthSaveParam();
        // Phone, code and country code are sent only when the phone input section is showing.
        if (hasNotPhoneLl.getVisibility() == View.VISIBLE){
            authSaveParam.setPhoneNum(phoneEt.getText().toString().trim());
            authSaveParam.setSmsCode(smsCodeEt.getText().toString().trim());
            authSaveParam.setContryCode(countryCodeTv.getText().toString().trim());
        }
        // Card values the server already holds are resent as stored in realNameInfo, not as the
        // masked text on screen. Otherwise the typed values are used.
        if (!TextUtils.isEmpty(realNameInfo.getIdentityCardName()) && !TextUtils.isEmpty(realNameInfo.getIdentityCardNum())){
            authSaveParam.setCardNum(realNameInfo.getIdentityCardNum());
            authSaveParam.setCardName(realNameInfo.getIdentityCardName());
        }else{
            authSaveParam.setCardNum(userIdEt.getText().toString().trim());
            authSaveParam.setCardName(nameEt.getText().toString().trim());
        }
        authModel.saveIdentityInfo(authSaveParam).observe(this,response -> {
            cancelDialog();
            if (response.succeed()) {
                FloatingApplication.getInstance().showToast(response.getMsg());
                // A success fetches again, so setContent swaps the filled sections to masked text.
                getData();
            }else{
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Submit needs both halves: enable1 covers the phone and enable2 covers the identity card.
     */
    private void setButtonEnable(){
        boolean enable1 =false;
        boolean enable2 =false;
        //判断手机号是否显示
        if (hasPhoneLl.getVisibility() == View.VISIBLE){
            enable1 = true;
        }else{
            // phoneEnable is true when either the number or the code is empty, so enable1 is set
            // only when both are typed.
            boolean phoneEnable = TextUtils.isEmpty(phoneEt.getText().toString())
                    || TextUtils.isEmpty(smsCodeEt.getText().toString());
            if (!phoneEnable){
                enable1 = true;
            }
        }
        //判断身份信息是否显示
        if (userIdTv.getVisibility() == View.VISIBLE && nameTv.getVisibility() == View.VISIBLE){
            enable2 = true;
        }else{
            boolean idCardEnable = TextUtils.isEmpty(nameEt.getText().toString()) || TextUtils.isEmpty(userIdEt.getText().toString());
            if (!idCardEnable){
                enable2 = true;
            }
        }
        submitTv.setEnabled(enable1 && enable2);
    }

    /**
     * Masks text for display. Type 0 keeps the first character and the last two, so 13812345678
     * becomes 1***78. Any other type keeps only the last character, so Alice becomes *e. Empty or
     * null input gives an empty string.
     */
    public static String getExtContent(String str, int type) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer retuBuf = new StringBuffer();
        int length = str.length();
        if (type == 0) {
            retuBuf.append(str.charAt(0)).append("***").append(str.charAt(length - 2))
                    .append(str.charAt(length - 1));
        } else {
            retuBuf.append("*").append(str.charAt(length - 1));
        }
        return retuBuf.toString();
    }
}
