/*
 * Client unicast base fixed to the private chat module, giving
 * "<app>/client/unicast/<userId>/chat/private" before any sub topic; subclasses only choose the
 * sub topic.
 */
package com.lorbevia.im.mqtt.protocol.topic.chat.priv;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractClientUnicastTopic;

/**
 * 私聊消息Topic基类(客户端单播)
 */
public abstract class AbstractPrivateChatClientUnicastTopic extends AbstractClientUnicastTopic implements PrivChatTopic {
    public AbstractPrivateChatClientUnicastTopic(String appName, long userId) {
        super(appName, userId);
    }

    @Override
    public String getModule() {
        return MODULE;
    }
}
