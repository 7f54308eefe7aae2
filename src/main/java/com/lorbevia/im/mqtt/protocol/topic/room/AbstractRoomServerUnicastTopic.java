/*
 * Server unicast base for the room module, with the room id placed after the module:
 * "<app>/server/unicast/<userId>/room/<roomId>". getModule is final, so subclasses cannot change
 * the module.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractServerUnicastTopic;

/**
 * 房间服务器单播主题抽象
 */
public abstract class AbstractRoomServerUnicastTopic extends AbstractServerUnicastTopic implements RoomTopic {
    public final long roomId;

    public AbstractRoomServerUnicastTopic(String appName, long roomId, long userId) {
        // Only the user id is range-checked, in the superclass; the room id is taken as given.
        super(appName, userId);
        this.roomId = roomId;
    }

    @Override
    public String getBasicTopic() {
        return super.getBasicTopic() + "/" + roomId;
    }

    @Override
    public final String getModule() {
        return MODULE;
    }

    public final long getRoomId() {
        return roomId;
    }
}
