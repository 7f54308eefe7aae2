/*
 * Contract for handling one received MQTT message, given its topic.
 */
package com.lorbevia.im.mqtt.manager;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface MessageProcessor {

    void process(String topic, MqttMessage message);

}
