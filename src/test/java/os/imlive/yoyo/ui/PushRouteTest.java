package os.imlive.yoyo.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import yoyo.standin.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {
    FloatingApplication app;

    @Before
    public void setUp() {
        TestSupport.servers();
        app = FloatingApplication.getInstance();
        app.pushInit(); // a start after the agreement was accepted: onCreate sets push up, the splash runs init
        app.init();
    }

    /** The next activity of that class started from that context, dropping the others started before it. */
    static Intent started(ContextWrapper from, Class<?> cls) {
        for (Intent i; (i = ((ShadowContextWrapper) Shadow.extract(from)).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    static User signIn(String phone) {
        User user = SignIn.phone(phone);
        UserManager.getInstance().reset(); // drops a user cached by an earlier test in this JVM
        return user;
    }

    /** The text of the app's latest toast, shown 300 ms after it is asked for. */
    static String toast() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    static UMessage push(String custom) {
        UMessage msg = new UMessage();
        msg.custom = custom;
        return msg;
    }

    Notification shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
    }

    @Test
    public void pushMessageShowsNotificationAndItsTapOpensTheUser() {
        User me = signIn("13800000004");
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app,
                push("{\"content\":\"Ava is waiting\",\"popoUrl\":\"popolive://user?tid=10003\",\"recallId\":\"r60001\"}"));
        shadowOf(getMainLooper()).idle();
        Notification n = shown();
        assertEquals("Ava is waiting", shadowOf(n).getContentText());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(10003L, started(main, UserInfoActivity.class).getLongExtra("uid", 0));
        TestSupport.until(() -> ApiServer.recalled(me.getUid(), "r60001"));
        TestSupport.until(TestSupport::allAnswered); // the main screen's lists
    }

    @Test
    public void tappedPushInTheForegroundOpensTheLiveRoomThroughPushActivity() {
        signIn("13800000005");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, push("{\"popoUrl\":\"popolive://live?tid=10002\"}"));
        PushActivity pushActivity = Robolectric.buildActivity(PushActivity.class, started(app, PushActivity.class)).setup().get();
        Intent toMain = started(pushActivity, MainActivity.class);
        assertEquals("popolive://live?tid=10002", toMain.getStringExtra("popoUrl"));
        main.newIntent(toMain);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.until(() -> started(main.get(), LivePlayActivity.class) != null);
        assertTrue(pushActivity.isFinishing());
    }

    @Test
    public void pushWithoutContentShowsNothingAndSignedOutTapGoesToSplash() {
        new UserRepo().deleteAll(); // signed out: the database outlives a test here
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, push("{\"popoUrl\":\"popolive://rank\"}"));
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, push("not json"));
        shadowOf(getMainLooper()).idle();
        assertNull(shown());
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, push("{\"popoUrl\":\"popolive://rank\"}"));
        PushActivity pushActivity = Robolectric.buildActivity(PushActivity.class, started(app, PushActivity.class)).setup().get();
        assertNotNull(started(pushActivity, SplashActivity.class));
    }
}
