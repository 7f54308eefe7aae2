package com.lorbevia.im.mqtt.manager;

import m.b.a.b.a.MqttMessage;

public interface MessageProcessor {

    void process(String topic, MqttMessage message);

}
