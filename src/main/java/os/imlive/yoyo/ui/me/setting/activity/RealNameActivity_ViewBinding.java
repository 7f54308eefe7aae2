/*
 * Connects RealNameActivity's annotated fields to views found under a root view. Clicks on
 * country_code_tv, send_sms_tv, submit_tv, content_ll and back_img go to onViewClicked with the
 * clicked view, and that method switches on the view's id. Each clickable view is also kept in a
 * field of its own, so unbind can remove its listener after clearing every bound field.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  public RealNameActivity target;

  /**
   * Five fields each hold one clickable view so unbind can detach it. In declaration order they
   * hold country_code_tv, send_sms_tv, content_ll, submit_tv and back_img.
   */
  public View view7f0a012a;

  public View view7f0a051b;

  public View view7f0a0116;

  public View view7f0a0572;

  public View view7f0a0087;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.hasPhoneLl = Utils.findRequiredViewAsType(source, R.id.has_phone_ll, "field 'hasPhoneLl'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to the field's type and
    // then given a listener. If the view is not found, the lookup's error names the quoted field
    // and method.
    view = Utils.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv' and method 'onViewClicked'");
    target.countryCodeTv = Utils.castView(view, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    view7f0a012a = view;
    // Every listener passes the clicked view on, and onViewClicked needs it to tell the targets
    // apart. Debouncing drops a click that follows the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_sms_tv, "field 'sendSmsTv' and method 'onViewClicked'");
    target.sendSmsTv = Utils.castView(view, R.id.send_sms_tv, "field 'sendSmsTv'", AppCompatTextView.class);
    view7f0a051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    target.hasNotPhoneLl = Utils.findRequiredViewAsType(source, R.id.has_not_phone_ll, "field 'hasNotPhoneLl'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userIdEt = Utils.findRequiredViewAsType(source, R.id.user_id_et, "field 'userIdEt'", EditText.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", AppCompatTextView.class);
    view7f0a0572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLl' and method 'onViewClicked'");
    target.contentLl = Utils.castView(view, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    view7f0a0116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_img has a listener but no field, so only the stored view refers to it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.hasPhoneLl = null;
    target.countryCodeTv = null;
    target.phoneEt = null;
    target.sendSmsTv = null;
    target.smsCodeEt = null;
    target.hasNotPhoneLl = null;
    target.nameEt = null;
    target.nameTv = null;
    target.userIdEt = null;
    target.userIdTv = null;
    target.submitTv = null;
    target.contentLl = null;

    // Listeners are removed after the activity's fields are nulled. The views stored in this class
    // still refer to them, so these calls still reach them.
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a051b.setOnClickListener(null);
    view7f0a051b = null;
    view7f0a0572.setOnClickListener(null);
    view7f0a0572 = null;
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
