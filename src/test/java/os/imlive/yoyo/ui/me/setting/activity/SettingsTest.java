package os.imlive.yoyo.ui.me.setting.activity;

import android.app.Activity;
import android.content.Intent;

import com.lorbevia.im.api.IMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
    }

    static String toast() {
        return FloatingApplication.getInstance().commToast.textView.getText().toString();
    }

    static <T extends Activity> T open(Class<T> c, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void entriesOpenScreensCacheClearsAndSignOutFinishesOpenScreens() throws Exception {
        SignIn.phone("13905000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> IMService.getInstance().isServiceReady());
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.account_safe_tv, R.id.privacy_tv, R.id.blacklist_tv, R.id.youth_mode_tv, R.id.feedback_tv,
                R.id.about_tv, R.id.logout_account_tv};
        Class<?>[] screens = {AccountSafeActivity.class, PrivacyActivity.class, BlacklistActivity.class,
                YouthModeMainActivity.class, FeedbackActivity.class, AboutActivity.class, LogoutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            s.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }

        File cached = new File(s.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        s.loadData();
        assertEquals("4.00K", s.cacheSizeTv.getText().toString());
        s.findViewById(R.id.clear_cache_ll).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", s.cacheSizeTv.getText().toString());

        s.findViewById(R.id.sign_out_tv).performClick();
        s.commDialog.sure_tv.performClick();
        assertNull(new UserRepo().load());
        assertFalse(IMService.getInstance().isServiceReady());
        open(LoginActivity.class, s);
        assertTrue(s.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bindPhoneSavesOnServerAndWrongCodeIsRefused() {
        SignIn.phone("13905000002");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals(safe.getString(R.string.unsafe), safe.safeStateTv.getText().toString());
        safe.accountSafeBtn.performClick();
        BindPhoneActivity b = open(BindPhoneActivity.class, safe);
        b.phoneEt.setText("13905000012");
        b.sendPhoneSmsTv.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(b.getString(R.string.send_verification_code), b.sendPhoneSmsTv.getText().toString()); // the captcha stand-in refuses
        boolean[] sent = {false};
        new UserViewModel().sms("+86", "13905000012", "validate").observe(b, r -> sent[0] = r.succeed());
        TestSupport.until(() -> sent[0]);
        String code = ApiServer.smsCode("+86", "13905000012");

        b.smsCodeEt.setText(code.equals("1111") ? "2222" : "1111");
        b.sureBtn.performClick();
        TestSupport.until(() -> "The verification code is wrong".equals(toast()));
        assertFalse(b.isFinishing());
        new UserViewModel().sms("+86", "13905000012", "validate").observe(b, r -> sent[0] = r.succeed());
        b.smsCodeEt.setText(ApiServer.smsCode("+86", "13905000012"));
        b.sureBtn.performClick();
        TestSupport.until(b::isFinishing);
        Robolectric.buildActivity(AccountSafeActivity.class).setup();
        safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals("13905000012", safe.phoneTv.getText().toString());
    }

    @Test
    public void closingTheAccountSignsOutOnTheServer() {
        User me = SignIn.phone("13905000003");
        LogoutActivity l = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        l.findViewById(R.id.next_tv).performClick();
        l.findViewById(R.id.logout_tv).performClick();
        TestSupport.until(l::isFinishing);
        assertNull(new UserRepo().load());
        open(LoginActivity.class, l);
    }

    @Test
    public void blacklistFeedbackPrivacyAndAbout() {
        SignIn.phone("13905000004");
        boolean[] done = {false};
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        new RelationViewModel().black(true, 10003).observe(about, r -> done[0] = r.succeed());
        TestSupport.until(() -> done[0]);
        BlacklistActivity black = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        TestSupport.until(() -> black.blackListAdapter.getData().size() == 1);
        assertEquals("Ava", black.blackListAdapter.getItem(0).getUser().getName());
        black.contactRv.measure(0, 0);
        black.contactRv.layout(0, 0, 480, 800);
        black.contactRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_state_img).performClick();
        TestSupport.until(() -> black.blackListAdapter.getData().isEmpty());
        BlacklistActivity again = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        TestSupport.until(() -> !again.loading);
        assertTrue(again.blackListAdapter.getData().isEmpty());

        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        f.submitBtn.performClick();
        TestSupport.until(() -> "Please describe your problem".equals(toast()));
        f.contentEt.setText("  ");
        assertFalse(f.submitBtn.isEnabled());
        f.contentEt.setText("The room list is empty");
        f.contactEt.setText("qq 1234");
        f.submitBtn.performClick();
        TestSupport.until(f::isFinishing);

        ActivityController<PrivacyActivity> pc = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity p = pc.get();
        assertTrue(p.locationSwitchBtn.isOpen);
        p.locationSwitchBtn.performClick();
        p.personalSwitchBtn.performClick();
        TestSupport.until(() -> !UserInfoSharedPreferences.getAppInfoBoolean(pc.get(), UserInfoSharedPreferences.SHOW_LOCATION, true));
        pc.pause().stop().destroy();
        p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertFalse(p.locationSwitchBtn.isOpen);
        assertTrue(p.personalSwitchBtn.isOpen);
        assertEquals(p.getString(R.string.open_location_tip), p.locationTv.getText().toString());

        about.findViewById(R.id.user_privacy_tv).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void youthModeOnWithPasswordOffWithTheSameOneWrongOneRefused() {
        SignIn.phone("13905000005");
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_youth_mode_tv).performClick();
        ActivityController<YouthModeMainActivity> yc = Robolectric.buildActivity(YouthModeMainActivity.class,
                shadowOf(mc.get()).getNextStartedActivity()).setup();
        YouthModeMainActivity y = yc.get();
        assertEquals(y.getString(R.string.youth_open), y.youthBtn.getText().toString());
        y.youthBtn.performClick();
        YouthSetPasswordActivity p = open(YouthSetPasswordActivity.class, y);
        p.inputEt.setText("1234");
        p.inputEt.setText("1243");
        assertEquals(p.getString(R.string.youth_password_differ), p.tipTv.getText().toString());
        p.inputEt.setText("1234");
        p.inputEt.setText("1234");
        TestSupport.until(p::isFinishing);
        yc.pause().resume();
        assertEquals(y.getString(R.string.youth_close), y.youthBtn.getText().toString());
        mc.pause().resume();
        assertEquals(android.view.View.VISIBLE, mc.get().youthView.getVisibility());

        y.youthBtn.performClick();
        YouthSetPasswordActivity off = open(YouthSetPasswordActivity.class, y);
        off.inputEt.setText("4321");
        TestSupport.until(() -> "The password is wrong".equals(off.tipTv.getText().toString()));
        assertFalse(off.isFinishing());
        off.inputEt.setText("1234");
        TestSupport.until(off::isFinishing);
        mc.pause().resume();
        assertEquals(android.view.View.GONE, mc.get().youthView.getVisibility());
    }
}
