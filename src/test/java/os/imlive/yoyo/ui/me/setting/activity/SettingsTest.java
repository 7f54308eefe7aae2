package os.imlive.yoyo.ui.me.setting.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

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
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.ui.widget.dialog.YouthModeDialog;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;
import static os.imlive.yoyo.Screens.signIn;
import static os.imlive.yoyo.Screens.open;
import static os.imlive.yoyo.Screens.toast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the server now returns about a user, through the app's own view model. */
    public static UserInfo server(Activity owner, long uid) {
        UserInfo[] info = {null};
        new UserViewModel().fetchUserInfo(uid).observe((LifecycleOwner) owner, r -> info[0] = r.getData());
        TestSupport.until(() -> info[0] != null);
        return info[0];
    }

    @Test
    public void entriesOpenScreensCacheClearsAndSignOutFinishesOpenScreens() throws Exception {
        signIn("13905000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> IMService.getInstance().isServiceReady());
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.account_safe_tv, R.id.privacy_tv, R.id.blacklist_tv, R.id.youth_mode_tv, R.id.feedback_tv,
                R.id.about_tv, R.id.logout_account_tv};
        Class<?>[] screens = {AccountSafeActivity.class, PrivacyActivity.class, BlacklistActivity.class,
                YouthModeMainActivity.class, FeedbackActivity.class, AboutActivity.class, LogoutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(s.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }

        File cached = new File(s.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        s.loadData();
        assertNotEquals("0B", s.cacheSizeTv.getText().toString());
        click(s.findViewById(R.id.clear_cache_ll));
        assertFalse(cached.exists());
        assertEquals("0B", s.cacheSizeTv.getText().toString());

        click(s.findViewById(R.id.sign_out_tv));
        click(s.commDialog.sure_tv);
        assertNull(new UserRepo().load());
        assertFalse(IMService.getInstance().isServiceReady());
        open(LoginActivity.class, s);
        assertTrue(s.isFinishing());
        assertTrue(main.isFinishing());
        TestSupport.until(TestSupport::allAnswered); // the main screen's lists
    }

    @Test
    public void bindPhoneSavesOnServerAndWrongCodeIsRefused() {
        User me = signIn("13905000002");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals("13905000002", safe.phoneTv.getText().toString());
        click(safe.accountSafeBtn);
        BindPhoneActivity b = open(BindPhoneActivity.class, safe);
        assertEquals("+86", b.countryCodeTv.getText().toString());
        assertFalse(b.sendPhoneSmsTv.isEnabled());
        assertFalse(b.sureBtn.isEnabled());
        b.phoneEt.setText("13905000012");
        assertEquals(b.getString(R.string.send_verification_code), b.sendPhoneSmsTv.getText().toString());
        click(b.sendPhoneSmsTv);
        assertTrue(b.sendPhoneSmsTv.isEnabled()); // the captcha stand-in refuses: no count-down
        boolean[] sent = {false}; // the code the screen would request once the captcha passed
        new UserViewModel().sms("+86", "13905000012", "validate").observe(b, r -> sent[0] = r.succeed());
        TestSupport.until(() -> sent[0]);
        String code = ApiServer.smsCode("+86", "13905000012");

        b.smsCodeEt.setText(code.equals("1111") ? "2222" : "1111");
        click(b.sureBtn);
        TestSupport.until(() -> "The verification code is wrong".equals(toast()));
        assertFalse(b.isFinishing());
        b.smsCodeEt.setText(code);
        click(b.sureBtn);
        TestSupport.until(b::isFinishing);
        safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals("13905000012", safe.phoneTv.getText().toString());
        assertEquals("13905000012", server(safe, me.getUid()).getUserPrivacy().getPhone());
    }

    @Test
    public void realNameIsSavedWithTheBoundPhoneAndAnEmptyFieldKeepsSubmitOff() {
        signIn("13905000006");
        ActivityController<RealNameActivity> rc = Robolectric.buildActivity(RealNameActivity.class).create();
        RealNameActivity rn = rc.get();
        assertEquals(View.GONE, rn.contentLl.getVisibility()); // no form before the server's answer
        rc.start().postCreate(null).resume().visible();
        TestSupport.until(() -> rn.contentLl.getVisibility() == View.VISIBLE);
        assertTrue(rn.phoneTv.isShown());
        assertFalse(rn.phoneEt.isShown()); // the phone is bound: no phone and code to fill in
        rn.nameEt.setText("Li Si");
        rn.userIdEt.setText("");
        assertFalse(rn.submitTv.isEnabled());
        rn.userIdEt.setText("110101199001011234");
        assertTrue(rn.submitTv.isEnabled());
        click(rn.submitTv);
        TestSupport.until(() -> rn.nameTv.getVisibility() == View.VISIBLE);
        assertEquals("Your real-name details were saved", toast());
        assertEquals("Li Si", rn.realNameInfo.getIdentityCardName());
        assertEquals(1, rn.identityInfo.getAuthStatus());
    }

    @Test
    public void closingTheAccountSignsOutOnTheServer() {
        signIn("13905000003");
        LogoutActivity l = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        assertFalse(l.findViewById(R.id.logout_tv).isShown()); // the first step shows only its own texts
        click(l.findViewById(R.id.next_tv));
        assertTrue(l.findViewById(R.id.logout_tv).isShown());
        click(l.findViewById(R.id.logout_tv));
        TestSupport.until(l::isFinishing);
        assertNull(new UserRepo().load());
        open(LoginActivity.class, l);
    }

    @Test
    public void blacklistFeedbackPrivacyAndAbout() {
        User me = signIn("13905000004");
        boolean[] done = {false};
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        for (long uid : new long[]{10003, 10004}) {
            done[0] = false;
            new RelationViewModel().black(true, uid).observe(about, r -> done[0] = r.succeed());
            TestSupport.until(() -> done[0]);
        }
        BlacklistActivity black = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        TestSupport.until(() -> black.blackListAdapter.getData().size() == 2);
        assertEquals("Ava", black.blackListAdapter.getItem(0).getUser().getName());
        black.contactRv.measure(0, 0);
        black.contactRv.layout(0, 0, 480, 800);
        View unblockTom = black.contactRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.follow_state_img);
        unblockTom.performClick();
        unblockTom.performClick(); // a double tap: both go out before the first reply
        TestSupport.until(TestSupport::allAnswered);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, black.blackListAdapter.getData().size()); // Tom went, Ava stays
        assertEquals("Ava", black.blackListAdapter.getItem(0).getUser().getName());
        black.contactRv.measure(0, 0);
        black.contactRv.layout(0, 0, 480, 800);
        click(black.contactRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_state_img));
        TestSupport.until(() -> black.blackListAdapter.getData().isEmpty());
        BlacklistActivity again = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        TestSupport.until(() -> !again.loading);
        assertTrue(again.blackListAdapter.getData().isEmpty());

        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertFalse(f.submitBtn.isEnabled()); // an untouched form sends nothing
        f.contentEt.setText("  ");
        assertFalse(f.submitBtn.isEnabled());
        f.contentEt.setText("The room list is empty");
        f.contactEt.setText("qq 1234");
        click(f.submitBtn);
        TestSupport.until(f::isFinishing);
        assertEquals("Thanks, your feedback was sent", toast());

        ActivityController<PrivacyActivity> pc = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity p = pc.get();
        assertTrue(p.locationSwitchBtn.isOpen);
        click(p.locationSwitchBtn);
        click(p.personalSwitchBtn);
        TestSupport.until(() -> !UserInfoSharedPreferences.getAppInfoBoolean(pc.get(), UserInfoSharedPreferences.SHOW_LOCATION, true));
        p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertFalse(p.locationSwitchBtn.isOpen);
        assertTrue(p.personalSwitchBtn.isOpen);
        assertEquals(p.getString(R.string.open_location_tip), p.locationTv.getText().toString());
        assertFalse(server(p, me.getUid()).getUserPrivacy().isShowLocation());

        assertTrue(about.versionTv.getText().toString().matches("\\d+(\\.\\d+)+ build.*")); // a dotted-digits version name
        click(about.findViewById(R.id.user_privacy_tv));
        assertEquals(WebViewActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        ApiServer.kick(me.getUid()); // signed in elsewhere: the server refuses the next change
        click(p.locationSwitchBtn);
        TestSupport.until(TestSupport::allAnswered);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(p.locationSwitchBtn.isOpen);
        assertEquals(p.getString(R.string.open_location_tip), p.locationTv.getText().toString());
        assertFalse(UserInfoSharedPreferences.getAppInfoBoolean(p, UserInfoSharedPreferences.SHOW_LOCATION, true));
    }

    @Test
    public void youthModeOnWithPasswordOffWithTheSameOneWrongOneRefused() {
        signIn("13905000005");
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) if (d instanceof YouthModeDialog) click(d.findViewById(R.id.enter_youth_mode_tv));
        ActivityController<YouthModeMainActivity> yc = Robolectric.buildActivity(YouthModeMainActivity.class,
                shadowOf(mc.get()).getNextStartedActivity()).setup();
        YouthModeMainActivity y = yc.get();
        assertEquals(y.getString(R.string.youth_open), y.youthBtn.getText().toString());
        click(y.youthBtn);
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
        assertTrue(mc.get().findViewById(R.id.exit_tv).isShown());

        click(y.youthBtn);
        YouthSetPasswordActivity off = open(YouthSetPasswordActivity.class, y);
        off.inputEt.setText("4321");
        TestSupport.until(() -> "The password is wrong".equals(off.tipTv.getText().toString()));
        assertFalse(off.isFinishing());
        off.inputEt.setText("1234");
        TestSupport.until(off::isFinishing);
        mc.pause().resume();
        assertFalse(mc.get().findViewById(R.id.exit_tv).isShown());
        TestSupport.until(TestSupport::allAnswered); // the lists the resumed main screen pulls again
    }
}
