/*
 * Full-page secretary list: newInstance stores fromLive under the argument key that the base class
 * reads in onCreate, and getLayoutID supplies the full-page layout.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.os.Bundle;

import os.imlive.yoyo.R;

public class SecretaryFragmentFull extends SecretaryFragmentBase {

    public static SecretaryFragmentFull newInstance(boolean fromLive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        SecretaryFragmentFull fragment = new SecretaryFragmentFull();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_msg_list_comm;
    }
}
