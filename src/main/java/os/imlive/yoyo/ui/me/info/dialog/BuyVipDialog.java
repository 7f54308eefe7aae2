/*
 * Bottom-anchored dialog that shows a price and two payment icons, and passes each icon tap to a
 * listener the caller supplies. The constructor inflates the layout once and binds its three
 * views. judgeShow then attaches the listeners, fills in the price and makes the layout the window
 * content. It also sets full width, bottom gravity and the BottomAnim style before showing the
 * dialog. If the dialog has no window, judgeShow does nothing at all.
 */
package os.imlive.yoyo.ui.me.info.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.R;

/**
 * 购买VIP的dialog
 */
public class BuyVipDialog extends Dialog {
    public View view;

    //金额
    @BindView(R.id.price_tv)
    public TextView priceTv;

    @BindView(R.id.ali_pay_img)
    public AppCompatImageView aliPayImg;

    @BindView(R.id.wx_pay_img)
    public AppCompatImageView wxPayImg;

    public BuyVipDialog(@NonNull FragmentActivity context) {
        super(context, R.style.TranDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_vip, null);
        // ButterKnife.bind fills the @BindView fields from the inflated view through
        // BuyVipDialog_ViewBinding's two-argument constructor, so the fields are ready before
        // judgeShow runs.
        ButterKnife.bind(this, view);

        setCancelable(true);//点击返回键能够取消
        setCanceledOnTouchOutside(true);//点击对话框外部消失页面

    }


    /**
     * 展示dialog
     */
    public void judgeShow(View.OnClickListener aliPayListener,
                          View.OnClickListener wxPayListener,
                          String price) {
        Window window = getWindow();
        if (window != null) {
            aliPayImg.setOnClickListener(aliPayListener);
            wxPayImg.setOnClickListener(wxPayListener);
            // A null price is appended as an empty string, so it is never turned into the text
            // "null".
            priceTv.setText(ParamUtils.newBuilder("￥").append(price == null ? "" : price).toString());
            window.setContentView(view);
            //给属性赋值
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.BottomAnim;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
            this.show();
        }
    }
}
