/*
 * Connects PrivacyActivity's annotated fields to views found under a root view and routes back_img
 * clicks to onViewClicked. unbind reverses both, clearing the fields and the listener.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.SlideSwitch;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity target;

  /**
   * Holds the back_img view so unbind can detach its listener. Only the click is bound; back_img
   * has no field in the activity.
   */
  public View view7f0a0087;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is not found or the view has another
    // type.
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationSwitchBtn = Utils.findRequiredViewAsType(source, R.id.location_switch_btn, "field 'locationSwitchBtn'", SlideSwitch.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    target.personalSwitchBtn = Utils.findRequiredViewAsType(source, R.id.personal_switch_btn, "field 'personalSwitchBtn'", SlideSwitch.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.locationSwitchBtn = null;
    target.recommendTv = null;
    target.personalSwitchBtn = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
