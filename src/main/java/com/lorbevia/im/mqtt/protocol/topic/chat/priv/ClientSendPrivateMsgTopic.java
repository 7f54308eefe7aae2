/*
 * Client unicast private chat topic with no sub topic, for example
 * "demo/client/unicast/7/chat/private" for user 7.
 */
package com.lorbevia.im.mqtt.protocol.topic.chat.priv;

/**
 * 客户端发送私聊消息Topic
 */
public final class ClientSendPrivateMsgTopic extends AbstractPrivateChatClientUnicastTopic {

    public ClientSendPrivateMsgTopic(String appName, long userId) {
        super(appName, userId);
    }

    @Override
    public String getSubTopic() {
        return "";
    }
}
