/*
 * Handles the results of publish, subscribe and unsubscribe requests by logging each one. It then
 * posts a matching success or failure event through EventBusUtils. The connection manager and
 * options go to the ModuleManager parent, and module returns the class name as this module's
 * identifier. Failure callbacks may receive a null cause, which is passed straight to the logger.
 */
package com.lorbevia.im.mqtt.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.lorbevia.im.api.MqttOpts;
import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.Subscription;
import com.lorbevia.im.util.EventBusUtils;

import java.util.Arrays;

public class GeneralModule extends ModuleManager {

    public static final String TAG = GeneralModule.class.getName();

    public GeneralModule(MqttManager mqttManager, MqttOpts mqttOpts) {
        super(mqttManager, mqttOpts);
    }

    @Override
    public String module() {
        return TAG;
    }

    @Override
    public void onPublishFailed(Publication publication, @Nullable Throwable exception) {
        // The payload is decoded with the platform default charset only to show it in the log.
        Log.e(TAG, String.format("Publish failed, topic: %s, message: %s",
                publication.getTopic().getLiteral(),
                new String(publication.getMessage().getPayload()))
                , exception);

        // Listeners learn the outcome only from this event; the cause is logged but not posted.
        EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.FAIL);
    }


    @Override
    public void onPublishSucceeded(Publication publication) {
        Log.i(TAG, String.format("Publish succeeded, topic: %s, message: %s",
                publication.getTopic().getLiteral(),
                new String(publication.getMessage().getPayload())));

        EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.SUCCESS);
    }

    @Override
    public void onSubscribeFailed(Subscription[] subscription, @Nullable Throwable exception) {
        Log.e(TAG, String.format("Subscribe failed, topics: %s", Arrays.toString(subscription)), exception);
        // One result is posted for the whole batch, so the event does not say which topic in it
        // failed.
        EventBusUtils.postSubscribeTopicEvent(subscription, BaseOpEvent.Result.FAIL);
    }

    @Override
    public void onSubscribeSucceeded(Subscription[] subscription) {
        Log.i(TAG, String.format("Subscribe succeeded, topics: %s", Arrays.toString(subscription)));
        EventBusUtils.postSubscribeTopicEvent(subscription, BaseOpEvent.Result.SUCCESS);
    }

    @Override
    public void onUnsubscribeFailed(Subscription[] subscription, @Nullable Throwable exception) {
        Log.e(TAG, String.format("Unsubscribe failed, topics: %s", Arrays.toString(subscription)), exception);
        // Unsubscribe results mirror the subscribe ones but go out as unsubscribe events.
        EventBusUtils.postUnsubscribeTopicEvent(subscription, BaseOpEvent.Result.FAIL);
    }

    @Override
    public void onUnsubscribeSucceeded(Subscription[] subscription) {
        Log.i(TAG, String.format("Unsubscribe succeeded, topics: %s", Arrays.toString(subscription)));
        EventBusUtils.postUnsubscribeTopicEvent(subscription, BaseOpEvent.Result.SUCCESS);
    }

}
