/*
 * Binds FeedbackActivity's views when ButterKnife.bind runs. contentEt, contactEt, feedbackImg,
 * deleteImg and submitBtn are stored in the activity's fields. The photo slot, delete icon, submit
 * button, back icon and content area all route clicks to the single onViewClicked(View), which
 * switches on the view id. Each click listener is a DebouncingOnClickListener, so a tap that
 * follows another too closely is dropped. The *View fields keep the clickable views so that unbind
 * can detach their listeners after clearing the activity's fields, and unbind may run only once.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public View feedbackImgView;

    public View deleteImgView;

    public View contentLlView;

    public View backImgView;

    public View submitBtnView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches from the window's decor view, so every id must exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", AppCompatEditText.class);
        // A view that is both a field and a click target is fetched once and then cast, so the
        // same instance serves both roles; a missing id or wrong type fails at bind time.
        view = Utils.findRequiredView(source, R.id.feedback_img, "field 'feedbackImg' and method 'onViewClicked'");
        target.feedbackImg = Utils.castView(view, R.id.feedback_img, "field 'feedbackImg'", AppCompatImageView.class);
        feedbackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
        target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", AppCompatImageView.class);
        deleteImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // back_img and content_ll have no field in the activity, so only the *View field here
        // keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_ll, "method 'onViewClicked'");
        contentLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already nulled *View
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEt = null;
        target.feedbackImg = null;
        target.contactEt = null;
        target.deleteImg = null;
        target.submitBtn = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        feedbackImgView.setOnClickListener(null);
        feedbackImgView = null;
        deleteImgView.setOnClickListener(null);
        deleteImgView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        contentLlView.setOnClickListener(null);
        contentLlView = null;
    }
}
