/*
 * Base for server broadcast topics; the basic topic is the server root, then "/broadcast/", then
 * the subclass's module.
 */
package com.lorbevia.im.mqtt.protocol.topic.base;

public abstract class AbstractServerBroadcastTopic extends AbstractTopic {

    public AbstractServerBroadcastTopic(String appName) {
        super(appName);
    }

    @Override
    public String getBasicTopic() {
        return serverRootTopic() + "/broadcast/" + getModule();
    }

}
