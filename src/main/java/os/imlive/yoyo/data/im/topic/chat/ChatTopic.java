/*
 * Base for chat topics that sets the module segment to "chat", so literals read popo/chat/
 * followed by the sub-topic.
 */
package os.imlive.yoyo.data.im.topic.chat;

import os.imlive.yoyo.data.im.topic.BaseTopic;

public abstract class ChatTopic extends BaseTopic {

    @Override
    public String getModule() {
        return "chat";
    }
}
