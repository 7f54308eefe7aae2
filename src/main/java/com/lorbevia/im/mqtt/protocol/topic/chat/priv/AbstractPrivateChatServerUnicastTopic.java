/*
 * Server unicast base fixed to the private chat module, giving
 * "<app>/server/unicast/<userId>/chat/private" before any sub topic; subclasses only choose the
 * sub topic.
 */
package com.lorbevia.im.mqtt.protocol.topic.chat.priv;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractServerUnicastTopic;

/**
 * 私聊消息Topic基类(服务器单播)
 */
public abstract class AbstractPrivateChatServerUnicastTopic extends AbstractServerUnicastTopic implements PrivChatTopic {
    public AbstractPrivateChatServerUnicastTopic(String appName, long userId) {
        super(appName, userId);
    }

    @Override
    public String getModule() {
        return MODULE;
    }
}
