/*
 * Bottom-sheet variant of the system message list. It applies the BottomDialog style and places
 * the dialog window at the screen bottom at full width and content height.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import os.imlive.yoyo.R;

public class ChatSystemFragmentHalf extends ChatSystemFragmentBase {
    /**
     * The base onCreate reads fromLive from these arguments.
     */
    public static ChatSystemFragmentHalf newInstance(boolean fromLive) {
        Bundle args = new Bundle();
        args.putBoolean("fromLive", fromLive);
        ChatSystemFragmentHalf fragment = new ChatSystemFragmentHalf();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // fromLive, the observers and the EventBus registration are all set up by the base class
        // before the style is applied.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);  //在 onCreate()中设置Style
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only delegates, so the dialog is built from the style set in onCreate.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists at this point, so its window can be sized. This spans the full width,
        // fits the content height and pins the dialog to the bottom edge.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        //去掉背景变暗
        window.setDimAmount(0f);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_system_msg_list_comm_half;
    }
}
