package os.imlive.yoyo.ui.live.fragment;

    /**
     * Second deferred red-packet refresh, kept apart from LiveFragment$35 so each can be posted or
     * removed on its own.
     */
    public class LiveFragment$36 implements Runnable {
        public final LiveFragment liveFragment;
        public LiveFragment$36(LiveFragment liveFragment) {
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
