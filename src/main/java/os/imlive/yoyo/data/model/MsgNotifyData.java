package os.imlive.yoyo.data.model;

/**
 * Delivery receipt for a chat message, sent on the ack topic.
 */
public class MsgNotifyData {
    public long msgId;
    public String msgType;

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
