/*
 * Payload-free marker object; only its class and the moment it is posted carry meaning.
 */
package os.imlive.yoyo.data.model.event;

public class EntryNewLiveRoomEvent {

    public EntryNewLiveRoomEvent() {
    }
}
