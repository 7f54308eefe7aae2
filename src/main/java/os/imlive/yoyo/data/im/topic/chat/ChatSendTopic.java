/*
 * Chat-module topic of the form tid/send/uid. For example, tid 5 and uid 9 give
 * popo/chat/5/send/9.
 */
package os.imlive.yoyo.data.im.topic.chat;

public class ChatSendTopic extends ChatTopic {

    public long mUid;

    public long mTid;

    public ChatSendTopic(long uid, long tid) {
        this.mUid = uid;
        this.mTid = tid;
    }

    @Override
    public String getSubTopic() {
        return mTid + "/send/" + mUid;
    }
}
