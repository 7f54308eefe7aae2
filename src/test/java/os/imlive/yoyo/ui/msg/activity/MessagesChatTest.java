package os.imlive.yoyo.ui.msg.activity;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorbevia.im.api.IMService;
import com.lorbevia.im.mqtt.Subscription;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.db.message.MessageDao;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.msg.fragment.ChatFragmentBase;
import os.imlive.yoyo.ui.widget.dialog.NoticeSayHelloDialog;
import os.imlive.yoyo.util.FaceUtil;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesChatTest {
    static final long AVA = 10003, TOM = 10004;
    public static final List<ActivityController<?>> OPEN = new ArrayList<>();
    MqttClient peer;

    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : OPEN) c.destroy();
        OPEN.clear();
        IMClient.quit();
        if (peer != null) peer.disconnectForcibly(0, 500);
    }

    /** Signs in, opens MainActivity (which starts the IM client) and waits for the chat topics. */
    public static User online(String phone) {
        User me = SignIn.phone(phone);
        UserManager.getInstance().reset(); // a new process holds no user in memory
        FloatingApplication.getInstance().init(); // as the splash does once the agreement is accepted
        OPEN.add(Robolectric.buildActivity(MainActivity.class).setup());
        String recv = "popo/chat/recv/" + me.getUid();
        TestSupport.until(() -> {
            if (!IMService.getInstance().isServiceReady()) return false;
            for (Subscription s : IMService.getInstance().manager.getCurrentActiveSubscriptions())
                if (s.getTopic().getLiteral().equals(recv)) return true;
            return false;
        });
        return me;
    }

    static ChatFragmentBase chat(long uid) {
        ChatUser u = new ChatUser();
        u.setId(uid);
        ActivityController<ChatNewActivity> c = Robolectric.buildActivity(ChatNewActivity.class, ChatNewActivity.newIntent(
                RuntimeEnvironment.getApplication(), u, false)).setup();
        OPEN.add(c);
        ChatNewActivity a = c.get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.chat_fl_container);
        ChatFragmentBase chat = (ChatFragmentBase) f;
        TestSupport.until(() -> chat.userChatInfo != null);
        return chat;
    }

    List<String> listen(String topic) throws Exception {
        List<String> got = new CopyOnWriteArrayList<>();
        peer = new MqttClient(ApiServer.BROKER, MqttClient.generateClientId(), new MemoryPersistence());
        peer.connect();
        peer.subscribe(topic, (t, m) -> got.add(new String(m.getPayload(), "UTF-8")));
        return got;
    }

    static CharSequence shown(ChatFragmentBase chat, int index, int viewId) {
        chat.chattingLv.measure(0, 0);
        chat.chattingLv.layout(0, 0, 1000, 4000);
        return ((TextView) chat.chatPersonalAdapter.getView(index, null, chat.chattingLv).findViewById(viewId)).getText();
    }

    @Test
    public void sentTextWithFaceIsPublishedAckedStoredAndShown() throws Exception {
        User me = online("13704000001");
        List<String> sent = listen("popo/chat/" + AVA + "/send/" + me.getUid());
        ChatFragmentBase chat = chat(AVA);
        chat.messageEt.setText("hello ");
        chat.messageEt.setSelection(6);
        chat.faceBtn.performClick();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        chat.scrollFaceOperation.performItemClick(null, 0, 0);
        chat.btnSendMsg.performClick();
        TestSupport.until(() -> !sent.isEmpty());
        assertTrue(sent.get(0), sent.get(0).contains("hello [" + FaceUtil.FACE_NAMES[0] + "]"));
        YoYoChatMsg msg = chat.yoyoChatMsgList.get(0);
        TestSupport.until(() -> msg.getState() == 1);
        TestSupport.until(() -> MessageDao.getMessagePageByUid(AVA, 0).size() == 1
                && MessageDao.getMessagePageByUid(AVA, 0).get(0).getState() == 1);
        CharSequence text = shown(chat, 0, R.id.msg_text_tv);
        assertEquals("hello [smile]", text.toString());
        assertTrue(((Spanned) text).getSpans(0, text.length(), Object.class).length > 0);
        assertEquals("", chat.messageEt.getText().toString());
    }

    @Test
    public void receivedMessagesShowByKindAndAreStored() {
        User me = online("13704000002");
        ChatFragmentBase chat = chat(TOM);
        ApiServer.message(me.getUid(), TOM, "hi there");
        JsonObject tom = new JsonObject();
        tom.addProperty("uid", TOM);
        tom.addProperty("name", "Tom");
        JsonObject img = new JsonObject();
        img.addProperty("imgUrl", "http://127.0.0.1/x.png");
        ApiServer.publishChat(me.getUid(), "CHAT", "USER_IMG", tom, img);
        JsonObject gift = new JsonObject();
        gift.addProperty("giftName", "Rose");
        gift.addProperty("revenueAmount", 10);
        ApiServer.publishChat(me.getUid(), "CHAT", "USER_GIFT", tom, gift);
        TestSupport.until(() -> chat.yoyoChatMsgList.size() == 3);
        assertEquals("hi there", shown(chat, 0, R.id.msg_text_tv).toString());
        assertEquals(android.view.View.VISIBLE, chat.chatPersonalAdapter.getView(1, null, chat.chattingLv)
                .findViewById(R.id.chat_img).getVisibility());
        assertEquals("收到一个[Rose]", shown(chat, 2, R.id.gift_name_tv).toString());
        assertEquals("魅力+10", shown(chat, 2, R.id.gift_dec_tv).toString());
        assertEquals(3, MessageDao.getMessagePageByUid(TOM, 0).size());
        View text = row(chat, 0), gifted = row(chat, 2);
        assertFalse(text.findViewById(R.id.progressbar).isShown()); // a received row shows no sending spinner
        assertTrue(gifted.findViewById(R.id.gift_name_tv).isShown());
        chat.chatPersonalAdapter.getView(0, gifted, chat.chattingLv); // the gift row reused for the text
        assertTrue(gifted.findViewById(R.id.msg_text_tv).isShown());
        assertFalse(gifted.findViewById(R.id.gift_name_tv).isShown());
        assertFalse(gifted.findViewById(R.id.gift_dec_tv).isShown());
    }

    /** The list's own row (attached to the window) that shows message index. */
    static View row(ChatFragmentBase chat, int index) {
        chat.chattingLv.measure(0, 0);
        chat.chattingLv.layout(0, 0, 1000, 4000);
        return chat.chattingLv.getChildAt(index + chat.chattingLv.getHeaderViewsCount() - chat.chattingLv.getFirstVisiblePosition());
    }

    @Test
    public void sayHelloShowsItsDialog() {
        User me = online("13704000003");
        JsonObject tom = new JsonObject();
        tom.addProperty("uid", TOM);
        tom.addProperty("name", "Tom");
        JsonObject hello = new JsonObject();
        hello.addProperty("text", "Nice to meet you");
        hello.addProperty("msgType", 1);
        ApiServer.publishChat(me.getUid(), "CHAT", "USER_TEXT_LINK", tom, hello);
        MainActivity main = (MainActivity) FloatingApplication.getInstance().getActivity();
        TestSupport.until(() -> MessageDao.getMessagePageByUid(TOM, 0).size() == 1);
        TestSupport.until(() -> main.getSupportFragmentManager().findFragmentByTag("anchorMoreDialog") != null);
        NoticeSayHelloDialog d = (NoticeSayHelloDialog) main.getSupportFragmentManager().findFragmentByTag("anchorMoreDialog");
        assertEquals("Nice to meet you", ((TextView) d.getDialog().findViewById(R.id.tv_msg)).getText().toString());
    }
}
