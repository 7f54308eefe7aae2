package os.imlive.yoyo.ui.msg.activity;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.msg.fragment.ChatFragmentBase;
import os.imlive.yoyo.vm.RelationViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static os.imlive.yoyo.Screens.click;

@RunWith(RobolectricTestRunner.class)
public class MessagesBlockTest {
    static final long MIA = 10002, JACK = 10005;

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

    /** Types a message and taps send: the screen must show the server's limit text and send nothing. */
    static void refused(long peer, String limit) {
        ChatFragmentBase chat = MessagesChatTest.chat(peer);
        chat.messageEt.setText("hello");
        click(chat.btnSendMsg);
        assertTrue(chat.commDialog.isShowing());
        assertEquals(limit, chat.commDialog.content_text.getText().toString());
        assertTrue(chat.yoyoChatMsgList.isEmpty());
    }

    @Test
    public void blockedPeerAndPeerWhoBlockedMeGetTheLimitText() {
        long uid = SignIn.phone("13704000031").getUid();
        SignIn.phone("13800000005"); // Jack blocks me from his phone
        UserManager.getInstance().reset();
        boolean[] done = {false};
        new RelationViewModel().black(true, uid).observeForever(r -> done[0] = r.succeed());
        TestSupport.until(() -> done[0]);

        User me = MessagesChatTest.online("13704000031");
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("uid", MIA)).setup().get();
        TestSupport.until(() -> page.userInfo != null);
        click(page.moreImg);
        click(page.reportBlackDialog.black_tv);
        click(page.commDialog.sure_tv);
        TestSupport.until(() -> page.userInfo.getRelation().black());
        refused(MIA, "You have blocked this user");
        refused(JACK, "You cannot message this user");
    }
}
