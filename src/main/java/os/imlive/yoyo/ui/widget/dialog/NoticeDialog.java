/*
 * Prompts the user to turn on notifications. The open button goes to the notification settings
 * through NotificationUtils and closes the dialog, while the close icon only closes it. judgeShow
 * attaches the layout to the window and shows it.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import os.imlive.yoyo.R;
import os.imlive.yoyo.util.NotificationUtils;

public class NoticeDialog extends Dialog {

    public ViewGroup mViewGroup;
    public Activity activity;

    public NoticeDialog(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        mViewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.include_notice_dialog, null);
        mViewGroup.findViewById(R.id.close_img).setOnClickListener(view -> dismiss());
        mViewGroup.findViewById(R.id.go_open_tv).setOnClickListener(view1 -> {
            NotificationUtils.gotoNotificationSetting(this.activity);
            dismiss();
        });
        // Only outside touches are set to cancel here; back-press cancelling stays at the Dialog
        // default.
        setCanceledOnTouchOutside(true);
    }

    public void judgeShow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.windowAnimations = R.style.animation_fade;
            // Zero decor padding together with MATCH_PARENT lets the layout span the full screen
            // width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(wl);
            show();
        }
    }
}
