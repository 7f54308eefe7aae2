// Stand-in for the paho Android service client (its bound MqttService can't run here): the same calls over paho's MqttAsyncClient.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

import java.util.HashMap;
import java.util.Map;

public class MqttAndroidClient {
    // One connection per server and client id in the process, as the service keeps them.
    private static final Map<String, MqttAsyncClient> CONNECTIONS = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        synchronized (CONNECTIONS) {
            String key = serverURI + ":" + clientId;
            MqttAsyncClient c = CONNECTIONS.get(key);
            if (c == null) {
                try {
                    c = new MqttAsyncClient(serverURI, clientId, new MqttDefaultFilePersistence(context.getFilesDir().getPath()));
                } catch (MqttException e) {
                    throw new IllegalArgumentException(e);
                }
                CONNECTIONS.put(key, c);
            }
            client = c;
        }
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                main.post(() -> {
                    if (callback instanceof MqttCallbackExtended) ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                });
            }

            @Override
            public void connectionLost(Throwable cause) {
                main.post(() -> {
                    if (callback != null) callback.connectionLost(cause);
                });
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                main.post(() -> {
                    try {
                        if (callback != null) callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        Log.e("MqttAndroidClient", "messageArrived", e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                main.post(() -> {
                    if (callback != null) callback.deliveryComplete(token);
                });
            }
        });
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) throws MqttException {
        try {
            return client.connect(options, userContext, onMain(listener, false));
        } catch (MqttException e) {
            main.post(() -> listener.onFailure(null, e));
            return null;
        }
    }

    public IMqttToken disconnect() throws MqttException {
        return client.disconnect(null, onMain(null, true));
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.publish(topic, message, userContext, onMain(listener, false));
    }

    public IMqttToken subscribe(String[] topic, int[] qos, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.subscribe(topic, qos, userContext, onMain(listener, false));
    }

    public IMqttToken unsubscribe(String[] topic, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.unsubscribe(topic, userContext, onMain(listener, false));
    }

    // Hands the outcome to the main thread; a finished disconnect is reported as a connection lost without cause.
    private IMqttActionListener onMain(IMqttActionListener listener, boolean disconnect) {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                main.post(() -> {
                    if (listener != null) listener.onSuccess(token);
                    if (disconnect && callback != null) callback.connectionLost(null);
                });
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                main.post(() -> {
                    if (listener != null) listener.onFailure(token, exception);
                });
            }
        };
    }
}
