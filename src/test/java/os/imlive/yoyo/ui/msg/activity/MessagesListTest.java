package os.imlive.yoyo.ui.msg.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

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
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.ui.msg.fragment.ChatSystemFragmentBase;
import os.imlive.yoyo.ui.msg.fragment.MsgFragmentFull;
import os.imlive.yoyo.ui.msg.fragment.SecretaryFragmentBase;
import os.imlive.yoyo.ui.msg.fragment.UnFollowFragmentBase;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesListTest {
    static final long MIA = 10002, TOM = 10004;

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

    static JsonObject user(long uid, String name, boolean follow) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("name", name);
        u.addProperty("follow", follow);
        return u;
    }

    static JsonObject text(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(Class<? extends android.app.Activity> screen) {
        ActivityController<?> c = Robolectric.buildActivity(screen).setup();
        MessagesChatTest.OPEN.add(c);
        return (T) ((androidx.fragment.app.FragmentActivity) c.get()).getSupportFragmentManager().findFragmentById(R.id.chat_fl_container);
    }

    @Test
    public void tabListsConversationsSortedWithUnreadAndEachGroupListsItsMessages() {
        User me = MessagesChatTest.online("13704000011");
        long uid = me.getUid();
        ApiServer.publishChat(uid, "CHAT", "USER_TEXT", user(MIA, "Mia", true), text("text", "one"));
        ApiServer.publishChat(uid, "CHAT", "USER_TEXT", user(MIA, "Mia", true), text("text", "two"));
        ApiServer.message(uid, TOM, "from a stranger");
        JsonObject official = text("text", "Welcome");
        official.addProperty("title", "Notice");
        ApiServer.publishChat(uid, "SYS", "OFFICIAL", user(1, "Official", true), official);
        JsonObject sec = text("text", " wants you back");
        sec.add("user", user(MIA, "Mia", true));
        ApiServer.publishChat(uid, "SYS", "SECRETARY", user(2, "Secretary", true), sec);
        MsgFragmentFull tab = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) FloatingApplication.getInstance().getActivity()).getSupportFragmentManager().getFragments())
            if (f instanceof MsgFragmentFull) tab = (MsgFragmentFull) f;
        MsgFragmentFull msgs = tab;
        TestSupport.until(() -> msgs.yoyoChatMsgList.size() == 4);
        StringBuilder shown = new StringBuilder();
        for (YoYoChatMsg m : msgs.yoyoChatMsgList) shown.append(m.getPayLoadType()).append(':').append(m.getUnreadCount()).append(' ');
        assertTrue(shown.toString(), shown.toString().startsWith("OFFICIAL:1 SECRETARY:1 ")
                && shown.toString().contains("MESSAGE_UN_FOLLOW:1 ") && shown.toString().contains("USER_TEXT:2 "));

        UnFollowFragmentBase unfollow = open(UnFollowMessageActivity.class);
        TestSupport.until(() -> unfollow.remoteMsgAdapter.getData().size() == 1);
        assertEquals("from a stranger", unfollow.remoteMsgAdapter.getData().get(0).getRemoteContent());
        ChatSystemFragmentBase system = open(ChatSystemActivity.class);
        TestSupport.until(() -> system.yoyoChatMsgList.size() == 1);
        assertEquals("Welcome", system.yoyoChatMsgList.get(0).getSystemContent());
        SecretaryFragmentBase secretary = open(SecretaryMessageActivity.class);
        TestSupport.until(() -> secretary.secretaryMsgAdapter.getData().size() == 1);
        assertEquals(" wants you back", secretary.secretaryMsgAdapter.getData().get(0).getContent());
    }
}
