/*
 * Secretary list shown as a sheet at the bottom of the screen. newInstance stores fromLive the
 * same way as the full variant. onCreate applies a titleless BottomDialog style, and
 * onActivityCreated sizes the dialog window to full width and content height, anchors it to the
 * bottom and turns off dimming.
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

public class SecretaryFragmentHalf extends SecretaryFragmentBase {
    public static SecretaryFragmentHalf newInstance(boolean fromLive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromLive", fromLive);
        SecretaryFragmentHalf fragment = new SecretaryFragmentHalf();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Full width, with height following the content, so a short list yields a short sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A dim amount of 0 leaves whatever is behind the sheet at full brightness.
        window.setDimAmount(0.0f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built in onCreateDialog, and onCreate comes
        // before that point.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_msg_list_comm_half;
    }

}
