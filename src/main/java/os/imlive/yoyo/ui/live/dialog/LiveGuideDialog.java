/*
 * Shows a full-screen, undimmed onboarding overlay for the live screen, which the user leaves only
 * by tapping through each step because the back key is swallowed. onCreateDialog inflates the
 * layout, binds the views through ButterKnife and sizes both guide images to the screen width.
 * onViewClicked then moves through the steps, using count and view visibility as its state: the
 * up/down hint takes two taps, then the first guide frame, then the second. The last step
 * dismisses the dialog and notifies the listener, and onDestroyView releases the binding.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;
import os.imlive.yoyo.util.DensityUtil;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class LiveGuideDialog extends BaseDialog {

    @BindView(R.id.guide_fl1)
    public FrameLayout guideFl1;
    @BindView(R.id.guide_fl2)
    public FrameLayout guideFl2;
    @BindView(R.id.guide_img_1)
    public AppCompatImageView guideImg1;
    @BindView(R.id.guide_img_2)
    public AppCompatImageView guideImg2;
    @BindView(R.id.right_up_down_rl)
    public RelativeLayout rightUpDownRl;
    @BindView(R.id.up_down_img)
    public AppCompatImageView upDownImg;
    public Unbinder mUnbinder;
    /**
     * Captured in onCreate so that onCreateDialog, which the fragment lifecycle calls afterwards,
     * has a context to inflate and build the dialog with.
     */
    public FragmentActivity fragmentActivity;
    /**
     * Holds 0 until the first tap on the up/down hint and 1 after it; nothing resets it, so the
     * hint step happens once per instance.
     */
    public int count;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(fragmentActivity, R.layout.include_live_new_user_guide, null);
        // The @BindView fields stay null until this call fills them, so the image sizing below
        // must come after it.
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(fragmentActivity, R.style.Dialog_full);
        Window window = ParamUtils.initDialogWindow(dialog, view, false, false);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setDimAmount(0f);

        int width = DensityUtil.getScreenWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guideImg1.getLayoutParams();
        params.width = width;
        // Keeps a 375:217 aspect ratio with integer division: a screen 1080 pixels wide gives
        // 1080*217/375 = 624 pixels of height.
        params.height = (width * 217) / 375;
        guideImg1.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) guideImg2.getLayoutParams();
        params2.width = width;
        params2.height = (width * 217) / 375;
        guideImg2.setLayoutParams(params2);
        // Swallow the back key while the guide is shown
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.right_up_down_rl, R.id.know_btn_1, R.id.know_btn_2, R.id.content_rl})
    public void onViewClicked(View view) {
        // content_rl is routed here but has no case, so taps on the background are consumed and
        // change nothing.
        switch (view.getId()) {

            case R.id.right_up_down_rl:
                // The first tap only swaps the hint icon; the second tap hides the hint and shows
                // the first guide frame.
                if (count == 0) {
                    upDownImg.setImageResource(R.mipmap.guide_updown_icon);
                    count = 1;
                } else {
                    rightUpDownRl.setVisibility(View.GONE);
                    guideFl1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.know_btn_1:
                guideFl1.setVisibility(View.GONE);
                guideFl2.setVisibility(View.VISIBLE);
                break;
            case R.id.know_btn_2:
                guideFl2.setVisibility(View.GONE);
                // Dismisses before the callback runs; allowing state loss lets the dismiss go
                // through even after the activity has saved its state.
                dismissAllowingStateLoss();
                if (mOnLiveGuideListener != null) {
                    mOnLiveGuideListener.onEnd();
                }
                break;
        }
    }

    /**
     * Optional; while it is null, the end of the guide is not reported to anyone.
     */
    public OnLiveGuideListener mOnLiveGuideListener;

    public void setOnLiveGuideListener(OnLiveGuideListener listener) {
        mOnLiveGuideListener = listener;
    }

    public interface OnLiveGuideListener {
        void onEnd();
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
