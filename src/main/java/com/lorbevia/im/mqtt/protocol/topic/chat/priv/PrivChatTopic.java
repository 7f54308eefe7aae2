/*
 * Module segment shared by both private chat topic bases through this interface.
 */
package com.lorbevia.im.mqtt.protocol.topic.chat.priv;

/**
 * 私聊消息
 */
public interface PrivChatTopic {
    String MODULE = "chat/private";
}
