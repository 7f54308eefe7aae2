/*
 * Client broadcast base for the room module that appends the room id after the module, so the
 * basic topic is "<app>/client/broadcast/room/<roomId>".
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractClientBroadcastTopic;

/**
 * 房间客户端广播主题抽象类
 */
public abstract class AbstractRoomClientBroadcastTopic extends AbstractClientBroadcastTopic implements RoomTopic {
    public final long roomId;

    public AbstractRoomClientBroadcastTopic(String appName, long roomId) {
        super(appName);
        // Any long is accepted as the room id, including zero or a negative value, and it is
        // written into the topic as it is.
        this.roomId = roomId;
    }

    @Override
    public String getBasicTopic() {
        return super.getBasicTopic() + "/" + roomId;
    }

    @Override
    public String getModule() {
        return MODULE;
    }

    public final long getRoomId() {
        return roomId;
    }
}
