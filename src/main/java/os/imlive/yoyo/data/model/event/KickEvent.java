/*
 * Carries a single client id string; null is stored unchecked.
 */
package os.imlive.yoyo.data.model.event;

public class KickEvent {

    public String clientId;

    public KickEvent(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

}
