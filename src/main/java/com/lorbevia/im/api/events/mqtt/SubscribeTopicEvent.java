/*
 * Reports the outcome of subscribing to a batch of topics; the array is kept as passed in.
 */
package com.lorbevia.im.api.events.mqtt;

import com.lorbevia.im.api.events.EventTag;
import com.lorbevia.im.mqtt.Subscription;

import java.util.Arrays;

public class SubscribeTopicEvent extends MqttOpEvent {

    public final Subscription[] subscriptions;

    public SubscribeTopicEvent(Subscription[] subscriptions, Result result) {
        super(EventTag.OP_SUBSCRIBE_TOPIC, result);
        this.subscriptions = subscriptions;
    }

    /**
     * Returns a shallow copy, so a caller replacing entries leaves the event's array intact,
     * though the Subscription objects are shared.
     */
    public Subscription[] getSubscriptions() {
        return Arrays.copyOf(subscriptions, subscriptions.length);
    }
}
