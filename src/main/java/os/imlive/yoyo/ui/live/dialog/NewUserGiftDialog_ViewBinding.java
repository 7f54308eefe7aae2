/*
 * Binds a NewUserGiftDialog to its layout. The constructor finds each required view by id, checks
 * it against the field's type and stores it on the dialog. Debounced clicks on the buy image and
 * on the close icon both go to onViewClicked, which tells them apart by view id. unbind nulls
 * those fields and detaches the listeners.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import os.imlive.yoyo.R;

public class NewUserGiftDialog_ViewBinding implements Unbinder {
    public NewUserGiftDialog target;

    public View rechargeBuyView;
    public View closeView;

    @UiThread
    public NewUserGiftDialog_ViewBinding(final NewUserGiftDialog target, View source) {
        this.target = target;

        View view;
        target.llyView = Utils.findRequiredViewAsType(source, R.id.lly_view, "field 'llyView'", LinearLayout.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
        // The buy image is both a bound field and a click source. It is looked up once,
        // type-checked with castView, and kept in rechargeBuyView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_recharge_buy, "field 'btnRechargeBuy' and method 'onViewClicked'");
        target.btnRechargeBuy = Utils.castView(view, R.id.btn_recharge_buy, "field 'btnRechargeBuy'", SimpleDraweeView.class);
        rechargeBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
        // The close icon has no field on the dialog, so only its click is bound. The view is held
        // here just to detach that listener later.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserGiftDialog target = this.target;
        // A second unbind throws, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llyView = null;
        target.btnRecharge = null;
        target.tvMsg = null;
        target.btnRechargeBuy = null;
        target.ivImg = null;

        rechargeBuyView.setOnClickListener(null);
        rechargeBuyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
