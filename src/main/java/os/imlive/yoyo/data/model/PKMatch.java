package os.imlive.yoyo.data.model;

/**
 * One side of a PK: the anchor, and whether the current user follows that anchor.
 */
public class PKMatch {
    public UserBase user;
    public boolean follow;

    public UserBase getUser() {
        return user;
    }

    public boolean isFollow() {
        return follow;
    }
}
