package os.imlive.yoyo.data.im;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.db.message.MessageDao;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.ui.me.setting.activity.SettingActivity;
import os.imlive.yoyo.ui.msg.activity.MessagesChatTest;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;

@RunWith(RobolectricTestRunner.class)
public class MessagesNotifyTest {
    static final long LILY = 10001, MIA = 10002, TOM = 10004, JACK = 10005;

    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : MessagesChatTest.OPEN) c.destroy();
        MessagesChatTest.OPEN.clear();
        IMClient.quit();
    }

    static NotificationManager nm() {
        return (NotificationManager) FloatingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void newMessageOutsideTheChatRaisesANotification() {
        User me = MessagesChatTest.online("13704000021");
        ApiServer.message(me.getUid(), TOM, "are you there");
        TestSupport.until(() -> shadowOf(nm()).getNotification((int) TOM) != null);
        assertEquals("Tom:are you there", shadowOf(shadowOf(nm()).getNotification((int) TOM)).getContentText().toString());
    }

    /** Messages are handled one by one: once the next peer's message is stored, this one's notice is decided. */
    static void send(long to, long from, long next) {
        ApiServer.message(to, from, "hi");
        ApiServer.message(to, next, "hi");
        TestSupport.until(() -> MessageDao.getMessagePageByUid(next, 0).size() == 1);
    }

    @Test
    public void switchesTurnedOffInSettingsRaiseNone() {
        User me = MessagesChatTest.online("13704000022");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.private_notice_switch));
        send(me.getUid(), TOM, MIA);
        click(settings.findViewById(R.id.private_notice_switch));
        click(settings.findViewById(R.id.message_notice_switch));
        send(me.getUid(), JACK, LILY);
        assertNull(shadowOf(nm()).getNotification((int) TOM));
        assertNull(shadowOf(nm()).getNotification((int) JACK));
    }
}
