/*
 * Envelope that stamps data with a fixed version string, a creation time in epoch milliseconds and
 * a trace id, and serialises itself to JSON with Gson. The one-argument constructor makes both the
 * time and the trace id itself; the other constructors take them from the caller.
 */
package com.lorbevia.im.mqtt.protocol.message;

import com.google.gson.Gson;

import org.apache.commons.lang3.RandomStringUtils;

public class Payload<E> {
    /**
     * Static, so Gson leaves it out when serialising a Payload; only version, messageTime,
     * msgTraceId and data are written.
     */
    public static final Gson GSON = new Gson();

    public final String version = "v1.0.0";
    public final long messageTime;
    public final String msgTraceId;
    public final E data;

    public Payload(E data) {
        this.messageTime = System.currentTimeMillis();
        // 15-character random trace id
        this.msgTraceId = RandomStringUtils.random(15,true, true);
        this.data = data;
    }

    public Payload(String msgTraceId, E data) {
        this(System.currentTimeMillis(), msgTraceId, data);
    }

    public Payload(long timestamp, String msgTraceId, E data) {
        this.messageTime = timestamp;
        this.msgTraceId = msgTraceId;
        this.data = data;
    }

    public String convertBusinessData() {
        if (data == null) {
            // Null data gives an empty string instead of being passed to Gson.
            return "";
        } else {
            return GSON.toJson(data);
        }
    }

    public E getData() {
        return data;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getMsgTraceId() {
        return msgTraceId;
    }

    public String getVersion() {
        return version;
    }

    public byte[] toByteArray() {
        // getBytes() with no charset uses the platform default encoding, so the bytes can differ
        // between runtimes.
        return toJson().getBytes();
    }

    public String toJson() {
        return toJson(GSON);
    }

    public String toJson(Gson gson) {
        // A null Gson falls back to the shared GSON instance.
        if (gson == null) {
            return GSON.toJson(this);
        }
        return gson.toJson(this);
    }
}
