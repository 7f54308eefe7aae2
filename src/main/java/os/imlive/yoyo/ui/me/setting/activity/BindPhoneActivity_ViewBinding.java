/*
 * Connects BindPhoneActivity to its layout. The constructor finds the five field views and the two
 * click-only views under a root view. It assigns the field views to the activity, keeps each
 * clickable view on itself, and routes clicks to onViewClicked through debouncing listeners.
 * unbind works only once: it clears the activity's five view fields, detaches the five listeners
 * and drops its references, and a second call throws.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MyEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind nulls it so that a repeat call can be detected.
   */
  public BindPhoneActivity target;

  public View view7f0a012a;

  public View view7f0a051a;

  public View view7f0a0573;

  public View view7f0a0087;

  public View view7f0a0412;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the whole window view tree, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The country code, send and confirm views are both fields and click targets. Each is found
    // once as a View, cast for its field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv' and method 'onViewClicked'");
    target.countryCodeTv = Utils.castView(view, R.id.country_code_tv, "field 'countryCodeTv'", AppCompatTextView.class);
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and code inputs are fields only. They must be MyEditText in the layout, or
    // findRequiredViewAsType throws.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.send_phone_sms_tv, "field 'sendPhoneSmsTv' and method 'onViewClicked'");
    target.sendPhoneSmsTv = Utils.castView(view, R.id.send_phone_sms_tv, "field 'sendPhoneSmsTv'", AppCompatTextView.class);
    view7f0a051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", AppCompatTextView.class);
    view7f0a0573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and background views are click-only, so no field on the activity holds them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click on parent_ll is how tapping outside the inputs hides the keyboard.
    view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onViewClicked'");
    view7f0a0412 = view;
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
    BindPhoneActivity target = this.target;
    // target is nulled just below, so a second unbind throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five view fields are cleared; userViewModel and mTimer on the activity are left as
    // they are.
    target.countryCodeTv = null;
    target.phoneEt = null;
    target.sendPhoneSmsTv = null;
    target.smsCodeEt = null;
    target.sureBtn = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity.
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a051a.setOnClickListener(null);
    view7f0a051a = null;
    view7f0a0573.setOnClickListener(null);
    view7f0a0573 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
