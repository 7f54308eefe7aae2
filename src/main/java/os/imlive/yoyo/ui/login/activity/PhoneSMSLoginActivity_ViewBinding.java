/*
 * Connects PhoneSMSLoginActivity to its layout in the ButterKnife style. The constructor stores
 * five views in the activity's fields by id and keeps five clickable views, whose debounced
 * listeners all call the activity's onClick. unbind, allowed only once after construction, nulls
 * those fields and removes every listener.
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

public class PhoneSMSLoginActivity_ViewBinding implements Unbinder {
  public PhoneSMSLoginActivity target;

  public View viewCountryCode;

  public View viewSendSms;

  public View viewLogin;

  public View viewBack;

  public View viewParent;

  @UiThread
  public PhoneSMSLoginActivity_ViewBinding(PhoneSMSLoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSMSLoginActivity_ViewBinding(final PhoneSMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing or the view is not a
    // MyEditText.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", MyEditText.class);
    // The country code view is both a field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.phone_sms_login_tv_country_code, "field 'mCountryCodeTv' and method 'onClick'");
    target.mCountryCodeTv = Utils.castView(view, R.id.phone_sms_login_tv_country_code, "field 'mCountryCodeTv'", AppCompatTextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mSMSCodeEdt = Utils.findRequiredViewAsType(source, R.id.phone_sms_login_edt_sms_code, "field 'mSMSCodeEdt'", MyEditText.class);
    // The send button's enabled state, set by the activity, is what stops repeated SMS requests
    // during the countdown.
    view = Utils.findRequiredView(source, R.id.phone_sms_login_tv_send_sms, "field 'mSendSMSTv' and method 'onClick'");
    target.mSendSMSTv = Utils.castView(view, R.id.phone_sms_login_tv_send_sms, "field 'mSendSMSTv'", AppCompatTextView.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_sms_login_tv, "field 'mLoginTv' and method 'onClick'");
    target.mLoginTv = Utils.castView(view, R.id.phone_sms_login_tv, "field 'mLoginTv'", AppCompatTextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back and root views are click-only; the activity tells them apart from the other targets
    // by id.
    view = Utils.findRequiredView(source, R.id.phone_sms_login_iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onClick'");
    viewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSMSLoginActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.mCountryCodeTv = null;
    target.mSMSCodeEdt = null;
    target.mSendSMSTv = null;
    target.mLoginTv = null;

    // Each listener captures the activity, so removing them keeps retained views from holding it
    // after unbinding.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewParent.setOnClickListener(null);
    viewParent = null;
  }
}
