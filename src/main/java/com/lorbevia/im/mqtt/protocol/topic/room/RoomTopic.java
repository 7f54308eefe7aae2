/*
 * Module segment for every room topic, shared through this interface.
 */
package com.lorbevia.im.mqtt.protocol.topic.room;

/**
 * 房间模块
 */
public interface RoomTopic {
    String MODULE = "room";
}
