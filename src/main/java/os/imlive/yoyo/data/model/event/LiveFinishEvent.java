/*
 * Wraps one finished flag set at construction; liveFinished() reads it, and setLiveFinished() can
 * change it after the event is created.
 */
package os.imlive.yoyo.data.model.event;

public class LiveFinishEvent {
    public boolean mLiveFinished;

    public boolean liveFinished() {
        return mLiveFinished;
    }

    public void setLiveFinished(boolean liveFinished) {
        mLiveFinished = liveFinished;
    }

    public LiveFinishEvent(boolean liveFinished) {
        mLiveFinished = liveFinished;
    }
}
