/*
 * Static helpers that each build one event for a connection outcome, a connection state, an MQTT
 * operation result or an incoming message, and post it on the shared default EventBus. Subscribers
 * are reached by event type without holding a reference to the caller, and overloads differ only
 * in what they attach.
 */
package com.lorbevia.im.util;

import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.api.events.biz.InstantMessage;
import com.lorbevia.im.api.events.biz.TraceableInstantMessage;
import com.lorbevia.im.api.events.connection.ConnStateEvent;
import com.lorbevia.im.api.events.connection.ConnectEvent;
import com.lorbevia.im.api.events.connection.DisconnectEvent;
import com.lorbevia.im.api.events.mqtt.PublishMessageEvent;
import com.lorbevia.im.api.events.mqtt.SubscribeTopicEvent;
import com.lorbevia.im.api.events.mqtt.UnsubscribeTopicEvent;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.Subscription;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    /**
     * 发送连接成功事件
     *
     */
    public static void postConnectSuccessEvent() {
        // Delegates with false, so a plain success event reports that the server side has not
        // reconnected.
        postConnectSuccessEvent(false);
    }

    /**
     * 发送连接成功事件
     *
     * @param hasServerReconnect 服务端是否已经重连
     */
    public static void postConnectSuccessEvent(boolean hasServerReconnect) {
        EventBus.getDefault().post(new ConnectEvent(BaseOpEvent.Result.SUCCESS, hasServerReconnect));
    }

    /**
     * 发送连接失败事件
     */
    public static void postConnectFailEvent() {
        // Carries no exception, unlike the MqttException overload, so subscribers get no cause
        // with this event.
        EventBus.getDefault().post(new ConnectEvent(BaseOpEvent.Result.FAIL));
    }

    /**
     * 发送连接失败事件
     *
     * @param ex 连接异常
     */
    public static void postConnectFailEvent(MqttException ex) {
        // The event is built and filled before posting, so the exception is already attached when
        // subscribers receive it.
        ConnectEvent event = new ConnectEvent(BaseOpEvent.Result.FAIL);
        event.setException(ex);
        EventBus.getDefault().post(event);
    }

    /**
     * 发送断开连接成功事件
     */
    public static void postDisconnectSuccessEvent() {
        EventBus.getDefault().post(new DisconnectEvent(BaseOpEvent.Result.SUCCESS));
    }

    /**
     * 发送断开连接失败事件
     */
    public static void postDisconnectFailEvent() {
        EventBus.getDefault().post(new DisconnectEvent(BaseOpEvent.Result.FAIL));
    }

    /**
     * 发送连接已连接事件
     */
    public static void postConnectedEvent() {
        // Reports a connection state rather than the result of a connect or disconnect call, so it
        // posts ConnStateEvent instead of ConnectEvent or DisconnectEvent.
        EventBus.getDefault().post(new ConnStateEvent(ConnStateEvent.State.CONNECTED));
    }

    /**
     * 发送连接已断开事件
     */
    public static void postDisconnectedEvent() {
        EventBus.getDefault().post(new ConnStateEvent(ConnStateEvent.State.DISCONNECTED));
    }

    /**
     * 发送连接异常事件
     */
    public static void postConnCorruptedEvent() {
        EventBus.getDefault().post(new ConnStateEvent(ConnStateEvent.State.CORRUPTED));
    }

    /**
     * 发送消息发布事件
     *
     * @param message MQTT 消息包
     * @param result 操作结果
     */
    public static void postPublishMessageEvent(Publication message, BaseOpEvent.Result result) {
        // Only the trace ID is forwarded, so subscribers can match the result to the message sent
        // but get no payload; message must be non-null because its getter is called here.
        EventBus.getDefault().post(new PublishMessageEvent(message.getTraceId(), result));
    }

    /**
     * 发送订阅主题事件
     *
     * @param topics 主题数组
     * @param result 操作结果
     */
    public static void postSubscribeTopicEvent(Subscription[] topics, BaseOpEvent.Result result) {
        // The Subscription array reference goes to the event with the result, so subscribers learn
        // which topics the outcome covers.
        EventBus.getDefault().post(new SubscribeTopicEvent(topics, result));
    }

    /**
     * 发送取消订阅主题事件
     *
     * @param topics 主题数组
     * @param result 操作结果
     */
    public static void postUnsubscribeTopicEvent(Subscription[] topics, BaseOpEvent.Result result) {
        EventBus.getDefault().post(new UnsubscribeTopicEvent(topics, result));
    }

    /**
     * 发送即时消息事件
     *
     * @param message 消息
     */
    public static void postInstantMessage(String message) {
        EventBus.getDefault().post(new InstantMessage(message));
    }

    /**
     * 发送可追踪的即时消息事件
     *
     * @param message 消息
     * @param traceId 追踪 ID
     */
    public static void postTraceableInstantMessage(String message, String traceId) {
        // Unlike postInstantMessage, this pairs the message with a trace ID that subscribers can
        // read from the event.
        EventBus.getDefault().post(new TraceableInstantMessage(message, traceId));
    }

}
