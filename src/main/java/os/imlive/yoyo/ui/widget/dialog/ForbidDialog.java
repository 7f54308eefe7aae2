/*
 * Dialog that shows why an account is closed or blocked, filled from a LogoutInfo. The constructor
 * inflates the layout and lets ButterKnife bind the annotated views and the two dismiss clicks.
 * showForbidDialog then writes the record into those views and picks labels by type. It sets the
 * inflated view as content at full width and shows it.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LogoutInfo;

public class ForbidDialog extends Dialog {

    @BindView(R.id.uid_tv)
    public TextView uidTv;
    @BindView(R.id.forbid_type_tv)
    public TextView forbidTypeTv;
    @BindView(R.id.forbid_id_tv)
    public TextView forbidIdTv;
    @BindView(R.id.forbid_reason_tv)
    public TextView forbidReasonTv;
    @BindView(R.id.remove_tv)
    public TextView removeTv;
    @BindView(R.id.forbid_remove_tv)
    public TextView forbidRemoveTv;
    @BindView(R.id.appeal_tv)
    public TextView appealTv;
    @BindView(R.id.forbid_appeal_tv)
    public TextView forbidAppealTv;
    @BindView(R.id.reason_ll)
    public LinearLayout reasonLl;

    public View view;

    public ForbidDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.include_dialog_forbid, null);
        // Binding runs against the inflated view rather than the window, so the fields are usable
        // before showForbidDialog attaches it.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.know_tv, R.id.close_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.know_tv:
                dismiss();
                break;
        }
    }

    public void showForbidDialog(LogoutInfo logoutInfo) {

        // A null title, expiry time or remark becomes empty text instead of the word null.
        forbidTypeTv.setText(logoutInfo.getTitle() == null ? "" : logoutInfo.getTitle());
        forbidRemoveTv.setText(logoutInfo.getExpirtTime() == null ? "" : logoutInfo.getExpirtTime());
        forbidAppealTv.setText(logoutInfo.getRemark() == null ? "" : logoutInfo.getRemark());
        forbidIdTv.setText(logoutInfo.getUid() + "");

        // getType must be non-null since equals is called on it; LOGOUT hides the reason row and
        // uses closure labels, and every other type shows the reason and uses block-and-appeal
        // labels.
        if (logoutInfo.getType().equals(LogoutInfo.Type.LOGOUT.name())) {
            reasonLl.setVisibility(View.GONE);
            uidTv.setText("注销ID:");
            removeTv.setText("注销时间:");
            appealTv.setText("客服微信:");
        } else {
            reasonLl.setVisibility(View.VISIBLE);
            forbidReasonTv.setText(logoutInfo.getReason() == null ? "" : logoutInfo.getReason());
            uidTv.setText("被封ID:");
            removeTv.setText("解封时间:");
            appealTv.setText("申诉方式:");
        }
        Window window = getWindow();
        if (window != null) {
            window.setContentView(view);
            // Full width is set through setLayout before the fade animation is applied through the
            // attributes.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
            show();
        }
    }
}
