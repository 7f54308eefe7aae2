/*
 * Room server broadcast with sub topic "msg", for example "demo/server/broadcast/room/5/msg" for
 * room 5.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

/**
 * 房间服务器消息广播
 */
public final class RoomServerMsgBroadcastTopic extends AbstractRoomServerBroadcastTopic {

    public RoomServerMsgBroadcastTopic(String appName, long roomId) {
        super(appName, roomId);
    }

    @Override
    public String getSubTopic() {
        return "msg";
    }
}
