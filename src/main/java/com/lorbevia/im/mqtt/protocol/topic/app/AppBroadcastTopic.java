/*
 * Server broadcast topic for the app module with an empty sub topic; for app name "demo",
 * getLiteral gives "demo/server/broadcast/app".
 */
package com.lorbevia.im.mqtt.protocol.topic.app;

import com.lorbevia.im.mqtt.protocol.topic.base.AbstractServerBroadcastTopic;

public class AppBroadcastTopic extends AbstractServerBroadcastTopic {
    public AppBroadcastTopic(String appName) {
        super(appName);
    }

    @Override
    public String getModule() {
        return "app";
    }

    @Override
    public String getSubTopic() {
        return "";
    }
}
