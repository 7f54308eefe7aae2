package os.imlive.yoyo.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.lorbevia.im.api.IMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.data.model.LogoutInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.ActivityManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.login.activity.LoginActivity;
import os.imlive.yoyo.vm.LoginViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    /** The splash behind its check: the permission result it waits for, then its delayed session check. */
    static Intent afterPermission(int result) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(1304, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
        if (result == PackageManager.PERMISSION_DENIED) splash.commDialog.cancel_tv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartsAndAgreementSetUpRuns() {
        FloatingApplication app = FloatingApplication.getInstance();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ActivityManager.getInstance().mActivities.contains(splash));
        TestSupport.until(() -> app.videoManager() != null);
        assertTrue(AppConfigSharedPreferences.getAppInfoBoolean(app, AppConfigSharedPreferences.SHOW_AGREEMENT, true));
        assertNull(app.handler); // no push set-up before the agreement

        ReflectionHelpers.callInstanceMethod(splash, "showExtAgreementDialog"); // where refusing the first agreement leads, behind the check
        splash.agreementExtDialog.findViewById(R.id.dec_text_tv).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(UrlConfig.PRIVACY_POLICY, page.getStringExtra(WebViewActivity.URL));
        SoLoader.setInTestMode();
        splash.agreementExtDialog.findViewById(R.id.agree_tv).performClick();
        assertFalse(AppConfigSharedPreferences.getAppInfoBoolean(app, AppConfigSharedPreferences.SHOW_AGREEMENT, true));
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(shadowOf(splash).getLastRequestedPermission()); // the storage permission the splash waits for
        ReflectionHelpers.callInstanceMethod(splash, "showExtAgreementDialog");
        splash.agreementExtDialog.findViewById(R.id.disagree_tv).performClick();
        assertTrue(splash.isFinishing());

        app.pushInit(); // as onCreate does on the next start, the agreement accepted
        assertNotNull(app.handler);
    }

    @Test
    public void withoutSessionSplashLeadsToLogin() {
        new LoginViewModel().logout(); // a fresh install (the database and signed-in user outlive a test)
        ClipboardManager clip = (ClipboardManager) FloatingApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("", "prettyInviteCode=10003"));
        assertEquals(LoginActivity.class.getName(), afterPermission(PackageManager.PERMISSION_GRANTED).getComponent().getClassName());
        FloatingApplication app = FloatingApplication.getInstance();
        assertEquals("10003", AppConfigSharedPreferences.getAppInfoString(app, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, ""));
        assertTrue(AppConfigSharedPreferences.getAppInfoBoolean(app, AppConfigSharedPreferences.GET_DATA, false));
        assertEquals(LoginActivity.class.getName(), afterPermission(PackageManager.PERMISSION_DENIED).getComponent().getClassName());
    }

    @Test
    public void storedSessionOpensMainAndKickSignsOut() throws InterruptedException {
        User me = SignIn.phone("13900001401");
        assertEquals(MainActivity.class.getName(), afterPermission(PackageManager.PERMISSION_GRANTED).getComponent().getClassName());

        SoLoader.setInTestMode();
        FloatingApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String kickTopic = "popo/chat/kick/" + me.getUid();
        TestSupport.until(() -> IMService.getInstance().isServiceReady() && Arrays.stream(IMService.getInstance().manager.getCurrentActiveSubscriptions())
                .anyMatch(s -> s.getTopic().getLiteral().equals(kickTopic)));
        Thread.sleep(500); // the broker acknowledges the subscription
        ApiServer.kick(me.getUid());
        Intent[] login = {null};
        TestSupport.until(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) login[0] = i;
            return login[0] != null;
        });
        LogoutInfo info = login[0].getParcelableExtra(LoginActivity.LOGOUT_INFO);
        assertEquals(LogoutInfo.Type.KICK.name(), info.getType());
        assertTrue(main.isFinishing());
    }
}
