/*
 * Turns each received MQTT message into an instant-message notification unless a filter rejects
 * it. process only queues the work on the inherited single-thread executor. As a result, messages
 * are examined in arrival order and the thread delivering them is not held up.
 */
package com.lorbevia.im.mqtt.manager;

import android.util.Log;

import com.lorbevia.im.api.IMService;

import com.google.common.base.Predicate;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class GeneralMessageProcessor extends BaseMessageProcessor {
    public static final String TAG = GeneralMessageProcessor.class.getName();

    public final List<Predicate<String>> filters;

    public GeneralMessageProcessor(List<Predicate<String>> filters) {
        this.filters = filters;
    }

    @Override
    public void process(String topic, MqttMessage message) {
        submit(new Runnable() {
            @Override
            public void run() {
                // Decodes the bytes with the platform default charset.
                String payload = new String(message.getPayload());

                // A payload matched by any filter is dropped
                for (Predicate<String> filter : filters) {
                    // Filters are tried in list order and the first match ends the loop; an empty
                    // list lets every payload through.
                    if( filter.apply(payload) ) {
                        Log.i(TAG, String.format("Apply filter to payload: %s", payload));
                        return;
                    }
                }

                Log.d(TAG, String.format(
                        "Process topic: %s, message: %s, qos: %d", topic, payload, message.getQos()));

                // Only the decoded payload is forwarded; the topic and QoS are used for logging
                // alone.
                IMService.getInstance().postInstantMessage(payload);
            }
        });
    }
}
