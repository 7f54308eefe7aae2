/*
 * Full-screen prompt about youth mode. Tapping the enter button, the know button or the outer
 * lly_view closes it and first notifies the optional listener's onClose. The enter button also
 * opens YouthModeMainActivity. The layout is inflated in the constructor but attached to the
 * window only in judgeShow, so callers show the prompt through judgeShow, not show().
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.me.setting.activity.YouthModeMainActivity;

/**
 * 青年模式提示框
 */
public class YouthModeDialog extends Dialog {

    public View view;
    /**
     * Optional and may be null. Every closing path checks it before calling onClose.
     */
    public OnClickViewListener mOnClickViewListener;

    public YouthModeDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_youth_mode, null);
        view.findViewById(R.id.enter_youth_mode_tv).setOnClickListener(v -> {
            if (mOnClickViewListener != null) {
                mOnClickViewListener.onClose();
            }
            dismiss();
            // The activity starts after the dialog is dismissed, using the context passed to the
            // constructor.
            context.startActivity(new Intent(context, YouthModeMainActivity.class));
        });
        view.findViewById(R.id.know_tv).setOnClickListener(v -> {
            if (mOnClickViewListener != null) {
                mOnClickViewListener.onClose();
            }
            dismiss();
        });
        view.findViewById(R.id.lly_view).setOnClickListener(v -> {
            if (mOnClickViewListener != null) {
                mOnClickViewListener.onClose();
            }
            dismiss();
        });
        // The empty listener makes lly_center clickable, so taps on it are consumed with no
        // effect.
        view.findViewById(R.id.lly_center).setOnClickListener(v -> {

        });
    }


    /**
     * 判断显示
     */
    public void judgeShow() {
        // If there is no window, the view is not attached and the prompt is not shown.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(view);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.animation_fade;
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setAttributes(lp);
            show();
        }
    }

    public void setOnClickViewListener(OnClickViewListener mOnClickViewListener) {
        this.mOnClickViewListener = mOnClickViewListener;
    }

    /**
     * onClose fires just before the dialog dismisses itself, whichever of the three closing views
     * was tapped.
     */
    public interface OnClickViewListener {
        void onClose();
    }
}
