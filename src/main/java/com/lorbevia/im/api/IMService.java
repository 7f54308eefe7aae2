/*
 * Keeps one process-wide MQTT session behind a singleton. init first fetches the server settings
 * asynchronously with the ConnOpts. On success it builds an MqttManager for the fetched URL,
 * connects it, and then creates the GeneralModule that performs subscribe, unsubscribe and
 * publish. On failure it posts a connect-fail event instead. The subscription and publish methods
 * need both objects to be present and throw otherwise. exitApp unsubscribes everything,
 * disconnects and clears both references, which lets init run again.
 */
package com.lorbevia.im.api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lorbevia.im.api.events.biz.InstantMessage;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.Subscription;
import com.lorbevia.im.mqtt.manager.GeneralModule;
import com.lorbevia.im.mqtt.manager.IMSettingFetcher;
import com.lorbevia.im.mqtt.manager.MqttManager;
import com.lorbevia.im.util.EventBusUtils;

public final class IMService {

    public static final String TAG = IMService.class.getName();

    public MqttManager manager;
    public GeneralModule generalModule;
    public ReceiveMessageListener receiveMessageListener;

    public static final IMService INSTANCE = new IMService();

    /**
     * When noop is true, an uninitialized service only logs a warning; when it is false, the same
     * state throws a RuntimeException.
     */
    private void checkServiceReadyOrThrow(boolean noop) {
        if (!isServiceReady()) {
            Log.w(TAG, "Service has not been initialized");
            if (!noop) {
                throw new RuntimeException("Uninitialized service");
            }
        }
    }

    /**
     * Disconnects before dropping the references. Clearing manager is what lets a later init get
     * past its guard.
     */
    private void destroy() {
        if (manager != null) {
            manager.disconnect();
            manager = null;
            generalModule = null;
        }
    }

    public static IMService getInstance() {
        return INSTANCE;
    }

    public void enterApp(final Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        generalModule.subscribe(subscriptions);
    }

    public void enterRoom(final Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        generalModule.subscribe(subscriptions);
    }

    public void exitApp() {
        exitApp(true);
    }

    public void exitRoom(final Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        generalModule.unsubscribe(subscriptions);
    }

    public void generalSubscribe(Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        generalModule.subscribe(subscriptions);
    }

    public void generalUnsubscribe(Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        generalModule.unsubscribe(subscriptions);
    }

    /**
     * Get the message listener, maybe null.
     *
     * @return the listener set by {@link #setReceiveMessageListener}, or null.
     */
    public ReceiveMessageListener getReceiveMessageListener() {
        return receiveMessageListener;
    }

    public void init(
            final Context context,
            @NonNull final ConnOpts connOpts,
            @NonNull final MqttOpts mqttOpts,
            @NonNull final ProcessOpts opts) {

        // The fetch is asynchronous, so a second init issued before the first fetch completes
        // still passes this check. The same check inside onFetched keeps only the first fetched
        // result.
        if (manager != null) {
            Log.w(TAG, "Mqtt manager has been initialized, aborting re-initialization.");
            return;
        }

        new IMSettingFetcher(new IMSettingFetcher.FetchCallback() {
            @Override
            public void onFailed() {
                EventBusUtils.postConnectFailEvent();
            }

            @Override
            public void onFetched(IMSettingFetcher.IMServerResponse imServerSetting) {
                if (manager != null) {
                    Log.w(TAG, "Mqtt manager has been initialized, aborting re-initialization.");
                    return;
                }
                // manager is assigned before connect and generalModule last, so isServiceReady
                // reports true only once both exist.
                manager = new MqttManager(imServerSetting.getUrl(), mqttOpts);
                manager.connect(context, opts);
                generalModule = new GeneralModule(manager, mqttOpts);
            }
        }).fetch(connOpts);
    }

    /**
     * Both references must be set. manager alone is not enough, because it exists briefly before
     * generalModule is built.
     */
    public boolean isServiceReady() {
        return manager != null && generalModule != null;
    }

    public void postInstantMessage(String message) {
        if (receiveMessageListener != null) {
            receiveMessageListener.receiveMessage(new InstantMessage(message));
        }
    }

    public String publishMessage(Publication publication) {
        return publishMessage(publication, false);
    }

    public void setReceiveMessageListener(ReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * exitApp() passes true, so calling it on an uninitialized service only warns and returns.
     * exitApp(false) throws in that case.
     */
    public void exitApp(boolean noop) {
        checkServiceReadyOrThrow(noop);
        // Nothing to tear down when the service was never initialized
        if (!isServiceReady()) {
            return;
        }
        // Unsubscribing must come before destroy, which disconnects the manager and nulls
        // generalModule.
        generalModule.unsubscribeAll();
        destroy();
    }

    public String publishMessage(Publication publication, boolean traceable) {
        checkServiceReadyOrThrow(false);
        if (traceable) {
            // The payload bytes are decoded with the platform default charset. The trace event is
            // posted before the publication is handed to the module.
            String message = new String(publication.getMessage().getPayload());
            EventBusUtils.postTraceableInstantMessage(publication.getTraceId(), message);
        }
        generalModule.publish(publication);
        // The publication's trace id is returned whether or not traceable was set.
        return publication.getTraceId();
    }

}
