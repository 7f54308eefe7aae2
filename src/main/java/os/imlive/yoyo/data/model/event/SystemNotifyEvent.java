/*
 * Carries one of three payloads, a chat message, a return package or a recommended anchor, tagged
 * with a type code; each constructor fills exactly one payload field and leaves the other two
 * null.
 */
package os.imlive.yoyo.data.model.event;

import os.imlive.yoyo.data.im.payload.chat.ChatRecommendAnchor;
import os.imlive.yoyo.data.im.payload.chat.ChatReturnPackage;
import os.imlive.yoyo.data.model.YoYoChatMsg;

public class SystemNotifyEvent {

    /**
     * These codes are public static but not final; type stores whatever int is passed, so no
     * constructor ties its payload to a matching code.
     */
    public static int SYSTEM_SAY_HELLO = 1;
    public static int SYSTEM_RETURN_PACKAGE = 2;
    public static int SYSTEM_RECOMMEND_ANCHOR = 0;

    //取值见 SYSTEM_* 常量
    public int type = 0;

    public ChatRecommendAnchor data;

    public YoYoChatMsg msg;
    public ChatReturnPackage returnPackage;

    public YoYoChatMsg getMsg() {
        return msg;
    }

    public ChatReturnPackage getReturnPackage() {
        return returnPackage;
    }

    public int getType() {
        return type;
    }

    public ChatRecommendAnchor getData() {
        return data;
    }

    public SystemNotifyEvent(YoYoChatMsg msg, int type) {
        this.type = type;
        this.msg = msg;
    }

    public SystemNotifyEvent(ChatReturnPackage returnPackage, int type) {
        this.type = type;
        this.returnPackage = returnPackage;
    }

    public SystemNotifyEvent(ChatRecommendAnchor data, int type) {
        this.data = data;
        this.type = type;
    }
}
