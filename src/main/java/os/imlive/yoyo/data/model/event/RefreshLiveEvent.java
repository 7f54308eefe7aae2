/*
 * Wraps one refresh flag, set at construction and readable through refresh() or the public field.
 */
package os.imlive.yoyo.data.model.event;

public class RefreshLiveEvent {
    public boolean mRefresh;

    public boolean refresh() {
        return mRefresh;
    }

    public void setRefresh(boolean refresh) {
        mRefresh = refresh;
    }

    public RefreshLiveEvent(boolean refresh) {
        mRefresh = refresh;
    }
}
