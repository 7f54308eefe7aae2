/*
 * Finds the activity's invitation-code field and done button in the layout, assigns them to its
 * public fields, and routes clicks on the done and skip views to its onClick; unbind undoes all of
 * this once.
 */
package os.imlive.yoyo.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MyEditText;

public class InvitationCodeActivity_ViewBinding implements Unbinder {

    public InvitationCodeActivity target;

    public View viewTvDone;
    public View viewTvSkip;

    @UiThread
    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        // Uses the window's decor view as the lookup root, so every required id must be present in
        // the activity's inflated layout or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
        this.target = target;

        target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", MyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", AppCompatTextView.class);
        viewTvDone = view;
        // DebouncingOnClickListener drops a click that follows another too closely, which keeps a
        // fast double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_skip only gets a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
        viewTvSkip = view;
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
        InvitationCodeActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInvitationCode = null;
        target.tvDone = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // activity.
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;

        viewTvSkip.setOnClickListener(null);
        viewTvSkip = null;
    }

}
