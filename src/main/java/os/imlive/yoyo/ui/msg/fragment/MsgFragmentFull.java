/*
 * Full-layout message list: newInstance stores fromLive in the arguments read by
 * MsgFragmentBase.onCreate, and getLayoutID supplies fragment_msg; all other behaviour comes from
 * the base class.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.os.Bundle;

import os.imlive.yoyo.R;

public class MsgFragmentFull extends MsgFragmentBase {

    public static MsgFragmentFull newInstance(boolean fromLive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        MsgFragmentFull msgFragment = new MsgFragmentFull();
        msgFragment.setArguments(bundle);
        return msgFragment;
    }


    @Override public int getLayoutID() {
        return R.layout.fragment_msg;
    }


}
