/*
 * Runs MQTT publish, subscribe and unsubscribe calls through the shared MqttManager and reports
 * each outcome to abstract callbacks that a subclass implements. Each request method asks the
 * manager for an operation token. If no token comes back, the failure callback runs at once on the
 * caller's thread with a null cause. Otherwise a check operation is queued on a shared thread
 * pool; it waits up to the configured operation timeout and routes the result to the matching
 * success or failure callback. Subclasses must therefore accept callbacks on either the calling
 * thread or a pool thread.
 */
package com.lorbevia.im.mqtt.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.lorbevia.im.api.MqttOpts;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.Subscription;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Base module packet manager class.
 */
public abstract class ModuleManager {

    public static final String TAG = ModuleManager.class.getCanonicalName();

    /**
     * Static, so every ModuleManager instance shares these four threads. Each pending operation
     * holds one thread while it waits, so a fifth concurrent operation queues until a wait
     * finishes.
     */
    public static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(4);

    public final MqttManager manager;

    // Options
    public final MqttOpts opts;

    /**
     * Only the manager is checked here. The request methods call opts.getOpTimeoutMs() whenever a
     * token is returned, so opts must be non-null before any request succeeds.
     */
    public ModuleManager(MqttManager manager, MqttOpts opts) {
        if (manager == null) {
            throw new IllegalArgumentException("MQTT manager cannot be null");
        }
        this.manager = manager;
        this.opts = opts;
    }

    /**
     * @return Current module name.
     */
    public abstract String module();

    /**
     * Subscription and Un-subscription
     */
    public abstract void onSubscribeSucceeded(Subscription[] subscriptions);

    public abstract void onSubscribeFailed(Subscription[] subscriptions, @Nullable Throwable cause);

    public abstract void onUnsubscribeSucceeded(Subscription[] subscriptions);

    public abstract void onUnsubscribeFailed(Subscription[] subscriptions, @Nullable Throwable cause);

    /**
     * Publication
     */


    public abstract void onPublishSucceeded(Publication publication);

    public abstract void onPublishFailed(Publication publication, @Nullable Throwable cause);

    /**
     * Execute publication with callback listener.
     *
     * @param publication MQTT publication data.
     */
    public void publish(Publication publication) {
        // Exceptions thrown by the manager propagate to the caller uncaught: IllegalStateException
        // before connect, or IllegalArgumentException for a null publication. An absent token
        // means the client rejected the publish synchronously.
        Optional<IMqttToken> opToken = this.manager.publish(publication);
        if (!opToken.isPresent()) {
            onPublishFailed(publication, null);
            return;
        }

        // Returns immediately; onPublishSucceeded or onPublishFailed is called later from a pool
        // thread.
        EXECUTOR_SERVICE.submit(new ModuleManager.CheckPublishOperation(this, opToken.get(), opts.getOpTimeoutMs(), publication));
    }

    /**
     * Subscribes to a topic.
     *
     * @param subscriptions The topic strings and qos values for the subscription.
     */
    public void subscribe(Subscription[] subscriptions) {
        // The manager returns absent for a null or empty array, or when the client throws
        // synchronously. Both cases arrive here as a failure with a null cause.
        Optional<IMqttToken> opToken = this.manager.subscribe(subscriptions);
        if (!opToken.isPresent()) {
            onSubscribeFailed(subscriptions, null);
            return;
        }

        EXECUTOR_SERVICE.submit(new CheckSubscribeOperation(this, opToken.get(), opts.getOpTimeoutMs(), subscriptions));
    }

    /**
     * Unsubscribes to given topics.
     *
     * @param subscriptions Topics subscribed.
     */
    public void unsubscribe(Subscription[] subscriptions) {
        // Unlike subscribe, the manager throws IllegalArgumentException on a null or empty array,
        // and that exception reaches the caller.
        Optional<IMqttToken> opToken = this.manager.unsubscribe(subscriptions);
        if (!opToken.isPresent()) {
            onUnsubscribeFailed(subscriptions, null);
            return;
        }

        EXECUTOR_SERVICE.submit(new CheckUnsubscribeOperation(this, opToken.get(), opts.getOpTimeoutMs(), subscriptions));
    }

    /**
     * Unsubscribe all {@code activeSubscriptions}.
     */
    public void unsubscribeAll() {
        // This is a snapshot array, so later changes to the tracked set do not affect this call.
        Subscription[] activeSubscriptions = this.manager.getCurrentActiveSubscriptions();
        // This guard is required because passing an empty array to manager.unsubscribe would throw
        // instead of returning absent.
        if (activeSubscriptions == null || activeSubscriptions.length == 0) {
            // No active subscription, aborting.
            Log.w(TAG, "No any active subscriptions, aborting");
            return;
        }

        // The manager drops these entries from its tracked set before sending the request. A
        // failed unsubscribe therefore still leaves them untracked.
        Optional<IMqttToken> opToken = this.manager.unsubscribe(activeSubscriptions);
        if (!opToken.isPresent()) {
            onUnsubscribeFailed(activeSubscriptions, null);
            return;
        }

        EXECUTOR_SERVICE.submit(new CheckUnsubscribeOperation(this, opToken.get(), opts.getOpTimeoutMs(), activeSubscriptions));
    }


    /**
     * A template Runnable: run() blocks on the token and then calls exactly one of onSuccess or
     * onFailure. Subclasses only map those two outcomes to the owning module's callbacks.
     */
    public static abstract class BaseCheckOperation implements Runnable {

        public ModuleManager moduleManager;

        // 需要检查的 Token
        public final IMqttToken token;

        // 执行超时时间
        public final long opTimeout;

        public BaseCheckOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout) {
            this.moduleManager = moduleManager;
            this.token = token;
            this.opTimeout = opTimeout;
        }

        /**
         * Example: with opTimeout 5000, the thread waits at most about five seconds. Any exception
         * thrown while waiting is reported as a failure and returns early, so the reporters are
         * never called twice.
         */
        @Override
        public void run() {
            boolean succeeded;
            try {
                // 开始等待，检查执行结果
                token.waitForCompletion(opTimeout);

                // Success needs both completion and the absence of an exception. A token that is
                // still incomplete after the wait counts as a failure.
                succeeded = token.isComplete() && token.getException() == null;
            } catch (Exception exception) {
                onFailure(exception);
                return;
            }
            if (succeeded) {
                onSuccess();
            } else {
                // For an incomplete token, getException() can be null, so onFailure may receive a
                // null cause.
                onFailure(token.getException());
            }
        }

        // result reporters..
        public abstract void onSuccess();

        public abstract void onFailure(Throwable exception);
    }

    public static class CheckPublishOperation extends BaseCheckOperation {

        // 当前发送的数据
        public final Publication publication;

        public CheckPublishOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout, Publication publication) {
            super(moduleManager, token, opTimeout);

            this.publication = publication;

        }

        @Override
        public void onSuccess() {
            moduleManager.onPublishSucceeded(publication);
        }

        @Override
        public void onFailure(Throwable exception) {
            moduleManager.onPublishFailed(publication, exception);
        }
    }

    public static class CheckSubscribeOperation extends BaseCheckOperation {

        public final Subscription[] subscriptions;

        public CheckSubscribeOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout, Subscription[] subscriptions) {
            super(moduleManager, token, opTimeout);

            this.subscriptions = subscriptions;
        }

        @Override
        public void onSuccess() {
            moduleManager.onSubscribeSucceeded(subscriptions);
        }

        @Override
        public void onFailure(Throwable exception) {
            moduleManager.onSubscribeFailed(subscriptions, exception);
        }
    }

    /**
     * This subclass reuses the subscriptions field of the subscribe check but overrides both
     * reporters. An unsubscribe result therefore reaches only the unsubscribe callbacks, never the
     * subscribe ones.
     */
    public static class CheckUnsubscribeOperation extends CheckSubscribeOperation {

        public CheckUnsubscribeOperation(ModuleManager moduleManager, IMqttToken token, long opTimeout, Subscription[] topics) {
            super(moduleManager, token, opTimeout, topics);
        }

        @Override
        public void onSuccess() {
            moduleManager.onUnsubscribeSucceeded(subscriptions);
        }

        @Override
        public void onFailure(Throwable exception) {
            moduleManager.onUnsubscribeFailed(subscriptions, exception);
        }
    }
}
