/*
 * Builds a dialog that shows a fixed permission help text. The caller's listener handles the
 * confirm button, and showDialogComm attaches the view and shows it.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import os.imlive.yoyo.R;

/**
 * 主播创建权限提示弹窗
 */

public class LivePermissionDialog extends Dialog {

    public Context context;
    public ViewGroup mViewGroup = null;

    public TextView dec_tv;

    public String content = "解决方法\n1.请打开手机的系统设置 \n2.找到权限管理，选择应用程序的管理菜单\n3.开启相应的摄像&录音权限&存储";

    @SuppressLint("InflateParams")
    public LivePermissionDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        // Any failure while building the view is swallowed, which leaves mViewGroup or dec_tv
        // null. The dialog never dismisses itself on the confirm click; that is left to
        // clickListener.
        try {
            mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_live_error_dialog, null);
            mViewGroup.findViewById(R.id.know_tv).setOnClickListener(clickListener);
            dec_tv = mViewGroup.findViewById(R.id.dec_text_tv);

            dec_tv.setText(content);

            setCanceledOnTouchOutside(true);
            setCancelable(true);
        } catch (Exception e) {

        }
    }

    public void showDialogComm() {
        Window window = getWindow();
        if (window != null) {
            // The content view is set here rather than in the constructor, so each call
            // re-attaches the same view.
            window.setContentView(mViewGroup);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            show();
        }
    }

}
