/*
 * Base for live-room topics that sets the module segment to "live", so literals read popo/live/
 * followed by the sub-topic.
 */
package os.imlive.yoyo.data.im.topic.live;

import os.imlive.yoyo.data.im.topic.BaseTopic;

public abstract class LiveTopic extends BaseTopic {

    @Override
    public String getModule() {
        return "live";
    }
}
