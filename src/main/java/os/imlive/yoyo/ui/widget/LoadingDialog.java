/*
 * A loading dialog that shows an animated image with no dimming behind it and closes only on Back.
 * Tips text can be passed as arguments built by newArgs and is read in onCreate. onCreateDialog
 * inflates the layout, binds the view and starts the animation, and onDestroyView cancels the
 * animation and releases the binding.
 */
package os.imlive.yoyo.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    public static final String TIPS = "tips";
    public static final String TAG = "LoadingDialog";

    @BindView(R.id.loading_img)
    public AppCompatImageView loadingImg;
    public String mTips;
    public Animation animation;
    public Unbinder mUnbinder;

    /**
     * Meant as the fragment arguments, which onCreate reads back under TIPS.
     */
    public static Bundle newArgs(String tips) {
        Bundle args = new Bundle();
        args.putString(TIPS, tips);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) mTips = args.getString(TIPS);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_loading, null);
        mUnbinder = ButterKnife.bind(this, view);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.light_animation);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator makes the animation advance at a constant rate.
        animation.setInterpolator(lin);
        loadingImg.startAnimation(animation);

        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(view);
        // Touches outside do not close it; Back is handled in onKey instead.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);
        Window window = dialog.getWindow();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        window.setDimAmount(0.0f);
        return dialog;
    }

    public void enableCancelable(boolean enable) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != animation) {
            animation.cancel();
        }
        // The null check covers a view destroyed before onCreateDialog bound it.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // dismissAllowingStateLoss avoids an exception when state was already saved. Returning
            // true consumes Back, while other keys return false and are handled as usual.
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
