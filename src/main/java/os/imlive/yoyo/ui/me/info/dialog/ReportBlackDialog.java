/*
 * Dialog pinned to the top right that offers report, block or unblock, and follow or unfollow
 * actions, and forwards each choice to a BlackReportListener. The constructor inflates the layout,
 * keeps the follow and block labels, and attaches the click handlers. showDialogComm writes those
 * two labels from the current follow and block state, then installs the layout and shows the
 * window. The label text is the only state: the handlers compare it with string resources to pick
 * the callback.
 */
package os.imlive.yoyo.ui.me.info.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import os.imlive.yoyo.R;

/**
 * 拉黑、举报、等拓展功能dialog
 */
public class ReportBlackDialog extends Dialog {

    public interface BlackReportListener {
        //拉黑
        void pullBlackOperation();

        //取消拉黑
        void cancelBlackOperation();

        //举报
        void reportOperation();

        //关注
        void followOperation();

        //取消关注
        void unFollowOperation();
    }

    public ViewGroup mViewGroup;

    public BlackReportListener blackReportListener;

    public Resources resources;

    public TextView follow_tv;
    public TextView black_tv;

    /**
     * The listener is invoked without null checks, so it must be non-null for the report, block
     * and follow taps to work.
     */
    public ReportBlackDialog(Context context, BlackReportListener listener) {
        super(context, R.style.MyDialogStyle);
        blackReportListener = listener;
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_report_black_dialog, null);
        follow_tv = mViewGroup.findViewById(R.id.follow_tv);
        black_tv = mViewGroup.findViewById(R.id.black_tv);

        resources = context.getResources();

        // A tap on parent_ll dismisses the dialog. None of the action handlers below dismiss it,
        // so closing after an action is left to the listener.
        mViewGroup.findViewById(R.id.parent_ll).setOnClickListener(view -> dismiss());

        mViewGroup.findViewById(R.id.report_tv).setOnClickListener(view -> blackReportListener.reportOperation());

        black_tv.setOnClickListener(view -> {
            // A label reading add_black (set when isBlack is false) means block. Any other text,
            // such as remove_black, means unblock. trim ignores surrounding spaces.
            if (black_tv.getText().toString().trim().equals(resources.getString(R.string.add_black))) {
                blackReportListener.pullBlackOperation();
            } else {
                blackReportListener.cancelBlackOperation();
            }
        });

        follow_tv.setOnClickListener(view -> {
            // The check runs the opposite way from the block button: the cancel_follow label (set
            // when isFollow is true) leads to unfollow, and any other text leads to follow.
            if (follow_tv.getText().toString().trim().equals(resources.getString(R.string.cancel_follow))) {
                blackReportListener.unFollowOperation();
            } else {
                blackReportListener.followOperation();
            }
        });

        setCanceledOnTouchOutside(true);

        setCancelable(true);
    }


    /**
     * 展示dialog
     */
    public void showDialogComm(boolean isFollow, boolean isBlack) {

        //判断是否已关注
        if (isFollow) {
            follow_tv.setText(R.string.cancel_follow);
        } else {
            follow_tv.setText(R.string.add_follow);
        }

        //判断是否已拉黑
        if (isBlack) {
            black_tv.setText(R.string.remove_black);
        } else {
            black_tv.setText(R.string.add_black);
        }

        Window window = getWindow();
        if (window != null) {

            window.setContentView(mViewGroup);

            // Full width with wrapped height; with the TOP|RIGHT gravity below, the panel sits
            // along the top of the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            //获取窗口对应的属性
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置居右上
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            //设置动画
            layoutParams.windowAnimations = R.style.animation_fade;
            //去掉内边距
            window.getDecorView().setPadding(0, 0, 0, 0);
            //重新设置窗口属性
            window.setAttributes(layoutParams);
            //显示dialog
            show();
        }
    }
}
