/*
 * Module segment for group chat topics; it sits after the broadcast or unicast part of a topic.
 */
package com.lorbevia.im.mqtt.protocol.topic.chat.group;

/**
 * 群聊
 */
public interface GroupChatTopic {
    String MODULE = "chat/group";
}
