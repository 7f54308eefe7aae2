/*
 * Dialog that invites the user to open VIP. showBuyVipDialog parses an optional JSON tip into
 * OpenVipTipInfo, fills the title, description and icon, and puts the caller's listener on the
 * open button. It then shows the dialog through judgeShow, which attaches the layout at full
 * width. The close image dismisses the dialog.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.OpenVipTipInfo;
import os.imlive.yoyo.loader.ImageLoader;

public class OpenVipDialog extends Dialog {

    public Context context;
    public View view;

    @BindView(R.id.open_vip_content_tv)
    public TextView openVipContentTv;
    @BindView(R.id.open_vip_title_tv)
    public TextView openVipTitleTv;
    @BindView(R.id.open_vip_tv)
    public TextView openVipTv;
    @BindView(R.id.vip_img)
    public AppCompatImageView vipImg;

    public OpenVipDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_live_open_vip, null);
        // Views are bound in the constructor, so showBuyVipDialog can fill them before the layout
        // is attached to the window.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    /**
     * 判断是否展示
     */
    private void judgeShow() {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(view);
            // Full screen width, with the height taken from the content.
            this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
            show();
        }
    }

    /**
     * Only close_img is bound here; any other id falls through without effect.
     */
    @OnClick({R.id.close_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                this.dismiss();
                break;
        }
    }


    /**
     * 显示购买
     */
    public void showBuyVipDialog(JsonObject jsonObject, View.OnClickListener listener) {

        // A null JSON skips the text and icon, so the views keep whatever they held before, while
        // the listener and the show still happen.
        if(jsonObject != null){
            OpenVipTipInfo openVipTipInfo = new Gson().fromJson(jsonObject, OpenVipTipInfo.class);
            // A missing description or remark becomes an empty string instead of null.
            openVipContentTv.setText(openVipTipInfo.getDescription() == null ? "" : openVipTipInfo.getDescription());
            openVipTitleTv.setText(openVipTipInfo.getRemark() == null ? "" : openVipTipInfo.getRemark());
            ImageLoader.load(FloatingApplication.getInstance(), openVipTipInfo.getIconUrl(), vipImg);
        }

        // Set on every call, replacing the listener from any earlier call.
        openVipTv.setOnClickListener(listener);

        judgeShow();
    }
}
