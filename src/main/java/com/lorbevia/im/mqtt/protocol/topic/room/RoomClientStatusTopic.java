/*
 * Client unicast topic for one user in the room module with sub topic "status". It has no room id:
 * "demo/client/unicast/7/room/status" for user 7.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractClientUnicastTopic;

/**
 * 房间客户端状态主题
 */
public final class RoomClientStatusTopic extends AbstractClientUnicastTopic implements RoomTopic {
    public RoomClientStatusTopic(String appName, long userId) {
        super(appName, userId);
    }

    @Override
    public String getModule() {
        return MODULE;
    }

    @Override
    public String getSubTopic() {
        return "status";
    }
}
