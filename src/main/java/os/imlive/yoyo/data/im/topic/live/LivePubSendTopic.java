/*
 * Live-module topic keyed by anchor, then user. For example, anchor 42 and uid 7 give
 * popo/live/42/pub/7.
 */
package os.imlive.yoyo.data.im.topic.live;

public class LivePubSendTopic extends LiveTopic {

    public long mUid;

    public long mAnchorUid;

    public LivePubSendTopic(long uid, long anchorUid) {
        this.mUid = uid;
        this.mAnchorUid = anchorUid;
    }

    @Override
    public String getSubTopic() {
        return mAnchorUid + "/pub/" + mUid;
    }
}
