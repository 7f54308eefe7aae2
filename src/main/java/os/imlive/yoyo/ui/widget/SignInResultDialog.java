package os.imlive.yoyo.ui.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;

import os.imlive.yoyo.data.model.SignListInfo;

/**
 * Shows the page of a sign-in reward (argument "data", a SignListInfo.SignResultInfo) in the web
 * dialog.
 */
public class SignInResultDialog extends CommonWebViewDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getSerializable("data") instanceof SignListInfo.SignResultInfo) {
            String url = ((SignListInfo.SignResultInfo) args.getSerializable("data")).getPopoUrl();
            args.putString("url", url == null ? "" : url);
        }
        super.onCreate(savedInstanceState);
    }
}
