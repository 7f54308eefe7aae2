/*
 * Server message to one user in a room, for example "demo/server/unicast/7/room/5/msg" for room 5
 * and user 7.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

/**
 * 致房间内特定用户消息Topic
 */
public final class RoomServerMsgUnicastTopic extends AbstractRoomServerUnicastTopic {
    public RoomServerMsgUnicastTopic(String appName, long roomId, long userId) {
        super(appName, roomId, userId);
    }

    @Override
    public String getSubTopic() {
        return "msg";
    }
}
