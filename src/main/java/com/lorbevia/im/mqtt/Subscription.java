package com.lorbevia.im.mqtt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbevia.im.mqtt.protocol.topic.Topic;

import java.util.Objects;

public class Subscription {

    public final Topic topic;
    public final QoS qos;

    public Subscription(Topic topic, QoS qos) {
        this.topic = topic;
        this.qos = qos;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Subscription)) {
            return false;
        }

        Subscription subscription = (Subscription) obj;

        // Topics compare ignoring case, so "A/b" and "a/B" with the same QoS are equal. Throws if
        // either topic or QoS is null.
        return this.topic.getLiteral().equalsIgnoreCase(subscription.topic.getLiteral())
                && this.qos.value == subscription.qos.value;
    }


    public QoS getQos() {
        return qos;
    }


    public Topic getTopic() {
        return topic;
    }


    @Override
    public int hashCode() {
        // This hashes the Topic objects, not their literals ignoring case, so two equal
        // subscriptions may hash differently in hash based collections.
        return Objects.hash(this.topic, this.qos);
    }

    @Override
    @NonNull
    public String toString() {
        return String.format("Topic: %s, QoS: %d", topic.getLiteral(), qos.value);
    }

}
