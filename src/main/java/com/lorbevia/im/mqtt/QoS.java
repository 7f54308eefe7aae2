/*
 * The three MQTT delivery levels, each paired with its protocol number 0, 1 or 2.
 */
package com.lorbevia.im.mqtt;

public enum QoS {
    AT_MOST_ONCE(0),
    AT_LEASE_ONCE(1),
    EXACTLY_ONCE(2);

    public final int value;

    QoS(int value) {
        this.value = value;
    }

}
