/*
 * Bundles a status code, an untyped payload and an index in one mutable object.
 */
package os.imlive.yoyo.data.model;

public class MessageEvent {
    /**
     * messageEventCode 消息状态码
     * messageEventObject 消息状态下面携带的对象
     */
    public int messageEventCode;
    /**
     * Typed as Object, so each receiver casts it to the type it expects, and a mismatched cast
     * throws ClassCastException at runtime.
     */
    public Object messageEventObject;
    /**
     * Stays 0 until assigned.
     */
    public int index;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMessageEventCode() {
        return messageEventCode;
    }

    public void setMessageEventCode(int messageEventCode) {
        this.messageEventCode = messageEventCode;
    }

    public Object getMessageEventObject() {
        return messageEventObject;
    }

    public void setMessageEventObject(Object messageEventObject) {
        this.messageEventObject = messageEventObject;
    }
}
