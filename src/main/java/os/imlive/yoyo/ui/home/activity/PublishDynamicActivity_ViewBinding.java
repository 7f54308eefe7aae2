/*
 * Connects PublishDynamicActivity's views and clicks, and releases them again. The constructor
 * finds the required views under the given root, fills the activity's four view fields, and sends
 * clicks on the photo, remove, close and publish views to the activity's onClick through
 * debouncing listeners. The four view fields here keep those clickable views so that unbind can
 * remove their listeners and clear every reference; unbind works only once.
 */
package os.imlive.yoyo.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
    public PublishDynamicActivity target;

    public View view7f0a0296;

    public View view7f0a02c1;

    public View view7f0a028b;

    public View view7f0a00ab;

    @UiThread
    public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
        // Searches the whole window by default, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is missing or of the wrong type; the quoted
        // text names the field in that error.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", AppCompatEditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mContentCount'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dynamic_photo, "field 'mDynamicPhoto' and method 'onClick'");
        target.mDynamicPhoto = Utils.castView(view, R.id.iv_dynamic_photo, "field 'mDynamicPhoto'", AppCompatImageView.class);
        view7f0a0296 = view;
        // The debouncing listener filters out rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove, "field 'mRemove' and method 'onClick'");
        target.mRemove = Utils.castView(view, R.id.iv_remove, "field 'mRemove'", AppCompatImageView.class);
        view7f0a02c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Close and publish have no field in the activity, so only this binding holds them, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f0a028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onClick'");
        view7f0a00ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDynamicActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's fields so that it does not hold views that are no longer used.
        target.mContent = null;
        target.mContentCount = null;
        target.mDynamicPhoto = null;
        target.mRemove = null;

        // Removing each listener breaks the link from the view back to this binding and its
        // activity.
        view7f0a0296.setOnClickListener(null);
        view7f0a0296 = null;
        view7f0a02c1.setOnClickListener(null);
        view7f0a02c1 = null;
        view7f0a028b.setOnClickListener(null);
        view7f0a028b = null;
        view7f0a00ab.setOnClickListener(null);
        view7f0a00ab = null;
    }
}
