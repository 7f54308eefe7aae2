package os.imlive.yoyo.ui.live.fragment;

    /**
     * Second deferred red-packet refresh, kept apart from RedPacketRefreshRunnable so each can be
     * posted or removed on its own.
     */
    public class SecondRedPacketRefreshRunnable implements Runnable {
        public final LiveFragment liveFragment;
        public SecondRedPacketRefreshRunnable(LiveFragment liveFragment) {
            this.liveFragment = liveFragment;
        }
        @Override
        public void run() {
            // Skips the refresh when rlyRes is null, so a late run after teardown does nothing.
            if (liveFragment.rlyRes != null) {
                liveFragment.getAllLiveRedPacket();
            }
        }
    }
