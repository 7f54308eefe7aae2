/*
 * Live-module topic for one anchor's room broadcast. For example, anchor 42 gives
 * popo/live/42/bcast.
 */
package os.imlive.yoyo.data.im.topic.live;

public class LiveBroadcastTopic extends LiveTopic {

    public long mAnchorUid;

    public LiveBroadcastTopic(long anchorUid) {
        this.mAnchorUid = anchorUid;
    }

    @Override
    public String getSubTopic() {
        return mAnchorUid + "/bcast";
    }
}
