/*
 * Converts one private-chat JSON message into a YoYoChatMsg. The caller-supplied PayloadType picks
 * which payload class Gson deserializes into. Each branch decodes a PayloadWrapper, lets parseComm
 * fill the common fields, then copies that payload's own fields along with msgType and msgId. Most
 * branches also build the remote-content summary and the notification tip text. Both methods are
 * static and keep no state between calls.
 */
package os.imlive.yoyo.data.im.parser;

import com.google.gson.reflect.TypeToken;

import os.imlive.yoyo.util.GsonTools;

import org.json.JSONObject;

import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.chat.ChatGift;
import os.imlive.yoyo.data.im.payload.chat.ChatImg;
import os.imlive.yoyo.data.im.payload.chat.ChatOfficial;
import os.imlive.yoyo.data.im.payload.chat.ChatSayHelloText;
import os.imlive.yoyo.data.im.payload.chat.ChatSecretary;
import os.imlive.yoyo.data.im.payload.chat.ChatText;
import os.imlive.yoyo.data.model.YoYoChatMsg;

public class ChatMessageParserTool {
  public static final String TAG = "ChatMessageParserTool";

  /**
   * Turns the JSONObject back into a string and hands it to parse, so both entry points share one
   * decoding path.
   */
  public static YoYoChatMsg parseChatMessage(JSONObject data, PayloadType IMPrivateType, String localId) {
    return parse(data.toString(), IMPrivateType, localId);
  }

  /**
   * Each TypeToken names the concrete payload class, so Gson builds that class inside the wrapper;
   * the casts that follow depend on the type argument matching the JSON. A null type throws
   * NullPointerException at the switch.
   */
  public static YoYoChatMsg parse(String data, PayloadType IMPrivateType, String localId) {
    YoYoChatMsg yoYoChatMsg = null;
    PayloadWrapper payloadWrapper;
    switch (IMPrivateType) {
      case USER_TEXT:
        payloadWrapper = (PayloadWrapper) GsonTools.fromJson(data, new TypeToken<PayloadWrapper<ChatText>>() {
        }.getType());
        yoYoChatMsg = new YoYoChatMsg();
        // parseComm runs before any payload field is copied and before getName() is read for the
        // tip text.
        yoYoChatMsg.parseComm(payloadWrapper, localId);
        ChatText chatText = (ChatText) payloadWrapper.getPayload();
        // The same text becomes both content and remote content; for a name "A" and text "hi" the
        // tip is "A:hi".
        yoYoChatMsg.setContent(chatText.getText());
        yoYoChatMsg.setRemoteContent(chatText.getText());
        yoYoChatMsg.setMsgType(payloadWrapper.getMsgType());
        yoYoChatMsg.setMsgId(payloadWrapper.getMsgId());
        //待显示的tips
        yoYoChatMsg.setNoticeShowContent(yoYoChatMsg.getName() + ":" + chatText.getText());
        break;
      case USER_IMG:
        payloadWrapper = (PayloadWrapper) GsonTools.fromJson(data, new TypeToken<PayloadWrapper<ChatImg>>() {
        }.getType());
        yoYoChatMsg = new YoYoChatMsg();
        yoYoChatMsg.parseComm(payloadWrapper, localId);
        ChatImg chatImg = (ChatImg) payloadWrapper.getPayload();
        yoYoChatMsg.setImage(chatImg.getUrl());
        yoYoChatMsg.setMsgId(payloadWrapper.getMsgId());
        yoYoChatMsg.setMsgType(payloadWrapper.getMsgType());
        // An image has no text, so a fixed placeholder stands in for the summary and follows the
        // sender name in the tip.
        yoYoChatMsg.setRemoteContent("[图片]");
        yoYoChatMsg.setNoticeShowContent(yoYoChatMsg.getName() + ":" + "[图片]");
        break;
      case OFFICIAL: //系统公告
        payloadWrapper = (PayloadWrapper) GsonTools.fromJson(data, new TypeToken<PayloadWrapper<ChatOfficial>>() {
        }.getType());
        String payloadTag = "payloadTag:" + payloadWrapper;
        yoYoChatMsg = new YoYoChatMsg();
        yoYoChatMsg.parseComm(payloadWrapper, localId);
        ChatOfficial official = (ChatOfficial) payloadWrapper.getPayload();
        yoYoChatMsg.setSystemContent(official.getText());
        yoYoChatMsg.setSystemTitle(official.getTitle());
        yoYoChatMsg.setSystemYoYoUrl(official.getPopoUrl());
        yoYoChatMsg.setImage(official.getImgUrl());
        yoYoChatMsg.setMsgId(payloadWrapper.getMsgId());
        yoYoChatMsg.setSystemButton(official.getButton());
        yoYoChatMsg.setMsgType(payloadWrapper.getMsgType());
        // A null notice text becomes an empty string, so remote content is never null here; this
        // branch sets no tip text.
        yoYoChatMsg.setRemoteContent(official.getText() == null ? "" : official.getText());
        yoYoChatMsg.setFollow(true);
        break;
      case USER_GIFT: //礼物
        payloadWrapper = (PayloadWrapper) GsonTools.fromJson(data, new TypeToken<PayloadWrapper<ChatGift>>() {
        }.getType());
        yoYoChatMsg = new YoYoChatMsg();
        yoYoChatMsg.parseComm(payloadWrapper, localId);
        final ChatGift gift = (ChatGift) payloadWrapper.getPayload();
        yoYoChatMsg.setGiftIcon(gift.getGiftIconUrl());
        yoYoChatMsg.setMsgType(payloadWrapper.getMsgType());
        yoYoChatMsg.setMsgId(payloadWrapper.getMsgId());
        // For a gift named X with revenue 10, the title and remote content are "收到一个[X]" and the
        // gift content is "魅力+10".
        yoYoChatMsg.setGiftTitle("收到一个[" + gift.getGiftName() + "]");
        yoYoChatMsg.setGiftContent("魅力+" + gift.getRevenueAmount());
        yoYoChatMsg.setRemoteContent("收到一个[" + gift.getGiftName() + "]");
        //待显示的tips
        yoYoChatMsg.setNoticeShowContent(yoYoChatMsg.getRemoteContent());
        break;
      case SECRETARY:  //秘书消息，文案通知
        payloadWrapper = (PayloadWrapper) GsonTools.fromJson(data, new TypeToken<PayloadWrapper<ChatSecretary>>() {
        }.getType());
        yoYoChatMsg = new YoYoChatMsg();
        yoYoChatMsg.parseComm(payloadWrapper, localId);
        ChatSecretary secretartExt = (ChatSecretary) payloadWrapper.getPayload();
        // The chat user comes from the payload, not only from the common wrapper fields.
        yoYoChatMsg.setChatUser(secretartExt.getChatUser());
        yoYoChatMsg.setContent(secretartExt.getText());
        yoYoChatMsg.setMsgType(payloadWrapper.getMsgType());
        yoYoChatMsg.setMsgId(payloadWrapper.getMsgId());
        // The name and text are joined with no separator, so "A" and "hi" give "Ahi" for both the
        // tip and the remote content.
        yoYoChatMsg.setNoticeShowContent(yoYoChatMsg.getName() + secretartExt.getText());
        yoYoChatMsg.setRemoteContent(yoYoChatMsg.getName() + secretartExt.getText());
        break;
      case USER_TEXT_LINK://打招呼消息
        payloadWrapper = (PayloadWrapper) GsonTools.fromJson(data, new TypeToken<PayloadWrapper<ChatSayHelloText>>() {
        }.getType());
        yoYoChatMsg = new YoYoChatMsg();
        yoYoChatMsg.parseComm(payloadWrapper, localId);
        ChatSayHelloText helloText = (ChatSayHelloText) payloadWrapper.getPayload();
        yoYoChatMsg.setContent(helloText.getText());
        yoYoChatMsg.setMsgType(payloadWrapper.getMsgType());
        yoYoChatMsg.setMsgId(payloadWrapper.getMsgId());
        yoYoChatMsg.setRemoteContent(helloText.getText());
        // The greeting's link is stored in the same field that official notices use for their
        // link.
        yoYoChatMsg.setSystemYoYoUrl(helloText.getUrl());
        yoYoChatMsg.setNoticeShowContent(yoYoChatMsg.getName() + ":" + helloText.getText());
      default:
        break;
    }
    // Null is returned only for a type that no case handles.
    return yoYoChatMsg;
  }
}
