/*
 * The contribution dialog as a half-height sheet. It supplies the half layout and a bottom dialog
 * style, and in onActivityCreated it sizes the dialog window to full width and content height and
 * pins it to the bottom of the screen.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import os.imlive.yoyo.R;

public class PKContributionFragmentHalf extends PKContributionFragmentBase {

    public static PKContributionFragmentHalf newInstance() {
        PKContributionFragmentHalf pkContributionFragmentHalf = new PKContributionFragmentHalf();
        return pkContributionFragmentHalf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has built the tabs, and it sets the style before the
        // dialog is created, which is when the style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sized to full width and content height and anchored to the bottom, the window sits as a
        // sheet along the lower edge.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        //去除默认背景色
        window.setDimAmount(0);
    }

    @Override
    public int getLayoutID() {
        // This layout must contain iv_close, sl_tab and vp_live_list, because the binding requires
        // all three.
        return R.layout.fragment_pk_contribution_half;
    }

}
