/*
 * Subscribes to and unsubscribes from three groups of IM topics through the IMService singleton:
 * app-wide, per-user chat and per-anchor live room. Every subscription uses QoS AT_MOST_ONCE. Each
 * sub method builds its Subscription array, stores it in a static field and then subscribes. The
 * matching unsub method passes that same stored array back and clears the field only if the call
 * does not throw. Failures are logged, not rethrown. The chat and live methods read the uid from
 * UserManager's current user, so a user must be set before they run.
 */
package os.imlive.yoyo.data.im.topic;

import com.lorbevia.im.api.IMService;
import com.lorbevia.im.mqtt.QoS;
import com.lorbevia.im.mqtt.Subscription;

import os.imlive.yoyo.data.im.topic.chat.ChatKickTopic;
import os.imlive.yoyo.data.im.topic.chat.ChatRecvTopic;
import os.imlive.yoyo.data.im.topic.live.LiveBroadcastTopic;
import os.imlive.yoyo.data.im.topic.live.LiveUnicastTopic;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.util.LogUtil;

public class TopicSubscriber {

    public static final String TAG = "TopicSubscriber";

    /**
     * Holds the array last built for each group so the unsub methods can release exactly those
     * subscriptions. Each field is null before the first sub call and after a successful unsub.
     */
    public static Subscription[] sLiveSubs;
    public static Subscription[] sChatSubs;
    public static Subscription[] sAppSubs;

    public static void subAppTopic() {
        GlobalTopic globalTopic = new GlobalTopic();
        Subscription globalSub = new Subscription(globalTopic, QoS.AT_MOST_ONCE);
        // The array is stored before subscribing, so it stays set even if generalSubscribe throws,
        // and a later unsubAppTopic will still try to release it.
        sAppSubs = new Subscription[]{globalSub};
        try {
            IMService.getInstance().generalSubscribe(sAppSubs);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public static void subChatTopic() {
        // Reads the uid through getUser() with no null check, so calling this when UserManager has
        // no user throws before any subscription is made.
        long uid = UserManager.getInstance().getUser().getUid();
        ChatRecvTopic chatRecvTopic = new ChatRecvTopic(uid);
        Subscription chatRecvSub = new Subscription(chatRecvTopic, QoS.AT_MOST_ONCE);
        ChatKickTopic chatKickTopic = new ChatKickTopic(uid);
        Subscription chatKickSub = new Subscription(chatKickTopic, QoS.AT_MOST_ONCE);
        sChatSubs = new Subscription[]{chatRecvSub, chatKickSub};
        try {
            IMService.getInstance().generalSubscribe(sChatSubs);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Subscribes to the anchor's room broadcast and to the unicast topic for the current user in
     * that room. For example, anchor 42 and uid 7 give popo/live/42/bcast and
     * popo/live/42/ucast/7.
     */
    public static void subLiveTopic(long anchorUid) {
        long uid = UserManager.getInstance().getUser().getUid();
        LiveBroadcastTopic liveBroadcastTopic = new LiveBroadcastTopic(anchorUid);
        Subscription liveBroadcastSub = new Subscription(liveBroadcastTopic, QoS.AT_MOST_ONCE);
        LiveUnicastTopic liveUnicastTopic = new LiveUnicastTopic(uid, anchorUid);
        Subscription liveUnicastSub = new Subscription(liveUnicastTopic, QoS.AT_MOST_ONCE);
        sLiveSubs = new Subscription[]{liveBroadcastSub, liveUnicastSub};
        try {
            IMService.getInstance().generalSubscribe(sLiveSubs);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public static void unsubAppTopic() {
        // With nothing stored there is nothing to release, so the call returns at once.
        if (sAppSubs == null) {
            return;
        }
        try {
            IMService.getInstance().generalUnsubscribe(sAppSubs);
            // The field is cleared only on success. If generalUnsubscribe throws, the array stays,
            // so a later call can try again.
            sAppSubs = null;
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public static void unsubChatTopic() {
        if (sChatSubs == null) {
            return;
        }
        try {
            IMService.getInstance().generalUnsubscribe(sChatSubs);
            sChatSubs = null;
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public static void unsubLiveTopic() {
        if (sLiveSubs == null) {
            return;
        }
        try {
            IMService.getInstance().generalUnsubscribe(sLiveSubs);
            sLiveSubs = null;
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }
}
