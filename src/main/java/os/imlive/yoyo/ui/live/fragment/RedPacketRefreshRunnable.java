/*
 * Runnable that reloads all live red packets through the fragment, and does nothing if the
 * fragment's rlyRes field is null when it runs.
 */
package os.imlive.yoyo.ui.live.fragment;

    public class RedPacketRefreshRunnable implements Runnable {
        public final LiveFragment liveFragment;
        public RedPacketRefreshRunnable(LiveFragment liveFragment) {
            this.liveFragment = liveFragment;
        }
        @Override
        public void run() {
            if (liveFragment.rlyRes != null) {
                liveFragment.getAllLiveRedPacket();
            }
        }
    }
