/*
 * Chat-module topic whose sub-topic ParamUtils builds from "recv/" and the uid; TopicSubscriber
 * subscribes it.
 */
package os.imlive.yoyo.data.im.topic.chat;

import f.d.a.a.ParamUtils;

public class ChatRecvTopic extends ChatTopic{

    public long mUid;

    public ChatRecvTopic(long uid) {
        this.mUid = uid;
    }

    @Override
    public String getSubTopic() {
        return ParamUtils.newBuilder("recv/").append(mUid).toString();
    }
}
