package os.imlive.yoyo.ui.msg.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ChatUser;

public class ChatFragmentHalf extends ChatFragmentBase {

    public static ChatFragmentHalf newInstance(boolean fromLive, ChatUser chatUser) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        bundle.putParcelable("chatUser", chatUser);
        ChatFragmentHalf fragment = new ChatFragmentHalf();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_chat_half;
    }
}
