/*
 * Live-module topic with the lid first, then "ack", then the uid. For example, lid 3 and uid 7
 * give popo/live/3/ack/7.
 */
package os.imlive.yoyo.data.im.topic.live;

public class LiveAckTopic extends LiveTopic {

    public long mUid;

    public long mLid;

    public LiveAckTopic(long uid, long lid) {
        this.mUid = uid;
        this.mLid = lid;
    }

    @Override
    public String getSubTopic() {
        return mLid + "/ack/" + mUid;
    }
}
