/*
 * Holds a MutableLiveData of ShareState for callers to observe and offers share entry points that
 * take an activity or fragment plus a ShareInfo.
 */
package os.imlive.yoyo.vm;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.ShareState;

public class ShareViewModel extends ViewModel {

    /**
     * The field is public and is also returned by getShareState, so both routes hand out the same
     * instance. No method here posts a value to it.
     */
    public MutableLiveData<ShareState> mShareState = new MutableLiveData<>();

    public ShareViewModel() {
    }

    public MutableLiveData<ShareState> getShareState() {
        return mShareState;
    }

    public void shareToFacebook(FragmentActivity activity, ShareInfo shareInfo) {
        shareToFacebook(shareInfo);
    }

    public void shareToFacebook(Fragment fragment, ShareInfo shareInfo) {
        shareToFacebook(shareInfo);
    }

    public void shareToGoogle(FragmentActivity activity, ShareInfo shareInfo) {
    }

    private void shareToFacebook(ShareInfo shareInfo) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
