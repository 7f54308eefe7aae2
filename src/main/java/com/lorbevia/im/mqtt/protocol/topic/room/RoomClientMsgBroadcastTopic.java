/*
 * Room client broadcast with sub topic "msg", for example "demo/client/broadcast/room/5/msg" for
 * room 5.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

/**
 * 房间客户端消息广播
 */
public final class RoomClientMsgBroadcastTopic extends AbstractRoomClientBroadcastTopic {

    public RoomClientMsgBroadcastTopic(String appName, long roomId) {
        super(appName, roomId);
    }

    @Override
    public String getSubTopic() {
        return "msg";
    }
}
