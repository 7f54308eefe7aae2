/*
 * Server "penetration" topic for one user in a room. The constructor takes the room id before the
 * user id, but the topic puts the user first: "demo/server/unicast/7/room/5/penetration".
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

/**
 * 房间服务器透传单播主题
 */
public final class RoomServerPenetrationUnicastTopic extends AbstractRoomServerUnicastTopic {
    public RoomServerPenetrationUnicastTopic(String appName, long roomId, long userId) {
        super(appName, roomId, userId);
    }

    @Override
    public String getSubTopic() {
        return "penetration";
    }
}
