/*
 * The PK dialog as a bottom sheet. newInstance packs the live ids, avatars and matching flag into
 * arguments for the base class to read in onCreate. This class adds the bottom style, full-width
 * window sizing and the half layout.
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

public class PKHappyFragmentHalf extends PKHappyFragmentBase {

    /**
     * The keys must match the ones PKHappyFragmentBase.initVariables reads. A misspelled key would
     * leave that field at 0, null or false.
     */
    public static PKHappyFragmentHalf newInstance(long liveId, long blackLiveId, String avatarA, String avatarB, boolean isMatching) {
        PKHappyFragmentHalf pkHappyFragmentHalf = new PKHappyFragmentHalf();
        Bundle args = new Bundle();
        args.putLong("liveId", liveId);
        args.putLong("blackLiveId", blackLiveId);
        args.putString("avatarA", avatarA);
        args.putString("avatarB", avatarB);
        args.putBoolean("isMatching", isMatching);
        // Arguments are attached before the instance is returned, so they exist when onCreate runs
        // initVariables.
        pkHappyFragmentHalf.setArguments(args);
        return pkHappyFragmentHalf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle comes after super.onCreate, which has already built the tabs, and before the
        // dialog exists, so the bottom style applies to it.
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
        // The window spans the full width, wraps its content height and is pinned to the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        //去除默认背景色
        window.setDimAmount(0);
    }

    @Override
    public int getLayoutID() {
        // This layout must contain iv_question, iv_close, sl_tab and vp_live_list, because the
        // binding requires all four.
        return R.layout.fragment_pk_happy_half;
    }



}
