/*
 * Connects NoticeSayHelloDialog to its inflated layout. It finds the avatar, name and message
 * views and sends clicks from three views to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class NoticeSayHelloDialog_ViewBinding implements Unbinder {
    public NoticeSayHelloDialog target;

    /**
     * The three view fields hold the click sources in binding order, so unbind can detach them.
     */
    public View view7f0a0359;

    public View view7f0a0649;

    public View view7f0a0341;

    @UiThread
    public NoticeSayHelloDialog_ViewBinding(final NoticeSayHelloDialog target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lly_notice_say_hello, "method 'onViewClicked'");
        view7f0a0359 = view;
        // The debounced listener passes one click per main-thread cycle to onViewClicked, so a
        // double tap cannot navigate and dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see, "method 'onViewClicked'");
        view7f0a0649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_all, "method 'onViewClicked'");
        view7f0a0341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeSayHelloDialog target = this.target;
        // Called from onDestroyView; a second call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvMsg = null;

        view7f0a0359.setOnClickListener(null);
        view7f0a0359 = null;
        view7f0a0649.setOnClickListener(null);
        view7f0a0649 = null;
        view7f0a0341.setOnClickListener(null);
        view7f0a0341 = null;
    }
}
