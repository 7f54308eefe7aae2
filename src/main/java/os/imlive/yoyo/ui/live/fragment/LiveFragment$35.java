package os.imlive.yoyo.ui.live.fragment;

    /**
     * Deferred refresh of the room's red packets.
     */
    public class LiveFragment$35 implements Runnable {
        public final LiveFragment liveFragment;
        public LiveFragment$35(LiveFragment liveFragment) {
            this.liveFragment = liveFragment;
        }
        @Override
        public void run() {
            // Skips the refresh once rlyRes is gone, e.g. after the view was torn down before this
            // ran.
            if (liveFragment.rlyRes != null) {
                liveFragment.getAllLiveRedPacket();
            }
        }
    }
