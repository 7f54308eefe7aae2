package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import d.c.b_2;
import d.c.c_2;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity target;
    public View backImg;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;
        target.webView = c_2.c(source, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
        backImg = c_2.b(source, R.id.back_img, "method 'onViewClicked'");
        backImg.setOnClickListener(new b_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        backImg.setOnClickListener(null);
        backImg = null;
    }
}
