/*
 * Event for a received instant message, always tagged with the MSG_IM tag.
 */
package com.lorbevia.im.api.events.biz;

import com.lorbevia.im.api.events.EventTag;

public class InstantMessage extends BaseMsgEvent {

    public InstantMessage(String data) {
        super(EventTag.MSG_IM, data);
    }
}
