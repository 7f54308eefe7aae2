/*
 * Holds the notify_type key name and its chat value for notification payloads.
 */
package os.imlive.yoyo.data.service.firebase;

public class NotifyType {

    public static final String NOTIFY_TYPE = "notify_type";

    /**
     * 文字聊天
     */
    public static final String CHAT = "chat";
}
