package os.imlive.yoyo.ui.msg.fragment;

import android.os.Bundle;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ChatUser;

public class ChatFragmentFull extends ChatFragmentBase {

    public static ChatFragmentFull newInstance(boolean fromLive, ChatUser chatUser, boolean fromUser) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        bundle.putParcelable("chatUser", chatUser);
        bundle.putBoolean("fromUser", fromUser);
        ChatFragmentFull fragment = new ChatFragmentFull();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_chat;
    }
}
