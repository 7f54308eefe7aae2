/*
 * Chat-module topic whose sub-topic ParamUtils builds from "ack/" and the uid.
 */
package os.imlive.yoyo.data.im.topic.chat;

import f.d.a.a.ParamUtils;

public class ChatAckTopic extends ChatTopic {

    public long mUid;

    public ChatAckTopic(long uid) {
        this.mUid = uid;
    }

    @Override
    public String getSubTopic() {
        return ParamUtils.newBuilder("ack/").append(mUid).toString();
    }
}
