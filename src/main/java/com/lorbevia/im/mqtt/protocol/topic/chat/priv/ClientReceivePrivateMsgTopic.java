/*
 * Server unicast private chat topic with no sub topic, for example
 * "demo/server/unicast/7/chat/private" for user 7.
 */
package com.lorbevia.im.mqtt.protocol.topic.chat.priv;

/**
 * 客户端接收私聊消息Topic
 */
public final class ClientReceivePrivateMsgTopic extends AbstractPrivateChatServerUnicastTopic {
    public ClientReceivePrivateMsgTopic(String appName, long userId) {
        super(appName, userId);
    }

    @Override
    public String getSubTopic() {
        return "";
    }
}
