package com.lorbevia.im.api.events.connection;

import com.lorbevia.im.api.events.BaseEvent;
import com.lorbevia.im.api.events.EventTag;

/**
 * This class encapsulates the MQTT connection state.
 * <ul>
 *     <li>CONNECTED: MQTT session is successfully established and ready to use.</li>
 *     <li>DISCONNECTED: MQTT session is successfully closed.</li>
 *     <li>CORRUPTED: MQTT session gets corrupted because of error.</li>
 * </ul>
 */
public class ConnStateEvent extends BaseEvent {

    /**
     * CORRUPTED marks a session lost to an error, as opposed to a requested close.
     */
    public enum State {
        CONNECTED,
        DISCONNECTED,
        CORRUPTED
    }

    public final State state;


    public ConnStateEvent(State state) {
        // Every connection state change shares one tag; the state field tells them apart.
        super(EventTag.STATE_SERVER_CONNECTION);
        this.state = state;
    }


    public State getState() {
        return state;
    }
}
