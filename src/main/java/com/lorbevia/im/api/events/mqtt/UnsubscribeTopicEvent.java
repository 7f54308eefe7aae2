/*
 * Reports the outcome of unsubscribing from a batch of topics; the array is kept as passed in.
 */
package com.lorbevia.im.api.events.mqtt;

import com.lorbevia.im.api.events.EventTag;
import com.lorbevia.im.mqtt.Subscription;

import java.util.Arrays;

public class UnsubscribeTopicEvent extends MqttOpEvent {

    public final Subscription[] subscriptions;

    public UnsubscribeTopicEvent(Subscription[] subscription, Result result) {
        super(EventTag.OP_UNSUBSCRIBE_TOPIC, result);
        this.subscriptions = subscription;
    }

    /**
     * Returns a shallow copy, so a caller replacing entries leaves the event's array intact,
     * though the Subscription objects are shared.
     */
    public Subscription[] getSubscriptions() {
        return Arrays.copyOf(subscriptions, subscriptions.length);
    }

}
