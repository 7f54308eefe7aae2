/*
 * Contract for messages that expose a trace id for following them.
 */
package com.lorbevia.im.api.events.biz;

public interface TraceableMessage {

    String getTraceId();
}
