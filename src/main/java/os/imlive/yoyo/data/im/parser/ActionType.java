package os.imlive.yoyo.data.im.parser;

/**
 * 消息类型
 */
public enum ActionType {
    /**
     * Values of the message category; order follows declaration, so ordinal() changes if entries
     * are reordered.
     */
    LIVE, //直播
    CHAT, //消息
    SYS   //系统
}
