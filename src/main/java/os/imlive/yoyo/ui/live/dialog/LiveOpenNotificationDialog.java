/*
 * Asks the user to turn on notifications in a fixed-size dialog that shows a round avatar, and
 * opens the system notification settings when they confirm. newInstance puts the avatar address in
 * the arguments, and onCreate reads it back. onCreateDialog binds the views and loads the avatar
 * into them, and tapping OK dismisses the dialog before opening the settings.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.NotificationUtils;

public class LiveOpenNotificationDialog extends BaseDialog {
    @BindView(R.id.profile_iv_avatar)
    public AppCompatImageView profileIvAvatar;
    public Unbinder mUnbinder;
    public FragmentActivity mHost;
    /**
     * The avatar image address, or an empty string when the argument is missing.
     */
    public String head;

    public static LiveOpenNotificationDialog newInstance(String head) {
        Bundle bundle = new Bundle();
        bundle.putString("head", head);
        LiveOpenNotificationDialog dialog = new LiveOpenNotificationDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHost = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            head = arguments.getString("head", "");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(mHost, R.layout.dialog_live_follow_notice, null);
        // Binding must come before the image load below, since profileIvAvatar is null until it
        // does.
        mUnbinder = ButterKnife.bind(this, inflate);
        Dialog dialog = new Dialog(getContext(), R.style.Dialog);
        Window window = ParamUtils.initDialogWindow(dialog, inflate, true, true);
        // Fixed at 300 x 330 dp, converted to pixels for the screen density.
        window.setLayout(DensityUtil.dp2px(300), DensityUtil.dp2px(330));

        // Loads the head image as a circle, passing the application instance as context and
        // comm_head_round as its drawable.
        ImageLoader.loadCircle(FloatingApplication.getInstance(), head, profileIvAvatar,
                R.drawable.comm_head_round);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.ok_tv)
    public void onViewClicked() {
        // mHost was captured in onCreate, so it can still open the settings after the dialog is
        // dismissed.
        dismissAllowingStateLoss();
        NotificationUtils.gotoNotificationSetting(mHost);
    }
}
