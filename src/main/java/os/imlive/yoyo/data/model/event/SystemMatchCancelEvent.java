/*
 * Payload-free marker object; posting an instance is the whole message.
 */
package os.imlive.yoyo.data.model.event;

/**
 * 取消随机
 */
public class SystemMatchCancelEvent {

    public SystemMatchCancelEvent() {
    }
}
