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
import os.imlive.yoyo.ui.widget.SlideSwitch;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesNotifyTest {
    static final long TOM = 10004;

    @Before
    public void setUp() {
        TestSupport.servers();
        IMClient.quit();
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
}
