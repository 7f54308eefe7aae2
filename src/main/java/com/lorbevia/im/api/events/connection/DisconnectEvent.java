/*
 * Reports the outcome of disconnecting from the server, always under the disconnect tag.
 */
package com.lorbevia.im.api.events.connection;

import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.api.events.EventTag;

public final class DisconnectEvent extends BaseOpEvent {

    public DisconnectEvent(Result result) {
        super(EventTag.OP_DISCONNECT_SERVER, result);
    }

}
