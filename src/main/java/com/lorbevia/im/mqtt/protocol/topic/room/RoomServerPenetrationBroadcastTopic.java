/*
 * Room server broadcast with sub topic "penetration", for example
 * "demo/server/broadcast/room/5/penetration" for room 5.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

/**
 * 房间服务器透传广播主题
 */
public final class RoomServerPenetrationBroadcastTopic extends AbstractRoomServerBroadcastTopic {
    public RoomServerPenetrationBroadcastTopic(String appName, long roomId) {
        super(appName, roomId);
    }

    @Override
    public String getSubTopic() {
        return "penetration";
    }
}
