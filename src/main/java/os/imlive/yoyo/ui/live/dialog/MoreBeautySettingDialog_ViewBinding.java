/*
 * Binds a MoreBeautySettingDialog to its inflated layout: the constructor finds the required
 * RecyclerView and stores it in the dialog's mBeautyRv, and it routes debounced clicks on the
 * close text to onClose. unbind later undoes both.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MoreBeautySettingDialog_ViewBinding implements Unbinder {
    public MoreBeautySettingDialog target;

    public View closeView;

    @UiThread
    public MoreBeautySettingDialog_ViewBinding(final MoreBeautySettingDialog target, View source) {
        this.target = target;

        View view;
        target.mBeautyRv = Utils.findRequiredViewAsType(source, R.id.beauty_setting_more_rv_beauty, "field 'mBeautyRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.beauty_setting_more_tv_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreBeautySettingDialog target = this.target;
        // unbind works only once. The target is read and then nulled, so a second call throws here
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBeautyRv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
