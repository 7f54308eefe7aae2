/*
 * Plain Dialog for a new-user red packet. The constructor inflates the layout and wires a close
 * icon and a gift-giving button. judgeShow attaches the layout, sizes the window and shows it. The
 * gift-giving button calls the optional OnGiftGivingListener and then dismisses.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.Unbinder;


import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.util.DensityUtil;

public class NewUserRedPacketDialog extends Dialog {

    public OnGiftGivingListener onGiftGivingListener;
    public Unbinder mUnbinder;
    public Context context;
    public View view;
    public Window mWindow;

    public LoadingDialog mDialog;

    public NewUserRedPacketDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_red_packet, null);

        // Both buttons dismiss the dialog. The gift-giving one calls the listener first, so the
        // listener runs while the dialog is still showing.
        view.findViewById(R.id.iv_close_01).setOnClickListener(view -> {
            this.dismiss();
        });

        view.findViewById(R.id.tv_gift_giving_01).setOnClickListener(view -> {
            if(onGiftGivingListener != null){
                onGiftGivingListener.clickGiftGiving();
            }
            this.dismiss();
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * 判断是否展示
     */
    public void judgeShow() {
        // The layout is attached only here, so the dialog should be shown through this method.
        // Without a window, nothing is set up or shown.
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(view);
            mWindow = this.getWindow();
            // The width is the screen width minus 25dp, and the height is 1.2 times that width; for example,
            // a width of 1000 px gives a height of 1200 px.
            int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(25);
            mWindow.setLayout(width, (int) (width * 1.2));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Uses the fade style on enter and exit, and zero decor padding lets the layout fill
            // the sized window.
            layoutParams.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
            show();
        }
    }

    public void setOnGiftGivingListener(OnGiftGivingListener onGiftGivingListener) {
        this.onGiftGivingListener = onGiftGivingListener;
    }

    public interface OnGiftGivingListener{
        void clickGiftGiving();
    }
}
