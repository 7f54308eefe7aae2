/*
 * Callback that receives the id of a clicked user.
 */
package os.imlive.yoyo.ui.live.adapter;

public interface OnUserClickListener {
    void onUserClick(long userId);
}
