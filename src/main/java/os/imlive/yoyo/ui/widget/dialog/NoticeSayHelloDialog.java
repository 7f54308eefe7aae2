/*
 * Shows an incoming greeting message as a transparent full-screen overlay with the sender's
 * avatar, name and text. Taps either open the message's link or just close. The message arrives as
 * a serializable argument read in onCreate and is drawn in onCreateDialog once the views are
 * bound. Any close by tap notifies an optional listener.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.PageRouter;

public class NoticeSayHelloDialog extends BaseDialog {
    
    @BindView(R.id.iv_head)
    public AppCompatImageView ivHead;
    @BindView(R.id.tv_name)
    public AppCompatTextView tvName;
    @BindView(R.id.tv_msg)
    public AppCompatTextView tvMsg;
    /**
     * Read from the "data" argument. It stays null when no arguments were set; the views then stay
     * empty and taps only close.
     */
    public YoYoChatMsg msg;
    public Unbinder mUnbinder;
    public OnCloseDialogListener mOnCloseDialogListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            msg = (YoYoChatMsg) bundle.getSerializable("data");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getActivity(), R.layout.layout_notice_say_hello_view, null);
        mUnbinder = ButterKnife.bind(this, contentView);
        Dialog dialog = new Dialog(getContext(), R.style.TopDialog);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.START);
        window.setDimAmount(0); //黑暗度
        // These layout flags, plus FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and a transparent status bar,
        // let the content draw under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowManager.LayoutParams attr = window.getAttributes();
        // Cutout mode exists only from API 28, hence the version check; short-edges mode lets the
        // window extend into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(attr);
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the overlay fully visible.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // setData must run after ButterKnife.bind, because it writes into the bound views.
        setData();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only in onCreateDialog, so the null check covers a teardown that
        // happens before any dialog was created.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void setData() {
        if (msg != null) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(), msg.getHead(), ivHead, Integer.valueOf(R.drawable.comm_head_round));
            tvMsg.setText(msg.getContent());
            tvName.setText(msg.getName());
        }
    }

    @OnClick({R.id.lly_notice_say_hello, R.id.tv_see,R.id.lly_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There are no breaks. lly_all and tv_see open the message's link when it has one and
            // then fall through to closing, while lly_notice_say_hello only closes. Every path
            // notifies mOnCloseDialogListener if one is set.
            case R.id.lly_all:
            case R.id.tv_see:
                if (msg != null && !TextUtils.isEmpty(msg.getSystemYoYoUrl())) {
                    PageRouter.jump(getActivity(), msg.getSystemYoYoUrl());
                }
            case R.id.lly_notice_say_hello:
                dismiss();
                if (mOnCloseDialogListener != null) {
                    mOnCloseDialogListener.clickCloseDialog();
                }
            default:
                break;
        }
    }

    /**
     * Lets the host react after a tap closes the dialog; a back press or an outside touch does not
     * call it.
     */
    public interface OnCloseDialogListener {
        public void clickCloseDialog();
    }

    public void setOnCloseDialogListener(OnCloseDialogListener mOnCloseDialogListener) {
        this.mOnCloseDialogListener = mOnCloseDialogListener;
    }
}
