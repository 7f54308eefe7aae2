/*
 * Shows a full-width privacy consent dialog that can't be cancelled. The constructor inflates the
 * layout, fills in the points text and a highlighted notice, and hands the agree and disagree
 * buttons to the caller's listeners. It also makes the privacy and service links open their pages
 * in WebViewActivity. showDialogComm must be called afterwards to attach the inflated view to the
 * window and display it.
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

public class AgreementDialog extends Dialog {

    public Context context;
    public ViewGroup mViewGroup = null;
    public String content = "1.为保障平台安全和运营安全，我们会申请系统权限收集手机号码、IMEI、MAC地址、androidID和应用列表信息；\n" +
            "2.为了您在我们平台上注册账户、基于所在位置向您推荐直播内容、在您的个人主页显示位置信息、直播互动、音频信息功能相关服务时，将会提供与使用服务相关的个人信息（可能包括联系方式、位置、交易、设备等相关信息）";
    public String dec = "更多详细信息，欢迎您点击查看<font color=\"#1874F2\">漂漂短视频用户隐私声明</font>，感谢您的信任！";

    public AgreementDialog(@NonNull Context context, View.OnClickListener onClickListener , View.OnClickListener onClickListenerDisagree) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        try{
            mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_agreement_dialog, null);
            mViewGroup.findViewById(R.id.disagree_tv).setOnClickListener(onClickListenerDisagree);
            mViewGroup.findViewById(R.id.agree_tv).setOnClickListener(onClickListener);

            TextView textView = mViewGroup.findViewById(R.id.content_text);
            TextView decTv = mViewGroup.findViewById(R.id.dec_text_tv);
            mViewGroup.findViewById(R.id.privacy_tv).setOnClickListener(v->{
                this.context.startActivity(WebViewActivity.newIntent(this.context, UrlConfig.PRIVACY_POLICY));
            });

            mViewGroup.findViewById(R.id.service_tv).setOnClickListener(v->{
                this.context.startActivity(WebViewActivity.newIntent(this.context, UrlConfig.USER_AGREEMENT));
            });

            textView.setText(content);
            // Html.fromHtml turns the font tag into a coloured span on the notice's link text.
            decTv.setText(Html.fromHtml(dec));
            // Neither an outside touch nor Back dismisses it, so the user must press agree or
            // disagree; nothing here dismisses it, so those listeners must close it themselves.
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
        // The view is attached here and not in the constructor, so calling show() directly shows
        // the dialog without this layout.
        window.setContentView(mViewGroup);
        // Width fills the screen and height wraps the content; with the decor padding set to zero
        // below, the layout reaches the window edges.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.animation_fade;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);

        show();
    }
}
