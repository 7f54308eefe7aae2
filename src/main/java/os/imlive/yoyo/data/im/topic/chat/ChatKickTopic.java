/*
 * Chat-module topic whose sub-topic ParamUtils builds from "kick/" and the uid; TopicSubscriber
 * subscribes it.
 */
package os.imlive.yoyo.data.im.topic.chat;

import f.d.a.a.ParamUtils;

public class ChatKickTopic extends ChatTopic {

    public long mUid;

    public ChatKickTopic(long uid) {
        this.mUid = uid;
    }

    @Override
    public String getSubTopic() {
        return ParamUtils.newBuilder("kick/").append(mUid).toString();
    }
}
