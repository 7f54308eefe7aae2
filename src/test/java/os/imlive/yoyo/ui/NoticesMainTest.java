package os.imlive.yoyo.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.http.param.RegisterParam;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.rank.activity.RankActivity;
import os.imlive.yoyo.ui.widget.dialog.RedPacketWebViewDialog;
import os.imlive.yoyo.vm.LoginViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesMainTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() {
        IMClient.quit();
    }

    static MainActivity start() {
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static JsonObject sender() {
        JsonObject u = new JsonObject();
        u.addProperty("uid", 10001L);
        u.addProperty("name", "Lily");
        return u;
    }

    /** Publishes the notice every half second until the app shows what it should (the IM client subscribes after it connects). */
    static void pushUntil(long uid, String type, JsonObject payload, java.util.function.BooleanSupplier shown) {
        int[] n = {0};
        TestSupport.until(() -> {
            if (n[0]++ % 25 == 0) ApiServer.publishChat(uid, "CHAT", type, sender(), payload);
            return shown.getAsBoolean();
        });
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void returnGiftShowsDialogParksRewardAndLinkGoesThroughRouter() {
        User me = SignIn.phone("13900000501");
        MainActivity main = start();
        JsonObject gift = new JsonObject();
        gift.addProperty("signStatus", true);
        gift.addProperty("photoUrl", "http://127.0.0.1/gift.png");
        gift.addProperty("popoUrl", "popolive://rank");
        pushUntil(me.getUid(), "RETURN_TO_USERS", gift, () -> main.returnPackageShowDialog != null && main.returnPackageShowDialog.isAdded());
        assertTrue(AppConfigSharedPreferences.getAppInfoBoolean(main, AppConfigSharedPreferences.IS_RETURN_PACKAGE, false));
        assertEquals("http://127.0.0.1/gift.png", AppConfigSharedPreferences.getAppInfoString(main, AppConfigSharedPreferences.RETURN_PACKAGE_URL, ""));
        assertEquals(me.getUid(), AppConfigSharedPreferences.getAppInfoLong(main, AppConfigSharedPreferences.USER_ID, 0));
        click(main.returnPackageShowDialog.getDialog().findViewById(R.id.btn_to_live_furl));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sayHelloShowsOverTopScreenAndLinkGoesThroughRouter() {
        User me = SignIn.phone("13900000502");
        MainActivity main = start();
        JsonObject hello = new JsonObject();
        hello.addProperty("text", "Come and see my show");
        hello.addProperty("msgType", 1);
        hello.addProperty("url", "popolive://rank");
        pushUntil(me.getUid(), "USER_TEXT_LINK", hello, () -> main.mSayHelloDialog != null && main.mSayHelloDialog.isAdded());
        View dialog = main.mSayHelloDialog.getDialog() != null ? main.mSayHelloDialog.getDialog().getWindow().getDecorView() : main.mSayHelloDialog.getView();
        assertEquals("Come and see my show", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.tv_see));
        assertEquals(RankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedAnchorShowsAfterYouthNoticeAndOpensItsLink() {
        User me = SignIn.phone("13900000503");
        MainActivity main = start();
        JsonObject anchor = new JsonObject();
        anchor.addProperty("name", "Lily");
        anchor.addProperty("content", "Lily is singing now");
        anchor.addProperty("popoUrl", "popolive://rank");
        anchor.addProperty("uuid", 10001L);
        pushUntil(me.getUid(), "RECOMMENDED_ANCHOR", anchor, () -> main.data != null);
        assertNull(main.dialog); // it waits while the youth-mode notice is up
        android.app.Dialog youth = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof os.imlive.yoyo.ui.widget.dialog.YouthModeDialog) youth = d;
        click(youth.findViewById(R.id.know_tv));
        TestSupport.until(() -> main.dialog != null && main.dialog.isAdded());
        android.app.Dialog shown = main.dialog.getDialog();
        assertEquals("Lily is singing now", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        click(shown.findViewById(R.id.iv_into_live));
        assertEquals(RankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unclaimedNewUserRedPacketOpensItsPage() {
        String phone = "13900000504";
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry life = new LifecycleRegistry(this);
            { life.setCurrentState(Lifecycle.State.RESUMED); }
            @Override
            public Lifecycle getLifecycle() {
                return life;
            }
        };
        LoginViewModel vm = new LoginViewModel();
        boolean[] sent = {false};
        vm.sms("+86", phone, "validate").observe(owner, r -> sent[0] = r.succeed());
        TestSupport.until(() -> sent[0]);
        vm.smsLogin(owner, "+86", phone, ApiServer.smsCode("+86", phone), "");
        TestSupport.until(() -> vm.getLoginState().getValue() != null);
        String token = vm.getLoginState().getValue().getRegisterInfo().getRegisterToken();
        vm.getLoginState().setValue(null);
        vm.register(owner, new RegisterParam("", Gender.female, 0, "Red" + phone, token, "", "10001"));
        TestSupport.until(() -> vm.getLoginState().getValue() != null);

        MainActivity main = start();
        TestSupport.until(() -> main.getSupportFragmentManager().findFragmentByTag("redPacketWebViewDialog") != null);
        RedPacketWebViewDialog page = (RedPacketWebViewDialog) main.getSupportFragmentManager().findFragmentByTag("redPacketWebViewDialog");
        assertTrue(page.url.contains("/register-drp.html"));
        TestSupport.until(TestSupport::allAnswered); // the main screen's lists
    }
}
