/*
 * Bottom-anchored message list dialog. newInstance passes fromLive the same way as the full
 * variant, and onCreate applies a no-title BottomDialog style. onActivityCreated then stretches
 * the window to full width, wraps its height, pins it to the bottom and removes the dimmed
 * backdrop. It inflates fragment_msg_half and otherwise relies on MsgFragmentBase.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import os.imlive.yoyo.R;

public class MsgFragmentHalf extends MsgFragmentBase {

    public static MsgFragmentHalf newInstance(boolean fromLive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        MsgFragmentHalf msgFragment = new MsgFragmentHalf();
        msgFragment.setArguments(bundle);
        return msgFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it has to run in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so the window can be resized here.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A dim of 0 leaves the screen behind the dialog fully visible.
        window.setDimAmount(0f);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_msg_half;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }
}
