/*
 * Full-page unfollow list: newInstance stores fromLive under the argument key that the base class
 * reads in onCreate, and getLayoutID supplies the full-page slide layout.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.os.Bundle;

import os.imlive.yoyo.R;

public class UnFollowFragmentFull extends UnFollowFragmentBase {

    public static UnFollowFragmentFull newInstance(boolean fromLive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        UnFollowFragmentFull fragment = new UnFollowFragmentFull();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_msg_list_comm_slide;
    }

}
