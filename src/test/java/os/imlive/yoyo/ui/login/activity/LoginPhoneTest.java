package os.imlive.yoyo.ui.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.config.ActivityResultCode;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.data.model.CountryCodeInfo;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.IMSettingsRepo;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.ui.widget.dialog.CommToast;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    /** The user solves the captcha that the send button opened. */
    static void solveCaptcha() throws Exception {
        Field f = Captcha.class.getDeclaredField("configuration");
        f.setAccessible(true);
        Object conf = f.get(Captcha.getInstance());
        Field l = conf.getClass().getDeclaredField("listener");
        l.setAccessible(true);
        ((CaptchaListener) l.get(conf)).onValidate(null, "validate", null);
    }

    static String toast() {
        CommToast t = FloatingApplication.getInstance().commToast;
        return t == null ? null : t.textView.getText().toString();
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static PhoneSMSLoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.ckView.setChecked(true);
        login.findViewById(R.id.login_tv_phone).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneSMSLoginActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(PhoneSMSLoginActivity.class, next).setup().get();
    }

    static PhoneSMSLoginActivity ask(PhoneSMSLoginActivity sms, String phone) throws Exception {
        sms.phoneEt.setText(phone);
        sms.mSendSMSTv.performClick();
        solveCaptcha();
        return sms;
    }

    static PhoneSMSLoginActivity smsScreen(String phone) throws Exception {
        return ask(open(), phone);
    }

    /** Signs a phone in through the screens; returns the screen once it has started the next one. */
    static PhoneSMSLoginActivity signIn(String phone) throws Exception {
        PhoneSMSLoginActivity sms = smsScreen(phone);
        TestSupport.until(() -> !sms.mSendSMSTv.isEnabled());
        assertTrue(sms.mSendSMSTv.getText().toString().endsWith("秒后重发"));
        sms.mSMSCodeEdt.setText(ApiServer.smsCode(phone));
        sms.mLoginTv.performClick();
        TestSupport.until(() -> shadowOf(sms).peekNextStartedActivity() != null);
        return sms;
    }

    @Test
    public void phoneAndSmsCodeSignInOpensMain() throws Exception {
        PhoneSMSLoginActivity sms = signIn("13800000005");
        assertEquals("+86", sms.mCountryCodeTv.getText().toString()); // the country code it sent
        assertEquals(MainActivity.class.getName(), started(sms));
        assertTrue(sms.isFinishing());
        assertEquals(10005, new UserRepo().load().getUid());
        assertNotNull(new IMSettingsRepo().load().getClientId());
    }

    @Test
    public void wrongCodeOrPhoneShowsMessageAndStays() throws Exception {
        PhoneSMSLoginActivity sms = open();
        assertFalse(sms.mSendSMSTv.isEnabled());
        assertFalse(sms.mLoginTv.isEnabled());
        ask(sms, "12");
        TestSupport.until(() -> "Please enter a valid phone number".equals(toast()));
        assertTrue(sms.mSendSMSTv.isEnabled());

        PhoneSMSLoginActivity sms2 = smsScreen("13900001202");
        TestSupport.until(() -> !sms2.mSendSMSTv.isEnabled());
        assertFalse(sms2.mLoginTv.isEnabled());
        sms2.mSMSCodeEdt.requestFocus();
        sms2.mSMSCodeEdt.setText("0");
        assertTrue(sms2.mLoginTv.isEnabled());
        MyEditText phone = sms2.phoneEt; // the code field took its clear icon away: a tap at its end only moves the cursor
        assertNull(phone.getCompoundDrawables()[2]);
        phone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, phone.getWidth() - 5, phone.getHeight() / 2f, 0));
        phone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, phone.getWidth() - 5, phone.getHeight() / 2f, 0));
        assertEquals("13900001202", phone.getText().toString());
        sms2.mLoginTv.performClick();
        TestSupport.until(() -> "The verification code is wrong".equals(toast()));
        assertNull(started(sms2));
        assertFalse(sms2.isFinishing());
    }

    @Test
    public void countryCodeFromPickerIsShownAndSent() throws Exception {
        PhoneSMSLoginActivity sms = smsScreen("13900001203");
        sms.findViewById(R.id.phone_sms_login_tv_country_code).performClick();
        Intent pick = shadowOf(sms).getNextStartedActivity();
        SelectCountryCodeActivity picker = Robolectric.buildActivity(SelectCountryCodeActivity.class, pick).setup().get();
        TestSupport.until(() -> picker.listView.getAdapter() != null && picker.listView.getAdapter().getCount() > 2);
        picker.listView.performItemClick(picker.listView.getAdapter().getView(2, null, picker.listView), 2, 2);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        CountryCodeInfo country = (CountryCodeInfo) result.getSerializableExtra("country");
        sms.onActivityResult(ActivityResultCode.SELECT_COUNTRY_REQUEST, Activity.RESULT_OK, result);
        assertEquals("+" + country.getCountryCode(), sms.mCountryCodeTv.getText().toString());
        sms.mSendSMSTv.performClick();
        solveCaptcha();
        TestSupport.until(() -> ApiServer.smsCode(sms.mCountryCodeTv.getText().toString(), "13900001203") != null);
    }

    @Test
    public void agreementDialogGatesSignInAndLinksItsPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.ckView.isChecked());
        login.findViewById(R.id.login_tv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.privacy_tv).performClick();
        assertEquals(UrlConfig.PRIVACY_POLICY, shadowOf(login).getNextStartedActivity().getStringExtra(WebViewActivity.URL));
        dialog.findViewById(R.id.service_tv).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlConfig.USER_AGREEMENT, page.getStringExtra(WebViewActivity.URL));
        dialog.findViewById(R.id.disagree_tv).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(login));

        login.findViewById(R.id.login_tv_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        assertTrue(login.ckView.isChecked());
        assertTrue(AppConfigSharedPreferences.getAppInfoBoolean(login, AppConfigSharedPreferences.IS_AGREE, false));
        assertEquals(PhoneSMSLoginActivity.class.getName(), started(login));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
    }
}
