/*
 * Connects five share buttons of the live-room share dialog to ShareLiveDialog.onClick and
 * releases them again. The constructor looks up each button by id in the inflated source, keeps it
 * in a field and installs a debouncing listener that forwards the clicked view, so the dialog
 * tells the buttons apart by their id. unbind drops the target first and then every listener and
 * view reference, and it may run only once per binding.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ShareLiveDialog_ViewBinding implements Unbinder {

    public ShareLiveDialog target;
    public View shareWxView;
    public View sharePyqView;
    public View shareQqView;
    public View shareQzView;
    public View shareLinkView;

    /**
     * Each lookup throws IllegalStateException if the id is absent from source, so the layout must
     * contain all five buttons. The views are kept only so unbind can detach their listeners.
     */
    @UiThread
    public ShareLiveDialog_ViewBinding(final ShareLiveDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share_wx_tv, "method 'onClick'");
        shareWxView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after the previous click, so one quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_pyq_tv, "method 'onClick'");
        sharePyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_tv, "method 'onClick'");
        shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qz_tv, "method 'onClick'");
        shareQzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_link_tv, "method 'onClick'");
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks a binding already released, so a second unbind fails here instead of
        // detaching listeners twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        shareWxView.setOnClickListener(null);
        shareWxView = null;
        sharePyqView.setOnClickListener(null);
        sharePyqView = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        shareQzView.setOnClickListener(null);
        shareQzView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
    }
}
