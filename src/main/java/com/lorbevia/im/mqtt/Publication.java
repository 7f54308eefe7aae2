package com.lorbevia.im.mqtt;

import com.lorbevia.im.mqtt.protocol.topic.Topic;

import org.apache.commons.lang3.RandomStringUtils;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The class represents the publication.
 * <p>
 *     A {@code Publication} object is composed by a topic, message, and trace id.
 * </p>
 */
public class Publication {

    public final Topic topic;
    public final MqttMessage message;
    public final String traceId;


    public Publication(Topic topic, MqttMessage message, String traceId) {
        this.topic = topic;
        this.message = message;
        this.traceId = traceId;
    }


    /**
     * Makes up a 15 character trace id from letters only when none is given.
     */
    public Publication(Topic topic, MqttMessage message) {
        this(topic, message, RandomStringUtils.random(15, true, false));
    }


    public MqttMessage getMessage() {
        return message;
    }


    public Topic getTopic() {
        return topic;
    }


    public String getTraceId() {
        return traceId;
    }

}
