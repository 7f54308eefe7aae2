/*
 * Empty marker object; posting an instance is the whole signal, with no payload.
 */
package os.imlive.yoyo.data.model.event;

/**
 * 单人连麦 点击空白处回来随机
 */
public class BackSingleEvent {

    public BackSingleEvent() {
    }
}
