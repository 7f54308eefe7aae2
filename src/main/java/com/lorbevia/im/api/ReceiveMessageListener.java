package com.lorbevia.im.api;

import com.lorbevia.im.api.events.biz.InstantMessage;

/**
 * Define a callback when one receives an instant message.
 */
public interface ReceiveMessageListener {

    /**
     * Invoked from IMService.postInstantMessage for each message while this listener is set.
     */
    void receiveMessage(InstantMessage message);

}
