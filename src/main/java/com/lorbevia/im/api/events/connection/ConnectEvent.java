/*
 * Reports the outcome of connecting to the server under the connect tag. The one-argument
 * constructor marks the attempt as not a reconnect. A failure cause is attached after construction
 * through setException. getException wraps that field in a Guava Optional, which stays absent
 * while nothing has been set.
 */
package com.lorbevia.im.api.events.connection;

import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.api.events.EventTag;

import com.google.common.base.Optional;

import org.eclipse.paho.client.mqttv3.MqttException;

public final class ConnectEvent extends BaseOpEvent {

    public MqttException t;
    public final boolean reconnect;


    public ConnectEvent(Result result, boolean reconnect) {
        super(EventTag.OP_CONNECT_SERVER, result);
        this.reconnect = reconnect;
    }


    public ConnectEvent(Result result) {
        super(EventTag.OP_CONNECT_SERVER, result);
        this.reconnect = false;
    }


    public Optional<MqttException> getException() {
        return Optional.fromNullable(t);
    }


    public boolean isReconnect() {
        return reconnect;
    }


    public void setException(MqttException t) {
        this.t = t;
    }
}
