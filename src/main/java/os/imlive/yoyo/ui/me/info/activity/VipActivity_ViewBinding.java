/*
 * Binds VipActivity's views. The constructor finds the required web view and back image in the
 * source view, assigns webView, and wires the back image to onViewClicked through a debouncing
 * click listener. unbind reverses this and may run only once.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity target;
    public View backImg;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target) {
        // Searches the activity window's decor view, so both ids must exist in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
        backImg = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImg.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        backImg.setOnClickListener(null);
        backImg = null;
    }
}
