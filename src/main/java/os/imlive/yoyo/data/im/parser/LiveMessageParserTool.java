/*
 * Turns one live-room message, given as JSON text and its PayloadType, into a PayloadWrapper by
 * picking a Gson TypeToken for the payload class that matches the type. Some types are parsed
 * inside the switch so a display string can be set with setContentShow, built from
 * HtmlContentUtils or the payload's own text. Other types only choose a TypeToken and are parsed
 * once after the switch with no display string. The JSONObject entry point serializes the object,
 * runs the same parse and posts a non-null result on the default EventBus, so parsing and delivery
 * happen on the caller's thread.
 */
package os.imlive.yoyo.data.im.parser;

import com.google.gson.reflect.TypeToken;

import os.imlive.yoyo.util.GsonTools;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.HtmlContentUtils;
import os.imlive.yoyo.data.im.payload.live.LiveAudience;
import os.imlive.yoyo.data.im.payload.live.LiveCar;
import os.imlive.yoyo.data.im.payload.live.LiveChat;
import os.imlive.yoyo.data.im.payload.live.LiveChatBarrage;
import os.imlive.yoyo.data.im.payload.live.LiveComplete;
import os.imlive.yoyo.data.im.payload.live.LiveDiamond;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LiveGiftList;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.data.im.payload.live.LiveHistoryChat;
import os.imlive.yoyo.data.im.payload.live.LiveMount;
import os.imlive.yoyo.data.im.payload.live.LiveOnoff;
import os.imlive.yoyo.data.im.payload.live.LivePKBoard;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.im.payload.live.LivePKMVP;
import os.imlive.yoyo.data.im.payload.live.LivePKMVPReal;
import os.imlive.yoyo.data.im.payload.live.LiveSlide;
import os.imlive.yoyo.data.im.payload.live.LiveText;
import os.imlive.yoyo.data.model.BeautyListInfo;
import os.imlive.yoyo.data.model.LiveGuard;
import os.imlive.yoyo.data.model.LuckyRedpackInfo;

/**
 * Live 消息解析工具
 */
public class LiveMessageParserTool {
    /**
     * Parses the JSON object, then hands the result to EventBus.getDefault().post only when a wrapper came back;
     * payload types with no case here are dropped silently.
     */
    public static void parseLiveMessage(JSONObject object, PayloadType payloadType) {
        // JSONObject.toString() gives the compact JSON text, so both entry points share one Gson
        // path and behave the same for a given message.
        PayloadWrapper wrapper = parseLiveMessage(object.toString(), payloadType);
        if (wrapper != null) EventBus.getDefault().post(wrapper);
    }

    /**
     * Returns the parsed wrapper, or null when the payload type has no case below. A null
     * payloadType is not allowed, because a switch on a null enum throws a NullPointerException
     * before any case runs.
     */
    public static PayloadWrapper parseLiveMessage(String text, PayloadType payloadType) {

        // What happens after the switch depends on these two locals: a set wrapper is returned at
        // once, and a set type with no wrapper means the parse is deferred.
        Type type = null;
        PayloadWrapper wrapper = null;
        // Cases that only set the type are parsed after the switch
        switch (payloadType) {
            // The only difference from the like, action and follow cases is that getChatActionHtml
            // is called with false here and with true there.
            case LIVE_CHAT:
                type = new TypeToken<PayloadWrapper<LiveChat>>() {
                }.getType();
                // The wrapper is dereferenced with no null check, so text that GsonTools.fromJson turns into
                // null fails here with a NullPointerException rather than returning null.
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(HtmlContentUtils.getChatActionHtml((LiveChat) wrapper.getPayload(), false));
                break;
            // These three types fall through to one LiveChat parse, and only LIVE_LIKE then adds
            // more markup to the display string.
            case LIVE_LIKE:
            case LIVE_ACTION:
            case LIVE_FOLLOW:
                type = new TypeToken<PayloadWrapper<LiveChat>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(HtmlContentUtils.getChatActionHtml((LiveChat) wrapper.getPayload(), true));
                if (PayloadType.LIVE_LIKE == payloadType) {
                    // The tag is split over two appends, so if the action HTML is H the display
                    // string becomes H followed by a non-breaking space and a complete img element
                    // whose src is the like icon.
                    wrapper.setContentShow(new StringBuffer(wrapper.getContentShow()).append("&nbsp;<img src='https://img.app.example/cms/live_tag/icon_room_like.png")
                            .append("'/>").toString());
                }
                break;
            case LIVE_GIFT:
                type = new TypeToken<PayloadWrapper<LiveGift>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(HtmlContentUtils.getGiftHtml((LiveGift) wrapper.getPayload()));
                break;
            // The bulletin shows the guard payload's plain text, while the slide case just below
            // only picks the same LiveGuard type and is parsed after the switch with no display
            // string.
            case LIVE_FANS_GROUP_BULLETIN:
                type = new TypeToken<PayloadWrapper<LiveGuard>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(((LiveGuard) wrapper.getPayload()).getText());
                break;
            case LIVE_FANS_GROUP_SLIDE:
                type = new TypeToken<PayloadWrapper<LiveGuard>>() {
                }.getType();
                break;
            case LIVE_CAR:
                type = new TypeToken<PayloadWrapper<LiveCar>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(HtmlContentUtils.getCarHtml((LiveCar) wrapper.getPayload()));
                break;
            case LIVE_CLICK_SYS:
            case LIVE_LUCKY_REDPACK_SYS:
            case LIVE_WINNING_BULLETIN:
            case LIVE_LUCK_GIFT_BULLETIN:
                // These four system types share one LiveText parse, but what is shown depends on
                // whether the payload carries a user.
                type = new TypeToken<PayloadWrapper<LiveText>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                LiveText liveText = (LiveText) wrapper.getPayload();

                // With no user the raw text is shown as is; with a user, getTextHtml builds the
                // markup, called here with false.
                if (liveText.getUser() == null) {
                    wrapper.setContentShow(liveText.getText());
                } else {
                    wrapper.setContentShow(HtmlContentUtils.getTextHtml(liveText, false));
                }
                break;
            // Each of these types shows the payload text unchanged, with no HTML built around it.
            case LIVE_SYS:
            case LIVE_TITLE:
            case LIVE_TIPS:
            case LIVE_WARN:
            case LIVE_PK_END:
            case LIVE_PK_RUSH:
            case LIVE_PK_PROCESS_COMING_TO_END:
                type = new TypeToken<PayloadWrapper<LiveText>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(((LiveText) wrapper.getPayload()).getText());
                break;
            // This is the same LiveText parse as above, but getTextHtml is called with true
            // instead of false.
            case LIVE_GIFT_LUXE:
                type = new TypeToken<PayloadWrapper<LiveText>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(HtmlContentUtils.getTextHtml((LiveText) wrapper.getPayload(), true));
                break;
            // Kick, forbid and admin all share the LiveOnoff payload class; like every case that
            // only sets the type, they are parsed later and get no display string.
            case LIVE_KICK:
            case LIVE_FORBID:
            case LIVE_ADMIN:
                type = new TypeToken<PayloadWrapper<LiveOnoff>>() {
                }.getType();
                break;
            case LIVE_COMPLETE:
                type = new TypeToken<PayloadWrapper<LiveComplete>>() {
                }.getType();
                break;
            case LIVE_AUDIENCE:
                type = new TypeToken<PayloadWrapper<LiveAudience>>() {
                }.getType();
                break;
            case LIVE_DIAMOND:
            case LIVE_SELF_DIAMOND:
                type = new TypeToken<PayloadWrapper<LiveDiamond>>() {
                }.getType();
                break;
            case LIVE_SLIDE:
                type = new TypeToken<PayloadWrapper<LiveSlide>>() {
                }.getType();
                break;
            case LIVE_CHAT_WORLD:
                type = new TypeToken<PayloadWrapper<LiveChatBarrage>>() {
                }.getType();
                break;
            // The MVP message uses LivePKMVPReal, while LIVE_PK_WIN below uses LivePKMVP, so the
            // two must not be merged into one case.
            case LIVE_PK_MVP:
                type = new TypeToken<PayloadWrapper<LivePKMVPReal>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(((LivePKMVPReal) wrapper.getPayload()).getText());
                break;
            case LIVE_PK_INVITED:
            case LIVE_PK_INVITE_REJECT:
                type = new TypeToken<PayloadWrapper<LivePKInvite>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(((LivePKInvite) wrapper.getPayload()).getText());
                break;
            // The board is parsed here but gets no display string, so the caller receives the same
            // result it would get from the deferred parse.
            case LIVE_PK_BOARD:
                type = new TypeToken<PayloadWrapper<LivePKBoard>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                break;
            // Success and accept-and-accept both decode to LivePKInvite without a display string,
            // unlike LIVE_PK_INVITED and LIVE_PK_BEGIN, which show the invite text.
            case LIVE_PK_INVITE_SUCCESS:
            case LIVE_PK_INVITE_AND_ACCEPT:
                type = new TypeToken<PayloadWrapper<LivePKInvite>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                break;
            case LIVE_PK_WIN:
                type = new TypeToken<PayloadWrapper<LivePKMVP>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(((LivePKMVP) wrapper.getPayload()).getText());
                break;
            case LIVE_PK_BEGIN:
                type = new TypeToken<PayloadWrapper<LivePKInvite>>() {
                }.getType();
                wrapper = (PayloadWrapper) GsonTools.fromJson(text, type);
                wrapper.setContentShow(((LivePKInvite) wrapper.getPayload()).getText());
                break;
            // The payload is a list, and the anonymous TypeToken subclass keeps the element type
            // List<BeautyListInfo> at runtime, so Gson builds each element as BeautyListInfo.
            case LIVE_CHARGE_ACTIVITY:
                type = new TypeToken<PayloadWrapper<List<BeautyListInfo>>>() {
                }.getType();
                break;
            case LIVE_GIFT_500B:
            case LIVE_GIFT_VIP500B:
            case LIVE_GIFT_WORLD:
            case LIVE_WINNING_SLIDE:
            case LIVE_LUCK_GIFT_SLIDE:
                type = new TypeToken<PayloadWrapper<LiveGiftWorld>>() {
                }.getType();
                break;
            case LIVE_CAR_SPECIAL:
                type = new TypeToken<PayloadWrapper<LiveMount>>() {
                }.getType();
                break;
            case LIVE_CHARGE_ACTIVITY_GUIDE:
                // This token has no type argument, so Gson decodes the payload by PayloadWrapper's
                // own declared field type, not by a specific payload class.
                type = new TypeToken<PayloadWrapper>() {
                }.getType();
                break;
            case LIVE_REGISTER_GIFT:
                type = new TypeToken<PayloadWrapper<LiveGiftList>>() {
                }.getType();
                break;
            // Like the activity guide, this prompt uses the raw wrapper type, with no payload
            // class chosen.
            case LIVE_SEND_GIFT_PROMPT:
                type = new TypeToken<PayloadWrapper>() {
                }.getType();
                break;
            // Greetings decode to LiveChat like chat messages, but they are parsed after the
            // switch, so no chat-action HTML is built for them.
            case LIVE_USER_GREET:
                type = new TypeToken<PayloadWrapper<LiveChat>>() {
                }.getType();
                break;
            case LIVE_LUCKY_REDPACK:
                type = new TypeToken<PayloadWrapper<LuckyRedpackInfo>>() {
                }.getType();
                break;
            // The braces only open a block for this case and do not change how it behaves.
            case LIVE_HISTORY_CHAT: {
                type = new TypeToken<PayloadWrapper<LiveHistoryChat>>() {
                }.getType();
                break;
            }
        }

        // A wrapper built inside the switch already has any display string set and must not be
        // parsed again, or that string would be lost.
        if (wrapper != null) return wrapper;
        // This is the deferred parse for cases that only chose a type; what comes back is whatever
        // GsonTools.fromJson returns, null included.
        if (type != null) return (PayloadWrapper) GsonTools.fromJson(text, type);

        // This is reached only when no case matched, so an unhandled payload type is dropped, and
        // the JSONObject entry point then posts nothing.
        return null;
    }
}
