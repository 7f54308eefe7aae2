/*
 * Pairs a topic with a delivery level and defines identity for the pair. Two subscriptions are
 * equal when their topic literals match without regard to case and their QoS numbers match.
 * hashCode follows the same rule, so such pairs collide in hash sets and maps.
 */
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
        // A null argument also fails this check, so equals(null) is false.
        if (!(obj instanceof Subscription)) {
            return false;
        }

        Subscription subscription = (Subscription) obj;

        // For example, "chat/A" at QoS 1 equals "CHAT/a" at QoS 1 but not "chat/A" at QoS 2.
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
        // This hashes the topic literal ignoring case and the QoS value, matching equals.
        return Objects.hash(this.topic == null ? 0 : literalHash(this.topic.getLiteral()),
                this.qos == null ? 0 : this.qos.value);
    }

    /**
     * Folds each character upper then lower, as case-insensitive comparison does, inside the usual
     * 31-based string hash; "Ab" and "aB" both give 31*97+98 = 3105.
     */
    private static int literalHash(String literal) {
        int h = 0;
        for (int i = 0; i < literal.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(literal.charAt(i)));
        }
        return h;
    }

    @Override
    @NonNull
    public String toString() {
        return String.format("Topic: %s, QoS: %d", topic.getLiteral(), qos.value);
    }

}
