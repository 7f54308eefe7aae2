/*
 * Base for server topics addressed to one user, with the basic topic
 * "<app>/server/unicast/<userId>/<module>".
 */
package com.lorbevia.im.mqtt.protocol.topic.base;

public abstract class AbstractServerUnicastTopic extends AbstractTopic {

    public final long userId;

    public AbstractServerUnicastTopic(String appName, long userId) {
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
        return serverRootTopic() + "/unicast/" + userId + "/" + getModule();
    }

    public long getUserId() {
        return userId;
    }

}
