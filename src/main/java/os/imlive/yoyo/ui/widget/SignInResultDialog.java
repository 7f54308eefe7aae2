package os.imlive.yoyo.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

/**
 * Shows the reward of a sign-in (argument "data", a SignListInfo.SignResultInfo) as
 * layout_sign_item shows a day: its name, description and icon.
 */
public class SignInResultDialog extends BaseDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.layout_sign_item, null);
        SignListInfo.SignResultInfo data = (SignListInfo.SignResultInfo) getArguments().getSerializable("data");
        ((TextView) view.findViewById(R.id.tv_day)).setText(data.getName());
        ((TextView) view.findViewById(R.id.tv_num)).setText(data.getDescription());
        ImageLoader.load(FloatingApplication.getInstance(), data.getIcon(), view.findViewById(R.id.iv_image));
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
