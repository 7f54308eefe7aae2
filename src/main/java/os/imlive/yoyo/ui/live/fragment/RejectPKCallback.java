/*
 * Adapts IPKUserInfoCallback to the fragment: each pkUserInfo call is forwarded straight to
 * LiveFragment.pkReject, with no checks of its own.
 */
package os.imlive.yoyo.ui.live.fragment;

import os.imlive.yoyo.data.model.IPKUserInfoCallback;

    public class RejectPKCallback implements IPKUserInfoCallback {
        public final LiveFragment liveFragment;
        public RejectPKCallback(LiveFragment liveFragment) {
            this.liveFragment = liveFragment;
        }
        @Override
        public void pkUserInfo() {
            liveFragment.pkReject();
        }
    }
