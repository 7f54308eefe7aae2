/*
 * Owns a single Paho Android client and turns MqttOpts into connection settings. It exposes
 * connect, disconnect, publish, subscribe and unsubscribe, each returning the operation token in
 * an Optional; the result is absent when a precondition check fails or the client call throws an
 * MqttException. Results are also logged and, for connect and publish, posted as EventBusUtils
 * events from Paho listeners. A concurrent set tracks active subscriptions: entries are added only
 * when a subscribe succeeds and removed before an unsubscribe is sent, and the installed callback
 * re-subscribes that set after an automatic reconnect. connect must run first, because the other
 * request methods throw IllegalStateException while the client is null.
 */
package com.lorbevia.im.mqtt.manager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.lorbevia.im.api.MqttOpts;
import com.lorbevia.im.api.ProcessOpts;
import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.Subscription;
import com.lorbevia.im.util.EventBusUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager {

    public static final String TAG = MqttManager.class.getName();

    /**
     * 当前活跃订阅
     */
    public CopyOnWriteArraySet<Subscription> currentActiveSubscriptions = new CopyOnWriteArraySet<>();

    /**
     * Null until connect is called. Each connect call builds a new client and replaces this field.
     */
    public MqttAndroidClient mqttClient;

    /**
     * MQTT remote server URI
     */
    public String uri;

    @NonNull
    public MqttOpts mqttOpts;

    public MqttManager(String uri, @NonNull MqttOpts mqttOpts) {
        this.uri = uri;
        this.mqttOpts = mqttOpts;
    }

    /**
     * This is set semantics, so a subscription already present by equals is not added twice, for
     * example on a re-subscribe after a reconnect.
     */
    private void addSubscriptions(Subscription[] subscriptions) {
        this.currentActiveSubscriptions.addAll(Arrays.asList(subscriptions));
    }

    private void removeSubscriptions(Subscription[] subscriptions) {
        currentActiveSubscriptions.removeAll(Arrays.asList(subscriptions));
    }

    /**
     * The client, the options and the callback are all rebuilt on every call. The connect itself
     * is asynchronous: the token returns immediately and the listener below receives the outcome.
     */
    public Optional<IMqttToken> connect(Context context, ProcessOpts processOpts) {
        mqttClient = new MqttAndroidClient(context, uri, mqttOpts.getClientId());

        MqttConnectOptions connectOptions = new MqttConnectOptions();
        String username = mqttOpts.getUsername();
        // A null username is allowed; only a blank one is rejected. For example, "  " trims to ""
        // and throws, while "bob" passes.
        if (username != null && username.trim().equals("")) {
            // blank user names are rejected
            throw new IllegalArgumentException();
        }
        connectOptions.setUserName(username);
        connectOptions.setPassword(mqttOpts.getPassword().toCharArray());
        connectOptions.setAutomaticReconnect(true);
        connectOptions.setCleanSession(mqttOpts.isCleanSession());

        // The int cast applies before the division, so the milliseconds value is truncated to int
        // first. For example, 30500 gives 30 seconds, and anything under 1000 gives 0, which Paho
        // treats as keep-alive disabled.
        int keepAliveInterval = (int) mqttOpts.getKeepAlive() / 1000;
        if (keepAliveInterval < 0) {
            throw new IllegalArgumentException();
        }
        connectOptions.setKeepAliveInterval(keepAliveInterval);

        // Here the division happens before the cast. For example, 10000 ms becomes 10 seconds, and
        // 999 becomes 0, which Paho treats as no connect timeout.
        int connectionTimeout = (int) (mqttOpts.getConnectTimeout() / 1000);
        if (connectionTimeout < 0) {
            throw new IllegalArgumentException();
        }
        connectOptions.setConnectionTimeout(connectionTimeout);

        // The will is registered only when both a topic and a payload are configured; otherwise
        // the connection has no last will.
        if (mqttOpts.getLastWillTopic() != null && mqttOpts.getLastWillPayload() != null) {
            // Register last will.
            String willTopic = mqttOpts.getLastWillTopic().getLiteral();
            byte[] payload = mqttOpts.getLastWillPayload();
            int qos = mqttOpts.getLastWillQoS().value;
            boolean retained = mqttOpts.isLastWillRetain();

            // The literal taken from the topic object can still be null, so it is checked again
            // before it is passed to setWill.
            if (willTopic == null || payload == null) {
                throw new IllegalArgumentException();
            }

            connectOptions.setWill(willTopic, payload, qos, retained);
        }
        // set callback before every connect op.
        mqttClient.setCallback(new InternalMqttCallImpl(this, processOpts.getFilters()));

        IMqttToken mqttToken = null;

        try {
            // A successful connect is handled in the callback's connectComplete, not in this empty
            // onSuccess.
            mqttToken = mqttClient.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken mqttToken) {

                }

                @Override
                public void onFailure(IMqttToken mqttToken, Throwable exception) {
                    if (exception instanceof MqttException) {
                        MqttException clientException = (MqttException) exception;
                        // An attempt that is already in progress, or a client that is already
                        // connected, is only logged. No failure event is posted, so listeners do
                        // not see a spurious disconnect.
                        if (clientException.getReasonCode() == MqttException.REASON_CODE_CONNECT_IN_PROGRESS ||
                                clientException.getReasonCode() == MqttException.REASON_CODE_CLIENT_CONNECTED) {
                            // ignore exceptional state.
                            Log.w(TAG, exception.getMessage());
                            return;
                        }
                    }

                    // Genuine failures post two events in order: connection-corrupted first, then
                    // connect-fail, which carries the MqttException when one is available.
                    Log.e(TAG, "Fail to connect to IM server", exception);
                    EventBusUtils.postConnCorruptedEvent();
                    if (exception instanceof MqttException) {
                        EventBusUtils.postConnectFailEvent((MqttException) exception);
                    } else {
                        EventBusUtils.postConnectFailEvent();
                    }
                }
            });
        } catch (MqttException e) {
            // A synchronous failure posts only the connect-fail event and leaves the token null,
            // so the caller receives absent.
            Log.e(TAG, "Connection error", e);
            EventBusUtils.postConnectFailEvent(e);
        }
        return Optional.fromNullable(mqttToken);
    }

    /**
     * Returns absent without posting an event when there is no client or the connection is already
     * closed. The tracked subscription set is not cleared here.
     */
    public Optional<IMqttToken> disconnect() {
        if (mqttClient == null) {
            Log.w(TAG, "Aborting mqtt disconnection, no initialized mqtt client.");
            return Optional.absent();
        }
        if (!mqttClient.isConnected()) {
            Log.w(TAG, "Aborting mqtt disconnection, connection has been closed");
            return Optional.absent();
        }
        IMqttToken mqttToken = null;
        try {
            mqttToken = mqttClient.disconnect();
        } catch (MqttException e) {
            Log.e(TAG, "Disconnection error", e);
            EventBusUtils.postDisconnectFailEvent();
        }
        return Optional.fromNullable(mqttToken);
    }

    /**
     * Returns a copy, so callers can iterate it while subscribe or unsubscribe change the set
     * concurrently.
     */
    public Subscription[] getCurrentActiveSubscriptions() {
        return currentActiveSubscriptions.toArray(new Subscription[0]);
    }

    /**
     * The outcome is reported twice over: the listener posts a publish event, and the returned
     * token lets ModuleManager run its own callbacks.
     */
    public Optional<IMqttToken> publish(Publication publication) {
        if (mqttClient == null) {
            Log.e(TAG, "publish failed, mqtt client is not initialized");
            throw new IllegalStateException("MQTT client not initialized");
        }
        if (publication == null) {
            Log.e(TAG, "publish failed, publication is empty");
            throw new IllegalArgumentException("MQTT publication is empty");
        }
        IMqttDeliveryToken deliveryToken = null;
        try {
            deliveryToken = mqttClient.publish(publication.getTopic().getLiteral(), publication.getMessage(),
                    null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken mqttToken) {
                            Log.i(TAG, "Publish message successfully, topic: " + publication.getTopic().getLiteral());
                            EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.SUCCESS);
                        }

                        @Override
                        public void onFailure(IMqttToken mqttToken, Throwable exception) {
                            Log.e(TAG, "Fail to publish message to topic: " + publication.getTopic().getLiteral(), exception);
                            EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.FAIL);
                        }
                    });
        } catch (MqttException e) {
            // A synchronous failure is only logged, with no event posted. The resulting absent
            // token is what lets ModuleManager report the failure.
            Log.e(TAG, "Publish message error: " + e.toString(), e);
        }
        return Optional.fromNullable(deliveryToken);
    }

    public Optional<IMqttToken> subscribe(Subscription[] subscriptions) {
        if (mqttClient == null) {
            Log.e(TAG, "Subscribe failed, mqtt client is not initialized");
            throw new IllegalStateException("MQTT client not initialized");
        }

        // An empty or null array returns absent instead of throwing. This matters on reconnect,
        // where re-subscribing an empty tracked set simply logs a warning.
        if (subscriptions != null && subscriptions.length > 0) {
            String[] topics = new String[subscriptions.length];
            int[] qos = new int[subscriptions.length];
            // The two arrays are parallel by index. For example, subscriptions [a (qos 1), b (qos
            // 0)] produce topics [a, b] and qos [1, 0].
            for (int i = 0; i < subscriptions.length; i++) {
                Subscription subscription = subscriptions[i];
                topics[i] = subscription.getTopic().getLiteral();
                qos[i] = subscription.getQos().value;
            }
            IMqttToken mqttToken = null;
            try {
                mqttToken = mqttClient.subscribe(topics, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken mqttToken) {
                        Log.i(TAG, "Subscribe topics successfully, topics: " + Arrays.toString(topics) + " qos: " + Arrays.toString(qos));
                        // track the active subscriptions.
                        addSubscriptions(subscriptions);
                    }

                    @Override
                    public void onFailure(IMqttToken mqttToken, Throwable exception) {
                        // A failed subscribe leaves the tracked set unchanged, so those topics are
                        // not re-subscribed after a reconnect.
                        Log.e(TAG, "Fail to subscribe topics", exception);
                    }
                });
            } catch (MqttException e) {
                Log.e(TAG, "Subscribe topics error: " + e.toString(), e);
            }
            return Optional.fromNullable(mqttToken);
        } else {
            Log.w(TAG, "Subscribe failed, subscriptions is empty, aborting");
            return Optional.absent();
        }
    }

    /**
     * Unlike subscribe, this method rejects an empty array with an exception rather than returning
     * absent.
     */
    public Optional<IMqttToken> unsubscribe(Subscription[] subscriptions) {
        if (mqttClient == null) {
            Log.e(TAG, "Unsubscribe failed, mqtt client is not initialized");
            throw new IllegalStateException("MQTT client not initialized");
        }

        if (subscriptions == null || subscriptions.length <= 0) {
            Log.e(TAG, "Unsubscribe failed, subscriptions is empty.");
            throw new IllegalArgumentException("MQTT subscriptions is empty");
        }

        // stop tracking the subscriptions.
        removeSubscriptions(subscriptions);
        // The entries were already removed from tracking above, so they stay untracked even if the
        // client call below throws.
        String[] topics = new String[subscriptions.length];
        for (int i = 0; i < subscriptions.length; i++) {
            topics[i] = subscriptions[i].getTopic().getLiteral();
        }

        IMqttToken mqttToken = null;
        try {
            mqttToken = mqttClient.unsubscribe(topics, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken mqttToken) {
                    Log.i(TAG, "Unsubscribe topics successfully, topics: " + Arrays.toString(topics));
                }

                @Override
                public void onFailure(IMqttToken mqttToken, Throwable exception) {
                    Log.e(TAG, "Fail to unsubscribe topics", exception);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "Unsubscribe topics error: " + e.toString(), e);
        }
        return Optional.fromNullable(mqttToken);
    }

    /**
     * Installed on the client by every connect call. It turns connection-state changes into events
     * and hands each incoming message to the message processor.
     */
    public static class InternalMqttCallImpl implements MqttCallbackExtended {

        public static final String TAG = InternalMqttCallImpl.class.getName();

        public final MqttManager manager;

        /**
         * These filters come from the ProcessOpts passed to connect and are forwarded with every
         * dispatched message.
         */
        public final List<Predicate<String>> filters;

        public InternalMqttCallImpl(MqttManager manager, List<Predicate<String>> filters) {
            this.manager = manager;
            this.filters = filters;
        }

        @Override
        public void connectionLost(Throwable cause) {
            // A non-null cause is treated as an unexpected break and posts connection-corrupted; a
            // null cause posts a plain disconnected event.
            if (cause != null) {
                Log.w(TAG, "Connection lost " + cause.toString());
                EventBusUtils.postConnCorruptedEvent();
            } else {
                EventBusUtils.postDisconnectedEvent();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Exceptions thrown during dispatch are not caught here; they propagate out of
            // messageArrived to the Paho client.
            MessageProcessorManager.getInstance(filters)
                    .dispatchMessage(topic, message);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            // NOOP
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Automatic reconnect is enabled in connect, so this branch re-subscribes the tracked
            // set. The returned token is ignored, and the set's uniqueness absorbs the re-add on
            // success.
            if (reconnect) {
                Log.i(TAG, "Re-connected to server: " + serverURI);
                // Re-subscriptions
                this.manager.subscribe(this.manager.getCurrentActiveSubscriptions());
            } else {
                Log.i(TAG, "Connected to server: " + serverURI);
            }
            // Both events are posted for first connects and reconnects alike. The reconnect flag
            // lets listeners tell the two apart.
            EventBusUtils.postConnectSuccessEvent(reconnect);
            EventBusUtils.postConnectedEvent();
        }

    }
}
