/*
 * Base for client broadcast topics; the basic topic is the client root, then "/broadcast/", then
 * the subclass's module.
 */
package com.lorbevia.im.mqtt.protocol.topic.base;

public abstract class AbstractClientBroadcastTopic extends AbstractTopic {

    public AbstractClientBroadcastTopic(String appName) {
        super(appName);
    }

    @Override
    public String getBasicTopic() {
        return clientRootTopic() + "/broadcast/" + getModule();
    }

}
