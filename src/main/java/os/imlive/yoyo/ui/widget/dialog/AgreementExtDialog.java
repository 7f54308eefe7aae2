/*
 * Shows a second privacy dialog with a shorter explanation that can't be cancelled. The agree and
 * disagree buttons run the caller's listeners, and tapping anywhere on the notice line opens the
 * privacy policy in WebViewActivity. As with AgreementDialog, showDialogComm must be called to
 * attach the view, size the window and show it.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.ui.WebViewActivity;

public class AgreementExtDialog extends Dialog {

    public Context context;
    public ViewGroup mViewGroup = null;
    public String content = "1.尊敬的用户，您的信息仅用于为您提供服务,漂漂短视频会坚决保障您的隐私信息安全，具体细节也可以查看协议详情。\n" +" 2.如果您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。";
    public String dec = "您可以阅读完整版<font color=\"#1874F2\">用户隐私声明</font>";

    public AgreementExtDialog(@NonNull Context context, View.OnClickListener onClickListener , View.OnClickListener onClickListenerDisagree) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        try{
            mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_agreement_ext_dialog, null);
            mViewGroup.findViewById(R.id.disagree_tv).setOnClickListener(onClickListenerDisagree);
            mViewGroup.findViewById(R.id.agree_tv).setOnClickListener(onClickListener);

            TextView textView = mViewGroup.findViewById(R.id.content_text);
            TextView decTv = mViewGroup.findViewById(R.id.dec_text_tv);
            // Unlike AgreementDialog, the whole notice text view acts as the link, and there is no
            // separate service-agreement link.
            decTv.setOnClickListener(v->{
                this.context.startActivity(WebViewActivity.newIntent(this.context, UrlConfig.PRIVACY_POLICY));
            });

            textView.setText(content);
            decTv.setText(Html.fromHtml(dec));
            // Only the two buttons can end this dialog, and neither of them dismisses it unless
            // the caller's listener does.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }catch (Exception e){

        }
    }

    public void showDialogComm() {

        Window window = getWindow(); // 获取对话框窗口
        if (window == null) {
            return;
        }
        // Full width, wrapped height, fade animation and no decor padding, the same as
        // AgreementDialog.
        window.setContentView(mViewGroup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.animation_fade;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);

        show();
    }
}
