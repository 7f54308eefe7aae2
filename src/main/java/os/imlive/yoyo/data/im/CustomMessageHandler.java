/*
 * Receives each instant message from the IM SDK, parses its JSON body and routes it by the
 * top-level "action" and the nested data.payloadType. A non-empty clientId turns the message into
 * a KickEvent and nothing else is read. LIVE messages go to LiveMessageParserTool unless they
 * carry a voice payload type. CHAT and SYS messages are either posted as SystemNotifyEvents for
 * popups or parsed into a YoYoChatMsg and handed to NotifierLocal. Any parse or lookup failure is
 * caught at the end and only printed, so one bad message never stops the listener.
 */
package os.imlive.yoyo.data.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbevia.im.api.ReceiveMessageListener;
import com.lorbevia.im.api.events.biz.InstantMessage;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import os.imlive.yoyo.data.im.parser.ActionType;
import os.imlive.yoyo.data.im.parser.ChatMessageParserTool;
import os.imlive.yoyo.data.im.parser.LiveMessageParserTool;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.chat.ChatRecommendAnchor;
import os.imlive.yoyo.data.im.payload.chat.ChatReturnPackage;
import os.imlive.yoyo.data.im.payload.chat.ChatSayHelloText;
import os.imlive.yoyo.data.im.topic.chat.ChatAckTopic;
import os.imlive.yoyo.data.model.MsgNotifyData;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.KickEvent;
import os.imlive.yoyo.data.model.event.SystemNotifyEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.util.LogUtil;

public class CustomMessageHandler implements ReceiveMessageListener {

    /**
     * Used only as the log tag for this handler's debug output.
     */
    public String TAG = CustomMessageHandler.class.getSimpleName();

    @Override
    public void receiveMessage(InstantMessage msg) {
        if (msg == null) {
            return;
        }
        // The payload is JSON text; a null or empty string is logged and dropped.
        String data = msg.getData();
        if (TextUtils.isEmpty(data)) {
            LogUtil.d(TAG, "message data is empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The "" default makes a missing clientId count as empty. Example: {"clientId":"abc"}
            // posts KickEvent("abc") and never looks at action or data.
            String clientId = jsonObject.optString("clientId", "");
            if (!TextUtils.isEmpty(clientId)) {
                EventBus.getDefault().post(new KickEvent(clientId));
            } else {
                String actionName = jsonObject.optString("action");
                if (TextUtils.isEmpty(actionName)) {
                    LogUtil.d(TAG, "actionName is empty");
                    return;
                }
                // valueOf throws IllegalArgumentException for an unknown action name, and the
                // outer catch then drops the message with only a stack trace.
                ActionType actionType = ActionType.valueOf(actionName);
                // Unlike the optString calls, getJSONObject throws when "data" is missing or is
                // not an object, which also ends in the outer catch.
                JSONObject dataObj = jsonObject.getJSONObject("data");
                String typeStr = dataObj.optString("payloadType");
                // optString yields "" for a missing payloadType, and valueOf("") throws, so every
                // accepted message must name a known PayloadType.
                PayloadType payloadType = PayloadType.valueOf(typeStr);
                // The eight voice payload types fall into the empty branch, so only non-voice live
                // payloads reach the parser.
                if (actionType.equals(ActionType.LIVE)) {
                    // 直播消息，语音相关类型不处理
                    if (payloadType.equals(PayloadType.LIVE_VOICE_ENTRANCE) || payloadType.equals(PayloadType.LIVE_VOICE_INVITE)
                            || payloadType.equals(PayloadType.LIVE_VOICE_WINDOW) || payloadType.equals(PayloadType.LIVE_VOICE_START)
                            || payloadType.equals(PayloadType.LIVE_VOICE_END) || payloadType.equals(PayloadType.LIVE_VOICE_NOTICE)
                            || payloadType.equals(PayloadType.LIVE_VOICE_MIKE) || payloadType.equals(PayloadType.LIVE_VOICE_REPLY)) {
                    } else {
                        LiveMessageParserTool.parseLiveMessage(dataObj, payloadType);
                    }
                } else if (actionType.equals(ActionType.CHAT)) {
                    // Gson needs the TypeToken to keep the generic argument, so the whole data
                    // object is read as PayloadWrapper<ChatRecommendAnchor>; a null payload posts
                    // nothing.
                    if (payloadType.equals(PayloadType.RECOMMENDED_ANCHOR)) {
                        // 推荐主播 不进消息列表，由首页弹窗展示
                        PayloadWrapper<ChatRecommendAnchor> wrapper = new Gson().fromJson(dataObj.toString(), new TypeToken<PayloadWrapper<ChatRecommendAnchor>>() {
                        }.getType());
                        if (wrapper.getPayload() != null) {
                            EventBus.getDefault().post(new SystemNotifyEvent(wrapper.getPayload(), SystemNotifyEvent.SYSTEM_RECOMMEND_ANCHOR));
                        }
                    } else if (payloadType.equals(PayloadType.RETURN_TO_USERS)) {
                        // 退包
                        Type payloadType1 = new TypeToken<PayloadWrapper<ChatReturnPackage>>() {
                        }.getType();
                        // Return-package notices skip NotifierLocal, so they are acknowledged here
                        // instead: an ack goes on the current user's ChatAckTopic before the event
                        // is posted.
                        PayloadWrapper<ChatReturnPackage> payloadWrapper = new Gson().fromJson(dataObj.toString(), payloadType1);
                        ChatReturnPackage chatReturnPackage = payloadWrapper.getPayload();
                        if (chatReturnPackage != null) {
                            long uid = UserManager.getInstance().getUser().getUid();
                            ChatAckTopic chatAckTopic = new ChatAckTopic(uid);
                            MsgNotifyData data1 = new MsgNotifyData();
                            data1.setMsgId(payloadWrapper.getMsgId());
                            // msgType is copied into the ack only when it is non-empty, so an
                            // empty type leaves MsgNotifyData's own value.
                            if (!TextUtils.isEmpty(payloadWrapper.getMsgType())) {
                                data1.setMsgType(payloadWrapper.getMsgType());
                            }
                            // IMClient.send returns null instead of throwing when the send fails,
                            // so the event below is posted either way.
                            IMClient.send(chatAckTopic, GsonTools.toJson(data1));
                            EventBus.getDefault().post(new SystemNotifyEvent(chatReturnPackage, SystemNotifyEvent.SYSTEM_RETURN_PACKAGE));
                        }
                    } else {
                        // A null result from the parser means the message is ignored without any
                        // ack.
                        YoYoChatMsg chatMsg = ChatMessageParserTool.parseChatMessage(dataObj, payloadType, typeStr);
                        if (chatMsg != null) {
                            // notify sends the ack, skips messages already stored, and saves new
                            // ones. It returns nothing, so the say-hello check below runs even for
                            // a duplicate.
                            NotifierLocal.notify(chatMsg);
                            if (payloadType.equals(PayloadType.USER_TEXT_LINK)) {
                                Type payloadType1 = new TypeToken<PayloadWrapper<ChatSayHelloText>>() {
                                }.getType();
                                // The same data object is read a second time, now typed as
                                // ChatSayHelloText, to look at its inner type.
                                PayloadWrapper<ChatSayHelloText> payloadWrapper = new Gson().fromJson(dataObj.toString(), payloadType1);
                                ChatSayHelloText helloText = payloadWrapper.getPayload();
                                // The say-hello event is posted when the payload is missing or its
                                // type is 0 or 1. Example: type 2 stores and notifies the chat
                                // message but posts no say-hello event.
                                if (helloText == null || helloText.getType() == 0 || helloText.getType() == 1) {
                                    EventBus.getDefault().post(new SystemNotifyEvent(chatMsg, SystemNotifyEvent.SYSTEM_SAY_HELLO));
                                }
                            }
                        }
                    }
                } else if (actionType.equals(ActionType.SYS)) {
                    // 系统消息
                    YoYoChatMsg chatMsg = ChatMessageParserTool.parseChatMessage(dataObj, payloadType, typeStr);
                    // System messages use the same chat parser and notifier. NotifierLocal decides
                    // by the parsed payload type, not by this action.
                    if (chatMsg != null) {
                        NotifierLocal.notify(chatMsg);
                    }
                }
            }
        } catch (Exception e) {
            // Every JSON, enum, Gson or null failure in routing ends here and is only printed.
            e.printStackTrace();
        }
    }
}
