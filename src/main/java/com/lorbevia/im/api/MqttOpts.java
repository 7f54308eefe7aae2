/*
 * Collects the credentials and connection settings for an MQTT client: timeouts, keep-alive,
 * clean-session flag and last-will settings. Every setter except setCleanSession returns this for
 * chaining. Durations are kept in milliseconds, with DEFAULT_TIME_UNIT as the
 * seconds-to-milliseconds factor.
 */
package com.lorbevia.im.api;

import androidx.annotation.NonNull;

import com.lorbevia.im.mqtt.QoS;
import com.lorbevia.im.mqtt.protocol.topic.Topic;

import java.util.Arrays;

/**
 * Configurable MQTT options.
 */
public final class MqttOpts {

    /**
     * DEFAULT_TIME_UNIT is a compile-time constant, so this qualified forward reference already
     * sees 1000, giving 30 * 1000 = 30000.
     */
    public static final long DEFAULT_KEEP_ALIVE = MqttOpts.DEFAULT_TIME_UNIT * 30;

    /**
     * 60 * 1000 = 60000, which is also the default for connectTimeout.
     */
    public static final long DEFAULT_OP_TIMEOUT_MS = MqttOpts.DEFAULT_TIME_UNIT * 60;

    public static final long DEFAULT_TIME_UNIT = 1000L;

    public final String clientId;
    public long connectTimeout = DEFAULT_OP_TIMEOUT_MS;

    public boolean cleanSession = true;
    public long keepAlive = DEFAULT_KEEP_ALIVE;
    public byte[] lastWillPayload;
    public QoS lastWillQoS = QoS.AT_MOST_ONCE;
    public boolean lastWillRetain = true;
    public Topic lastWillTopic;
    public long opTimeoutMs = DEFAULT_OP_TIMEOUT_MS;
    public final String password;
    public final String username;

    public MqttOpts(String username, String password, String clientId) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getKeepAlive() {
        return keepAlive;
    }

    /**
     * Returns a copy, so callers cannot change the stored array. setLastWill must have been called
     * first, because the field starts out null and reading its length would throw.
     */
    public byte[] getLastWillPayload() {
        return Arrays.copyOf(lastWillPayload, lastWillPayload.length);
    }

    public QoS getLastWillQoS() {
        return lastWillQoS;
    }

    public Topic getLastWillTopic() {
        return lastWillTopic;
    }

    public long getOpTimeoutMs() {
        return opTimeoutMs;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

    public boolean isLastWillRetain() {
        return lastWillRetain;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public MqttOpts setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public MqttOpts setKeepAlive(long keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    /**
     * Stores the caller's array as given; only the getter copies it.
     */
    public MqttOpts setLastWill(@NonNull Topic topic, @NonNull byte[] payload) {
        lastWillTopic = topic;
        lastWillPayload = payload;
        return this;
    }

    public MqttOpts setLastWillQoS(QoS lastWillQoS) {
        this.lastWillQoS = lastWillQoS;
        return this;
    }

    public MqttOpts setLastWillRetain(boolean lastWillRetain) {
        this.lastWillRetain = lastWillRetain;
        return this;
    }

    /**
     * Takes seconds and converts them, so setMqttOpTimeout(5) stores 5000. setConnectTimeout and
     * setKeepAlive store their argument unchanged.
     */
    public MqttOpts setMqttOpTimeout(long opTimeout) {
        this.opTimeoutMs = opTimeout * DEFAULT_TIME_UNIT;
        return this;
    }

}
