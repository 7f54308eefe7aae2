/*
 * Full-screen variant of the system message list; it supplies only its layout and builds instances
 * with the fromLive flag in the arguments.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.os.Bundle;

import os.imlive.yoyo.R;

/**
 * 全屏Fragment，所有系统官方信息
 **/

public class ChatSystemFragmentFull extends ChatSystemFragmentBase {

    /**
     * The base onCreate reads fromLive from these arguments.
     */
    public static ChatSystemFragmentFull newInstance(boolean fromLive) {
        Bundle args = new Bundle();
        args.putBoolean("fromLive", fromLive);
        ChatSystemFragmentFull fragment = new ChatSystemFragmentFull();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_system_msg_list_comm;
    }
}
