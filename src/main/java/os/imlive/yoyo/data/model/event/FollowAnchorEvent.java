/*
 * Wraps one follow flag, readable through follow() or directly, since the field is public and
 * mutable.
 */
package os.imlive.yoyo.data.model.event;

public class FollowAnchorEvent {
    public boolean follow;

    public boolean follow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public FollowAnchorEvent(boolean follow) {
        this.follow = follow;
    }
}
