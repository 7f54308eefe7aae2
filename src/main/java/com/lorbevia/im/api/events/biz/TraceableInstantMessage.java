package com.lorbevia.im.api.events.biz;

import com.lorbevia.im.api.events.EventTag;

/**
 * The instant message which can be traced.
 */
public class TraceableInstantMessage extends BaseMsgEvent implements TraceableMessage {

    /**
     * Lets a receiver match this message to a later event about the same message.
     */
    public final String traceId;

    /**
     * Create an traceable instant message.
     *
     * @param traceId Trace id of the message.
     * @param data    Instant message.
     */
    public TraceableInstantMessage(String traceId, String data) {
        // Uses MSG_TRACEABLE_IM so subscribers can tell it apart from untraced messages.
        super(EventTag.MSG_TRACEABLE_IM, data);
        this.traceId = traceId;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

}
