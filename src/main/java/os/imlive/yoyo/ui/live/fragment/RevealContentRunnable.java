/*
 * Runnable that sets the fragment's contentRl to VISIBLE. It reads contentRl when it runs, not
 * when it is constructed.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;

public class RevealContentRunnable implements Runnable {
    public final LiveFragment liveFragment;
    public RevealContentRunnable(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
    @Override
    public void run() {
        liveFragment.contentRl.setVisibility(View.VISIBLE);
    }
}
