/*
 * Shared parent of the publish, subscribe and unsubscribe outcome events.
 */
package com.lorbevia.im.api.events.mqtt;

import com.lorbevia.im.api.events.BaseOpEvent;

public abstract class MqttOpEvent extends BaseOpEvent {

    public MqttOpEvent(String tag, Result result) {
        super(tag, result);
    }

}
