/*
 * Takes a parsed chat message, acknowledges it to the server, and drops it if it is already stored
 * locally. Otherwise it stores the message and updates conversation state by payload type, posting
 * ChatMessageEvents so open screens can refresh. Private chat types (text, image, gift, text link)
 * count as "in chat" only when the app is showing a conversation with the sender's uid; otherwise
 * they may raise a system notification. Official and secretary messages have their own lookups.
 * sendNotification builds the Android notification and picks an id per type, so a newer message
 * replaces the earlier notification with that id.
 */
package os.imlive.yoyo.data.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import os.imlive.yoyo.util.Connection;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.db.message.MessageDao;
import os.imlive.yoyo.data.db.message.RemoteMessageDao;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.topic.chat.ChatAckTopic;
import os.imlive.yoyo.data.model.MsgNotifyData;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.ChatMessageEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.UserAppConfigSharedPreferences;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.GsonTools;

public class NotifierLocal {

    /**
     * Channel id and user-visible channel name for private-message notifications on API 26 and
     * above.
     */
    public static final String id = "private_message";
    public static final String name = "私信消息";

    /**
     * Tapping the notification opens MainActivity with the message's payload type in the
     * "messageInfo" extra.
     */
    public static Intent buildIntent(YoYoChatMsg chatMsg) {
        FloatingApplication instance = FloatingApplication.getInstance();
        Intent intent = new Intent(instance, MainActivity.class);
        intent.putExtra("messageInfo", chatMsg.getPayLoadType());
        return intent;
    }

    /**
     * The payload type must be non-null, since equals is called on it. Types outside the three
     * handled groups are acknowledged and dedup-checked but neither stored nor shown.
     */
    public static void notify(YoYoChatMsg chatMsg) {
        String payLoadType = chatMsg.getPayLoadType();
        System.out.println("收到消息类型----" + payLoadType);
        // The ack is sent before the duplicate check, so a redelivered message is acknowledged
        // again but not stored twice.
        long uid = UserManager.getInstance().getUser().getUid();
        ChatAckTopic chatAckTopic = new ChatAckTopic(uid);
        MsgNotifyData data = new MsgNotifyData();
        data.setMsgId(chatMsg.getMsgId());
        data.setMsgType(chatMsg.getMsgType());
        // 发送到达消息
        IMClient.send(chatAckTopic, GsonTools.toJson(data));
        // 检查本地消息表是否存在
        if (MessageDao.isExistMessage(chatMsg.getMsgId())) {
            // 存在检测
            System.out.println("该消息已存在----");
            // A duplicate posts no event and raises no notification.
            return;
        }
        //插入聊天记录
        if (payLoadType.equals(PayloadType.USER_TEXT.toString()) || payLoadType.equals(PayloadType.USER_IMG.toString()) ||
                payLoadType.equals(PayloadType.USER_GIFT.toString()) || payLoadType.equals(PayloadType.USER_TEXT_LINK.toString())) {
            // Both app flags must agree. Example: isChat true and chatUid 1001, with a message
            // from uid 1002, takes the out-of-chat path and may notify.
            boolean chatting = FloatingApplication.getInstance().isChat && FloatingApplication.getInstance().chatUid == chatMsg.getUid();

            // While the sender's conversation is open, the message is stored and shown in place,
            // and no system notification is raised.
            if (chatting) {
                //插入插入聊天记录
                MessageDao.insertMessage(chatMsg);
                //检索
                RemoteMessageDao.checkChattingMessageByUidFrom(chatMsg, false);
                // 在会话界面收到消息
                EventBus.getDefault().post(new ChatMessageEvent(chatMsg, ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT));
            } else {
                // Same insert as the in-chat branch, but the lookup gets true and the event is
                // marked as received outside the conversation.
                MessageDao.insertMessage(chatMsg);
                RemoteMessageDao.checkChattingMessageByUidFrom(chatMsg, true);
                // 在非会话界面收到消息
                EventBus.getDefault().post(new ChatMessageEvent(chatMsg, ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT));
                // When DateUtil.checkTimeSecond reports true for the message time against 60
                // seconds, only the notification is skipped; storage and the event have already
                // happened.
                if (DateUtil.checkTimeSecond(chatMsg.getTime(), 60)) {
                    return;
                }
                // PRIVATE_NOTICE defaults to true. A notification also needs a network connection,
                // and sendNotification then checks MESSAGE_NOTICE as well.
                boolean privateNotice = UserAppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.PRIVATE_NOTICE, true);
                if (privateNotice && Connection.isNetworkAvailable(FloatingApplication.getInstance().getApplicationContext())) {
                    sendNotification(chatMsg);
                }
            }
        } else if (payLoadType.equals(PayloadType.OFFICIAL.toString())) {
            //系统消息
            if (FloatingApplication.getInstance().isChatSystem) {
                // An official message that arrives while the system message screen is open is
                // stored and shown in place.
                MessageDao.insertMessage(chatMsg);
                //检索
                RemoteMessageDao.checkSystemMessage(chatMsg, false);
                // 在系统消息界面收到系统消息
                EventBus.getDefault().post(new ChatMessageEvent(chatMsg, ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT));
            } else {
                // Outside the system screen, the lookup gets true and the out-of-chat event is
                // posted; no notification is sent for official messages.
                MessageDao.insertMessage(chatMsg);
                //检索
                RemoteMessageDao.checkSystemMessage(chatMsg, true);
                // 在非系统消息界面收到系统消息
                EventBus.getDefault().post(new ChatMessageEvent(chatMsg, ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT));
                if (DateUtil.checkTimeSecond(chatMsg.getTime(), 60)) {
                    return;
                }
            }
        } else if (payLoadType.equals(PayloadType.SECRETARY.toString())) {
            //秘书消息
            chatMsg.setUnreadCount(0);
            // Secretary messages are stored with an unread count of 0 and always go the
            // out-of-chat route.
            MessageDao.insertMessage(chatMsg);
            RemoteMessageDao.checkSecretaryMessage(chatMsg);
            EventBus.getDefault().post(new ChatMessageEvent(chatMsg, ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT));
            // Unlike private chat, secretary notifications skip the PRIVATE_NOTICE setting and the
            // time check; only the network and MESSAGE_NOTICE gate them.
            if (Connection.isNetworkAvailable(FloatingApplication.getInstance().getApplicationContext())) {
                sendNotification(chatMsg);
            }
        }
    }

    /**
     * MESSAGE_NOTICE defaults to true and, when off, suppresses every local notification.
     */
    public static void sendNotification(YoYoChatMsg chatMsg) {
        boolean messageNotice = UserAppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), UserAppConfigSharedPreferences.MESSAGE_NOTICE, true);
        if (!messageNotice) {
            return;
        }
        NotificationManager notifyManager = (NotificationManager) FloatingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = buildIntent(chatMsg);
        Random random = new Random();
        // PendingIntents are matched without their extras, so a random request code keeps
        // FLAG_UPDATE_CURRENT from rewriting the extras of an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(FloatingApplication.getInstance(), random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        StringBuilder title = new StringBuilder();
        title.append(FloatingApplication.getInstance().getString(R.string.app_name));
        // Used when the message has no notice text of its own.
        String text = "有一条新消息";
        // Starting id, kept for any payload type not matched below.
        int id = 2;
        Notification.Builder builder;
        // On API 26 and above the notification needs a channel; creating one with an existing id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotifierLocal.id, NotifierLocal.name, NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(channel);
            builder = new Notification.Builder(FloatingApplication.getInstance(), NotifierLocal.id);
            builder.setContentTitle(title);
            if (chatMsg.getNoticeShowContent() != null) {
                text = chatMsg.getNoticeShowContent();
            }
            builder.setContentText(text);
            builder.setSmallIcon(R.mipmap.app_round_icon);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
        } else {
            // Before API 26 there is no channel, so sound and vibration are set on the builder.
            builder = new Notification.Builder(FloatingApplication.getInstance());
            builder.setContentTitle(title);  //设置标题
            if (chatMsg.getNoticeShowContent() != null) {
                text = chatMsg.getNoticeShowContent();
            }
            builder.setContentText(text);
            builder.setSmallIcon(R.mipmap.app_round_icon);  //设置图标
            builder.setWhen(System.currentTimeMillis());  //设置时间
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setSound(Uri.parse("android.resource://" + FloatingApplication.getInstance().getPackageName() + "/" + R.raw.hangout));
            builder.setSound(Uri.parse("android.resource://" + FloatingApplication.getInstance().getPackageName() + "/" + R.raw.hangout));
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        Notification notification = builder.build();
        String payLoadType = chatMsg.getPayLoadType();
        if (payLoadType.equals(PayloadType.USER_TEXT_LINK.toString()) || payLoadType.equals(PayloadType.USER_TEXT.toString()) || payLoadType.equals(PayloadType.USER_IMG.toString()) ||
                payLoadType.equals(PayloadType.USER_GIFT.toString())) {
            // Each private sender gets its own slot keyed by uid, so newer messages from that
            // sender replace the older notification. The cast keeps the low 32 bits, so uid
            // 4294967297 maps to id 1.
            id = (int) chatMsg.getUid();
        } else if (payLoadType.equals(PayloadType.OFFICIAL.toString())) {
            // Official messages share id 5. Secretary messages use 2, which is also the default.
            id = 5;
        } else if (payLoadType.equals(PayloadType.SECRETARY.toString())) {
            id = 2;
        }
        notifyManager.notify(id, notification);
    }


}
