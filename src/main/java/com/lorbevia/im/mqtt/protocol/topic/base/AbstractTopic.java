/*
 * Forms the full topic literal from the subclass's basic topic followed by a normalised sub topic.
 * Subclasses supply the basic topic, the module and the sub topic.
 */
package com.lorbevia.im.mqtt.protocol.topic.base;

/**
 * 所有mqtt消息主题抽象类
 */
public abstract class AbstractTopic extends AppTopic {

    public AbstractTopic(String appName) {
        super(appName);
    }

    private String validateSubTopic(String subTopic) {
        // A null or blank sub topic adds nothing. Otherwise a leading slash is added if missing
        // and one trailing slash is dropped, so "msg/" becomes "/msg". Only blank input is treated
        // as empty; the returned text is not trimmed.
        if (subTopic != null && subTopic.trim().length() != 0) {
            if (!subTopic.startsWith("/")) {
                subTopic = "/" + subTopic;
            }

            if (subTopic.endsWith("/")) {
                subTopic = subTopic.substring(0, subTopic.length() - 1);
            }

            return subTopic;
        } else {
            return "";
        }
    }

    @Override
    public String getLiteral() {
        return getBasicTopic() + validateSubTopic(getSubTopic());
    }

    /** 基础Topic，不包括具体Sub Topic */
    public abstract String getBasicTopic();
    /** 模块 */
    public abstract String getModule();
    /** 子Topic，不需要在开头带'/'符 */
    public abstract String getSubTopic();

}
