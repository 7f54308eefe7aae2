/*
 * When the follow-success dialog is confirmed, this marks the fragment's anchor relation as
 * followed and calls the notification-setting helper with the host. It then re-posts the same
 * anchor to the view model.
 */
package os.imlive.yoyo.ui.live.fragment;

import os.imlive.yoyo.ui.live.dialog.FollowSuccessDialog;
import os.imlive.yoyo.util.NotificationUtils;

    public class FollowOkListener implements FollowSuccessDialog.OnFollowOkListener {
        public final LiveFragment liveFragment;
        public FollowOkListener(LiveFragment liveFragment) {
            this.liveFragment = liveFragment;
        }
        @Override
        public void onOk() {
            // With a null anchor, confirming does nothing.
            if (liveFragment.mAnchor != null) {
                liveFragment.mAnchor.getRelation().setFollow(true);
                NotificationUtils.gotoNotificationSetting(liveFragment.mHost);
                liveFragment.mLiveViewModel.setAnchorLiveData(liveFragment.mAnchor);
            }
        }
    }
