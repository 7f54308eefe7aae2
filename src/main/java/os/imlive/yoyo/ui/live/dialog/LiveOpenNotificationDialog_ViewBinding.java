/*
 * Binds LiveOpenNotificationDialog's avatar field and its OK handler to the layout's views, and
 * clears both on unbind. The OK view is kept here so its listener can be detached later.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveOpenNotificationDialog_ViewBinding implements Unbinder {
    public LiveOpenNotificationDialog target;

    public View okTvClick;

    @UiThread
    public LiveOpenNotificationDialog_ViewBinding(final LiveOpenNotificationDialog target, View source) {
        this.target = target;

        target.profileIvAvatar = Utils.findRequiredViewAsType(source, R.id.profile_iv_avatar, "field 'profileIvAvatar'", AppCompatImageView.class);
        // Stored in a field as well, because unbind needs it to remove the listener.
        View okTv = okTvClick = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        okTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveOpenNotificationDialog target = this.target;
        // A second unbind throws, so each binding may be cleared only once; after that, the
        // dialog's avatar field and the OK listener are both null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileIvAvatar = null;

        okTvClick.setOnClickListener(null);
        okTvClick = null;
    }
}
