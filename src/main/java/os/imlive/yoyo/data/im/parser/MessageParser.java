/*
 * Turns raw instant-message JSON strings into typed payload wrappers for display. The entry method
 * reads the message's text and checks its "action" against the requested action type. It then
 * pulls out the nested "data" object and its "payloadType", re-serializes that object, and hands
 * it to either the live-room mapper or the chat mapper. Each mapper picks a generic wrapper type
 * from the payload type and deserializes with Gson; several live cases also fill in display text.
 * A separate method reads only the client id from a kick message, and all members are static with
 * no shared state.
 */
package os.imlive.yoyo.data.im.parser;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorbevia.im.api.events.biz.InstantMessage;

import os.imlive.yoyo.util.GsonTools;

import java.lang.reflect.Type;

import org.json.JSONObject;

import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.chat.ChatGift;
import os.imlive.yoyo.data.im.payload.chat.ChatImg;
import os.imlive.yoyo.data.im.payload.chat.ChatOfficial;
import os.imlive.yoyo.data.im.payload.chat.ChatSayHelloText;
import os.imlive.yoyo.data.im.payload.chat.ChatText;
import os.imlive.yoyo.data.im.payload.live.HtmlContentUtils;
import os.imlive.yoyo.data.im.payload.live.LiveAudience;
import os.imlive.yoyo.data.im.payload.live.LiveCar;
import os.imlive.yoyo.data.im.payload.live.LiveChat;
import os.imlive.yoyo.data.im.payload.live.LiveChatBarrage;
import os.imlive.yoyo.data.im.payload.live.LiveComplete;
import os.imlive.yoyo.data.im.payload.live.LiveDiamond;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.data.im.payload.live.LiveMount;
import os.imlive.yoyo.data.im.payload.live.LiveOnoff;
import os.imlive.yoyo.data.im.payload.live.LivePKBoard;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.im.payload.live.LivePKMVP;
import os.imlive.yoyo.data.im.payload.live.LiveSlide;
import os.imlive.yoyo.data.im.payload.live.LiveText;
import os.imlive.yoyo.util.LogUtil;

public class MessageParser {
    public static final String TAG = "MessageParser";

    /**
     * Returns null when the message is null, its data is empty, it has no action, its action
     * differs from the one requested, or parsing fails; otherwise it returns the matching mapper's
     * wrapper. For example, data {"action":"LIVE","data":{"payloadType":"LIVE_GIFT",...}}
     * requested with LIVE goes to parseLiveMessage as LIVE_GIFT, while the same data requested
     * with another action type gives null.
     */
    public static PayloadWrapper parse(InstantMessage message, ActionType actionType) {
        if (message == null) {
            return null;
        }
        String data = message.getData();
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        // Logs the whole raw payload before parsing, so messages that later fail to parse still
        // appear in the debug log.
        LogUtil.d(TAG, "instant message:" + data);

        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string rather than null when the key is absent, and the
            // emptiness check below turns that into a null result.
            String action = jsonObject.optString("action");
            if (TextUtils.isEmpty(action)) {
                return null;
            }

            // valueOf throws IllegalArgumentException for an action name with no matching
            // constant; the catch below turns that into null.
            if (ActionType.valueOf(action).equals(actionType)) {
                // Unlike the opt lookups, getJSONObject throws when "data" is missing or is not an
                // object, so such a message ends in the catch block.
                JSONObject item = jsonObject.getJSONObject("data");

                // A missing payloadType becomes an empty string, which matches no enum constant
                // and also ends in the catch.
                PayloadType payloadType = PayloadType.valueOf(item.optString("payloadType"));

                // Only the LIVE action uses the live mapper; every other matching action goes to
                // the chat mapper, which handles a different set of payload types.
                if (actionType == ActionType.LIVE) {
                    return parseLiveMessage(item.toString(), payloadType);
                } else {
                    return parse(item.toString(), payloadType);
                }
            }
        } catch (Exception e) {
            // Any exception raised here, including runtime ones thrown inside either mapper, is
            // printed and swallowed, so the caller sees only null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads only the top-level clientId of a kick message, returning null for a null message,
     * empty data, or JSON that fails to parse.
     */
    public static String parseKick(InstantMessage message) {
        if (message == null) {
            return null;
        }
        String data = message.getData();
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // When the key is absent this returns an empty string, not null, so a kick message
            // without clientId and broken JSON give different results.
            String clientId = jsonObject.optString("clientId");
            return clientId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps a live-room payload type to its wrapper class and deserializes the content, returning
     * null for types that are not listed. Where contentShow is set, the UI gets ready text: chat,
     * action, gift and car messages get HTML from HtmlContentUtils, while text-style and PK
     * messages copy the payload's own text.
     */
    public static PayloadWrapper parseLiveMessage(String content, PayloadType payloadType) {
        switch (payloadType) {
            case LIVE_CHAT_WORLD:
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveChatBarrage>>() {
                }.getType());
            case LIVE_CHAT:
                PayloadWrapper<LiveChat> payloadChat = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveChat>>() {
                }.getType());
                // The false flag separates plain chat from the action, follow and like group
                // below, which pass true to the same HTML builder.
                String contentFullHtmlChat = HtmlContentUtils.getChatActionHtml(payloadChat.getPayload(), false);
                payloadChat.setContentShow(contentFullHtmlChat);
                return payloadChat;
            case LIVE_ACTION:
            case LIVE_FOLLOW:
            case LIVE_LIKE:
                PayloadWrapper<LiveChat> payload = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveChat>>() {
                }.getType());
                String contentFullHtml = HtmlContentUtils.getChatActionHtml(payload.getPayload(), true);
                payload.setContentShow(contentFullHtml);

                // Like messages reuse the action HTML, then get a non-breaking space and an inline
                // image tag appended, so the icon sits right after the text.
                if (PayloadType.LIVE_LIKE == payloadType) {
                    StringBuffer sb = new StringBuffer(payload.getContentShow());
                    sb.append("&nbsp;")
                            .append("<img src='")
                            .append("https://img.cdn.example/cms/live_tag/icon_room_like.png")
                            .append("'")
                            .append("/>");
                    contentFullHtml = sb.toString();
                    payload.setContentShow(contentFullHtml);
                }
                return payload;
            case LIVE_SYS:
            case LIVE_CLICK_SYS:
            case LIVE_TITLE:
            case LIVE_TIPS:
            case LIVE_PK_END:
            case LIVE_PK_RUSH:
                PayloadWrapper<LiveText> payload2 = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveText>>() {
                }.getType());
                // System, tip, title and PK end or rush messages show the payload text as it is,
                // with no HTML built around it.
                payload2.setContentShow(payload2.getPayload().getText());
                return payload2;
            case LIVE_PK_INVITED:
            case LIVE_PK_INVITE_REJECT:
            case LIVE_PK_BEGIN:
                PayloadWrapper<LivePKInvite> payload3 = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LivePKInvite>>() {
                }.getType());
                payload3.setContentShow(payload3.getPayload().getText());
                return payload3;
            // These two cases use the same PK invite payload as the cases above but return it
            // without contentShow, so they carry no display text.
            case LIVE_PK_INVITE_SUCCESS:
            case LIVE_PK_INVITE_AND_ACCEPT:
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LivePKInvite>>() {
                }.getType());
            case LIVE_AUDIENCE:
                // 进房列表
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveAudience>>() {
                }.getType());
            case LIVE_KICK:
            case LIVE_FORBID:
            case LIVE_ADMIN:
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveOnoff>>() {
                }.getType());
            case LIVE_DIAMOND:
                // 主播钻石值update
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveDiamond>>() {
                }.getType());
            case LIVE_GIFT:
                // 礼物message
                PayloadWrapper<LiveGift> payloadGift = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveGift>>() {
                }.getType());
                String contentFull = HtmlContentUtils.getGiftHtml(payloadGift.getPayload());
                payloadGift.setContentShow(contentFull);
                return payloadGift;
            case LIVE_SLIDE:
                // 轮播图
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveSlide>>() {
                }.getType());
            case LIVE_PK_BOARD:
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LivePKBoard>>() {
                }.getType());
            case LIVE_PK_WIN:
                PayloadWrapper<LivePKMVP> payloadPkMvp = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LivePKMVP>>() {
                }.getType());
                payloadPkMvp.setContentShow(payloadPkMvp.getPayload().getText());
                return payloadPkMvp;
            case LIVE_COMPLETE:
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveComplete>>() {
                }.getType());
            case LIVE_CAR_SPECIAL:
                //座驾进房
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveMount>>() {
                }.getType());
            case LIVE_CAR:
                //座驾进房
                PayloadWrapper<LiveCar> payloadCar = GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveCar>>() {
                }.getType());
                String carContent = HtmlContentUtils.getCarHtml(payloadCar.getPayload());
                payloadCar.setContentShow(carContent);
                return payloadCar;
            // All three gift variants share one payload class and are returned without display
            // text.
            case LIVE_GIFT_500B:
            case LIVE_GIFT_WORLD:
            case LIVE_GIFT_VIP500B:
                return GsonTools.fromJson(content, new TypeToken<PayloadWrapper<LiveGiftWorld>>() {
                }.getType());
            // Any other type, including the chat-only ones handled by the other parse method,
            // gives null here rather than an error.
            default:
                return null;
        }
    }

    /**
     * Maps a chat payload type to a wrapper type and deserializes the content; only the five
     * listed types have a target class.
     */
    public static PayloadWrapper parse(String content, PayloadType payloadType) {
        PayloadWrapper instantMessageWrapper = null;
        Type type = null;
        // The switch only picks the target Type; deserialization then happens once, after the
        // switch, for every branch.
        switch (payloadType) {
            case USER_TEXT:
                type = new TypeToken<PayloadWrapper<ChatText>>() {
                }.getType();
                break;
            case OFFICIAL:
                type = new TypeToken<PayloadWrapper<ChatOfficial>>() {
                }.getType();
                break;
            case USER_IMG:
                type = new TypeToken<PayloadWrapper<ChatImg>>() {
                }.getType();
                break;
            case USER_TEXT_LINK:
                type = new TypeToken<PayloadWrapper<ChatSayHelloText>>() {
                }.getType();
                break;
            case USER_GIFT:
                type = new TypeToken<PayloadWrapper<ChatGift>>() {
                }.getType();
                break;
            default:
                break;
        }

        // Chat payloads are returned as GsonTools builds them, and contentShow is not set, unlike
        // several of the live cases.
        instantMessageWrapper = GsonTools.fromJson(content, type);
        return instantMessageWrapper;
    }
}
