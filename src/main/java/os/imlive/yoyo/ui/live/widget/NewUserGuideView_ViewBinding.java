/*
 * Wires a NewUserGuideView to its inflated layout. The constructor finds each required view by id,
 * stores it in the guide's fields, and routes clicks on four views to onViewClicked through
 * debouncing listeners. It keeps its own references to those four views so unbind can clear their
 * listeners and null every field, and unbind may run only once.
 */
package os.imlive.yoyo.ui.live.widget;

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

public class NewUserGuideView_ViewBinding implements Unbinder {
  public NewUserGuideView target;

  public View viewContentRl;

  public View viewKnowBtn1;

  public View viewKnowBtn2;

  public View viewRightUpDownRl;

  @UiThread
  public NewUserGuideView_ViewBinding(NewUserGuideView target) {
    // Searches the guide itself, which works because the guide inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public NewUserGuideView_ViewBinding(final NewUserGuideView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.guideFl1 = Utils.findRequiredViewAsType(source, R.id.guide_fl1, "field 'guideFl1'", FrameLayout.class);
    target.guideFl2 = Utils.findRequiredViewAsType(source, R.id.guide_fl2, "field 'guideFl2'", FrameLayout.class);
    target.guideImg1 = Utils.findRequiredViewAsType(source, R.id.guide_img_1, "field 'guideImg1'", AppCompatImageView.class);
    target.guideImg2 = Utils.findRequiredViewAsType(source, R.id.guide_img_2, "field 'guideImg2'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.right_up_down_rl, "field 'rightUpDownRl' and method 'onViewClicked'");
    target.rightUpDownRl = Utils.castView(view, R.id.right_up_down_rl, "field 'rightUpDownRl'", RelativeLayout.class);
    viewRightUpDownRl = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.upDownImg = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'upDownImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.know_btn_1, "method 'onViewClicked'");
    viewKnowBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_btn_2, "method 'onViewClicked'");
    viewKnowBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The guide has no field for content_rl; only this reference is kept, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.content_rl, "method 'onViewClicked'");
    viewContentRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGuideView target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideFl1 = null;
    target.guideFl2 = null;
    target.guideImg1 = null;
    target.guideImg2 = null;
    target.rightUpDownRl = null;
    target.upDownImg = null;

    // Removing the listeners drops the anonymous classes' captured reference to the guide held by
    // these views.
    viewRightUpDownRl.setOnClickListener(null);
    viewRightUpDownRl = null;
    viewKnowBtn1.setOnClickListener(null);
    viewKnowBtn1 = null;
    viewKnowBtn2.setOnClickListener(null);
    viewKnowBtn2 = null;
    viewContentRl.setOnClickListener(null);
    viewContentRl = null;
  }
}
