/*
 * Carries one public boolean pk flag given at construction.
 */
package os.imlive.yoyo.data.model.event;

public class LivePlayPKStatusEvent {

    public boolean pk;

    public LivePlayPKStatusEvent(boolean pk) {
        this.pk = pk;
    }
}
