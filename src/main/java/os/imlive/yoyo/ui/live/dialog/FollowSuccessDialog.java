/*
 * Shows a popup with a user's round head image and one button, and it cannot be closed by an
 * outside touch. The constructor inflates the content and wires the button. The view is attached
 * to the window only in judgeShow, so judgeShow is what puts the content on screen. The button
 * calls the optional OnFollowOkListener, then dismisses.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;

public class FollowSuccessDialog extends Dialog {
    public Activity activity;
    public ViewGroup mViewGroup;
    public OnFollowOkListener mOnFollowOkListener;

    public FollowSuccessDialog(Activity activity, String headUrl) {
        super(activity, R.style.MyDialogStyle);

        this.activity = activity;
        mViewGroup = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.include_follow_success_dialog, null);

        // The listener is read at click time, so it may be set after construction. With no
        // listener, the button only dismisses.
        mViewGroup.findViewById(R.id.go_open_tv).setOnClickListener(view -> {
            if (mOnFollowOkListener != null) {
                mOnFollowOkListener.onOk();
            }
            dismiss();
        });

        // The head image is requested as soon as the dialog is constructed, before it is shown.
        ImageLoader.load(activity, headUrl,
                (CircleImageView) mViewGroup.findViewById(R.id.iv_head));

        setCanceledOnTouchOutside(false);
    }

    /**
     * show
     */
    public void judgeShow() {
        // If the dialog has no window, nothing is attached and nothing is shown.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(mViewGroup);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Fade animation for showing and hiding. The zero decor padding lets the full-width
            // layout reach both screen edges.
            lp.windowAnimations = R.style.animation_fade;
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setAttributes(lp);
            this.show();
        }
    }

    public void setOnFollowOkListener(OnFollowOkListener onFollowOkListener) {
        this.mOnFollowOkListener = onFollowOkListener;
    }

    public interface OnFollowOkListener {
        void onOk();
    }
}
