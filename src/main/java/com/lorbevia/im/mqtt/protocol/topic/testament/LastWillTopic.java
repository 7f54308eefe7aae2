/*
 * Defines a client unicast topic whose module is fixed to "status" with no sub-topic; token and
 * timestamp pass straight to the base class.
 */
package com.lorbevia.im.mqtt.protocol.topic.testament;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractClientUnicastTopic;

public final class LastWillTopic extends AbstractClientUnicastTopic {

    public LastWillTopic(String token, long timestamp) {
        super(token, timestamp);
    }

    @Override
    public String getModule() {
        return "status";
    }

    @Override
    public String getSubTopic() {
        return null;
    }

}
