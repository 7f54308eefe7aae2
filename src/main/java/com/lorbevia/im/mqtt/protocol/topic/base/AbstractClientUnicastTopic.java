/*
 * Base for client topics addressed to one user, with the basic topic
 * "<app>/client/unicast/<userId>/<module>".
 */
package com.lorbevia.im.mqtt.protocol.topic.base;

public abstract class AbstractClientUnicastTopic extends AbstractTopic {
    public final long userId;

    public AbstractClientUnicastTopic(String appName, long userId) {
        super(appName);
        // Zero and negative ids throw, so every instance puts a positive user id into its topic.
        if (userId <= 0) {
            throw new IllegalArgumentException("Illegal user id: " + userId);
        } else {
            this.userId = userId;
        }
    }

    @Override
    public String getBasicTopic() {
        return clientRootTopic() + "/unicast/" + userId + "/" + getModule();
    }

    public long getUserId() {
        return userId;
    }

}
