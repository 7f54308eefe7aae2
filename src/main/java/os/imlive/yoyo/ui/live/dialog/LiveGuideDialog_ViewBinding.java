/*
 * Connects LiveGuideDialog's annotated view fields and its click handler to views in the inflated
 * layout, and undoes that link on unbind. The constructor looks up each required id, stores it on
 * the dialog and routes clicks from four views to onViewClicked. Those four views are also kept
 * here so that unbind can detach their listeners after clearing the dialog's fields.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveGuideDialog_ViewBinding implements Unbinder {
    public LiveGuideDialog target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    public View rightUpDownRlClick;
    public View knowBtn1Click;
    public View knowBtn2Click;
    public View contentRlClick;

    @UiThread
    public LiveGuideDialog_ViewBinding(final LiveGuideDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout mismatch fails at bind time and not later as a null field.
        target.guideFl1 = Utils.findRequiredViewAsType(source, R.id.guide_fl1, "field 'guideFl1'", FrameLayout.class);
        target.guideFl2 = Utils.findRequiredViewAsType(source, R.id.guide_fl2, "field 'guideFl2'", FrameLayout.class);
        target.guideImg1 = Utils.findRequiredViewAsType(source, R.id.guide_img_1, "field 'guideImg1'", AppCompatImageView.class);
        target.guideImg2 = Utils.findRequiredViewAsType(source, R.id.guide_img_2, "field 'guideImg2'", AppCompatImageView.class);
        // This id is both a field and a click source, so it is looked up once and then cast for
        // the field.
        View rightUpDownRl = Utils.findRequiredView(source, R.id.right_up_down_rl, "field 'rightUpDownRl' and method 'onViewClicked'");
        target.rightUpDownRl = Utils.castView(rightUpDownRl, R.id.right_up_down_rl, "field 'rightUpDownRl'", RelativeLayout.class);
        rightUpDownRlClick = rightUpDownRl;
        // Debouncing drops quick repeat taps, so one burst of tapping does not move the guide
        // forward several steps.
        rightUpDownRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.upDownImg = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'upDownImg'", AppCompatImageView.class);

        knowBtn1Click = Utils.findRequiredView(source, R.id.know_btn_1, "method 'onViewClicked'");
        knowBtn1Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        knowBtn2Click = Utils.findRequiredView(source, R.id.know_btn_2, "method 'onViewClicked'");
        knowBtn2Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Background taps are forwarded as well, and the handler ignores them, which keeps them
        // from falling through the overlay.
        contentRlClick = Utils.findRequiredView(source, R.id.content_rl, "method 'onViewClicked'");
        contentRlClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveGuideDialog target = this.target;
        // A second unbind throws, so each binding may be unbound only once; the dialog calls this
        // once from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideFl1 = null;
        target.guideFl2 = null;
        target.guideImg1 = null;
        target.guideImg2 = null;
        target.rightUpDownRl = null;
        target.upDownImg = null;

        // Removing the listeners drops the views' references back to the dialog.
        rightUpDownRlClick.setOnClickListener(null);
        rightUpDownRlClick = null;
        knowBtn1Click.setOnClickListener(null);
        knowBtn1Click = null;
        knowBtn2Click.setOnClickListener(null);
        knowBtn2Click = null;
        contentRlClick.setOnClickListener(null);
        contentRlClick = null;
    }
}
