package com.lorbevia.im.api.events.mqtt;

import com.lorbevia.im.api.events.EventTag;

/**
 * The event notifies that the publish operation is completed with or without error.
 */
public class PublishMessageEvent extends MqttOpEvent {

    /**
     * Matches the trace id of the Publication that was sent.
     */
    public final String msgTraceId;

    public PublishMessageEvent(String msgTraceId, Result result) {
        super(EventTag.OP_PUBLISH, result);
        this.msgTraceId = msgTraceId;
    }

    public String getMsgTraceId() {
        return msgTraceId;
    }
}
