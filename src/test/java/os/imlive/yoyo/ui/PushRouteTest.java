package os.imlive.yoyo.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import yoyo.standin.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    /** The next started activity of that class, dropping the others started before it. */
    static Intent started(Class<?> cls) {
        for (Intent i; (i = shadowOf(FloatingApplication.getInstance()).getNextStartedActivity()) != null; )
            if (cls.getName().equals(i.getComponent().getClassName())) return i;
        return null;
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
        User me = SignIn.phone("13800000004");
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app,
                push("{\"content\":\"Ava is waiting\",\"popoUrl\":\"popolive://user?tid=10003\",\"recallId\":\"r60001\"}"));
        shadowOf(getMainLooper()).idle();
        Notification n = shown();
        assertEquals("Ava is waiting", shadowOf(n).getContentText());
        Robolectric.buildActivity(MainActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(10003L, started(UserInfoActivity.class).getLongExtra("uid", 0));
        TestSupport.until(() -> ApiServer.recalled(me.getUid(), "r60001"));
    }

    @Test
    public void tappedPushInTheForegroundOpensTheLiveRoomThroughPushActivity() {
        SignIn.phone("13800000005");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, push("{\"popoUrl\":\"popolive://live?tid=10002\"}"));
        PushActivity pushActivity = Robolectric.buildActivity(PushActivity.class, started(PushActivity.class)).setup().get();
        Intent toMain = started(MainActivity.class);
        assertEquals("popolive://live?tid=10002", toMain.getStringExtra("popoUrl"));
        main.newIntent(toMain);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent[] live = {null};
        TestSupport.until(() -> (live[0] = started(LivePlayActivity.class)) != null);
        assertEquals(true, pushActivity.isFinishing());
    }

    @Test
    public void pushWithoutContentShowsNothingAndSignedOutTapGoesToSplash() {
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, push("{\"popoUrl\":\"popolive://rank\"}"));
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, push("not json"));
        shadowOf(getMainLooper()).idle();
        assertNull(shown());
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, push("{\"popoUrl\":\"popolive://rank\"}"));
        Robolectric.buildActivity(PushActivity.class, started(PushActivity.class)).setup();
        assertNotNull(started(SplashActivity.class));
    }
}
