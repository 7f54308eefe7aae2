package os.imlive.yoyo.data.model.event;

/**
 * Carries a CDN state change, with type 1 for CDN on and 2 for CDN off.
 */
public class AgoraCDNEvent {
    public int type; //CDN开启 type = 1，CDN关闭 type = 2

    public AgoraCDNEvent(int type) {
        this.type = type;
    }
}
