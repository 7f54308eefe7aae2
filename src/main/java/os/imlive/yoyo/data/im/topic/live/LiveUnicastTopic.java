/*
 * Live-module topic for messages to one user in one anchor's room. For example, anchor 42 and uid
 * 7 give popo/live/42/ucast/7; TopicSubscriber subscribes it.
 */
package os.imlive.yoyo.data.im.topic.live;

public class LiveUnicastTopic extends LiveTopic {

    public long mUid;

    public long mAnchorUid;

    public LiveUnicastTopic(long uid, long anchorUid) {
        this.mUid = uid;
        this.mAnchorUid = anchorUid;
    }

    @Override
    public String getSubTopic() {
        return mAnchorUid + "/ucast/" + mUid;
    }
}
