/*
 * Pairs a chat message with an integer type code; the constructor does not check the code against
 * the EVENT_TYPE constants.
 */
package os.imlive.yoyo.data.model.event;

import os.imlive.yoyo.data.model.YoYoChatMsg;

public class ChatMessageEvent {

    /**
     * These codes are public static but not final, so any caller can reassign them; type keeps the
     * value it was given at construction.
     */
    public static int EVENT_TYPE_RECEIVE_MSG_IN_CHAT = 1;
    public static int EVENT_TYPE_RECEIVE_MSG_OUT_CHAT = 2;
    public static int EVENT_TYPE_LIST_LOCAL = 3;
    public static int EVENT_TYPE_UNREAD_COUNT_LOCAL = 0;

    public YoYoChatMsg yoyoChatMsg;
    public int type;

    public ChatMessageEvent(YoYoChatMsg yoyoChatMsg, int type) {
        this.yoyoChatMsg = yoyoChatMsg;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public YoYoChatMsg getYoYoChatMsg() {
        return yoyoChatMsg;
    }

}
