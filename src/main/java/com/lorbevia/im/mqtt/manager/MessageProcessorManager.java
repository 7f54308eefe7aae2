/*
 * Holds one process-wide manager that routes every received MQTT message to a
 * GeneralMessageProcessor built with the filter list. getInstance creates it lazily with
 * double-checked locking on the volatile field. dispatchMessage logs each message before handing
 * it on.
 */
package com.lorbevia.im.mqtt.manager;

import android.util.Log;

import com.google.common.base.Predicate;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MessageProcessorManager {

    public static final String TAG = MessageProcessorManager.class.getName();

    public static volatile MessageProcessorManager instance;

    public final MessageProcessor processor;

    public MessageProcessorManager(List<Predicate<String>> filters) {
        this.processor = new GeneralMessageProcessor(filters);
    }

    /**
     * Filters are used only by the call that creates the instance; later calls return the existing
     * manager and ignore their argument.
     */
    public static MessageProcessorManager getInstance(List<Predicate<String>> filters) {
        if (instance == null) {
            synchronized (MessageProcessorManager.class) {
                if( instance == null ) {
                    instance = new MessageProcessorManager(filters);
                }
            }
        }
        return instance;
    }


    public void dispatchMessage(String topic, MqttMessage message) {
        Log.d(TAG, String.format("Receive message, topic: %s, message: %s, qos: %d",
                topic, new String(message.getPayload()), message.getQos()));

        try {
            // process only queues work on the processor's executor, so this catch sees errors from
            // the hand-off, such as a rejected submission, and not from filtering or posting.
            processor.process(topic, message);
        } catch(Exception e) {
            String payload = new String(message.getPayload());
            Log.e(TAG, String.format("Processor raised error while processing topic: %s, payload: %s", topic, payload), e);
        }
    }

}
