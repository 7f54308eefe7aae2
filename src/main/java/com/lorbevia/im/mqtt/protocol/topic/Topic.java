/*
 * Contract for any object that can produce a full topic string through getLiteral.
 */
package com.lorbevia.im.mqtt.protocol.topic;

public interface Topic {
    String getLiteral();
}
