/*
 * Shows an undimmed bottom prompt with a user's round avatar, their name and a follow button. The
 * head and name travel in the fragment arguments set by newInstance. They are read in onCreate and
 * drawn in onCreateDialog after Butter Knife binding. The follow button only calls the optional
 * FollowListener; the dialog does not dismiss itself.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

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

/**
 * Description : 去关注弹框
 */
public class LiveFollowGuideDialog extends BaseDialog {

    public FragmentActivity mHost;

    public String head;
    public String name;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.head_img)
    public AppCompatImageView headImg;

    public Unbinder mUnbinder;

    public static LiveFollowGuideDialog newInstance(String head, String name) {
        Bundle args = new Bundle();
        args.putString("head", head);
        args.putString("name", name);
        LiveFollowGuideDialog fragment = new LiveFollowGuideDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHost = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to empty strings. The fields stay null only when there are no
            // arguments at all.
            head = bundle.getString("head", "");
            name = bundle.getString("name", "");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(mHost, R.layout.dialog_live_follow_guide, null);
        // Binding must come before setting the name and image, which use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mHost, R.style.BottomDialog);
        Window window = ParamUtils.initDialogWindow(dialog, view, true, true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);

        nameTv.setText(name == null ? "" : name);
        // Loads with the application context, passing comm_head_round as the drawable resource for
        // the round avatar.
        ImageLoader.loadCircle(FloatingApplication.getInstance(), head,
                headImg, R.drawable.comm_head_round);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, nameTv and headImg are null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.follow_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_tv:
                // With no listener set, the button does nothing.
                if (followListener != null) {
                    followListener.follow();
                }
                break;
            default:
                break;
        }
    }

    public interface FollowListener {
        void follow();
    }

    /**
     * Set by the host after creating the dialog and read only when the button is clicked.
     */
    public FollowListener followListener;

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }
}
