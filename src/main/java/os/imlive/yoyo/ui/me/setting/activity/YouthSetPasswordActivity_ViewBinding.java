/*
 * Connects the password-entry screen's fields to views in its layout and sends taps on the back
 * image and the content container to the activity's onViewClicked. The constructor looks up every
 * required view by id and keeps the two clickable views in fields so that unbind can detach their
 * listeners. unbind may run only once; after it, the activity's view fields are null.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class YouthSetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public YouthSetPasswordActivity target;

  public View viewBackImg;

  public View viewContentLl;

  @UiThread
  public YouthSetPasswordActivity_ViewBinding(YouthSetPasswordActivity target) {
    // The window's decor view is the search root, so any view in the activity's content tree can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthSetPasswordActivity_ViewBinding(final YouthSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change fails at bind time instead of leaving a null
    // field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.titleExtTv = Utils.findRequiredViewAsType(source, R.id.title_ext_tv, "field 'titleExtTv'", AppCompatTextView.class);
    target.passwordTipTv = Utils.findRequiredViewAsType(source, R.id.password_tip_tv, "field 'passwordTipTv'", AppCompatTextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.inputTv1 = Utils.findRequiredViewAsType(source, R.id.input_tv1, "field 'inputTv1'", TextView.class);
    target.inputTv2 = Utils.findRequiredViewAsType(source, R.id.input_tv2, "field 'inputTv2'", TextView.class);
    target.inputTv3 = Utils.findRequiredViewAsType(source, R.id.input_tv3, "field 'inputTv3'", TextView.class);
    target.inputTv4 = Utils.findRequiredViewAsType(source, R.id.input_tv4, "field 'inputTv4'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_ll, "method 'onViewClicked'");
    viewContentLl = view;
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
    YouthSetPasswordActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleExtTv = null;
    target.passwordTipTv = null;
    target.inputEt = null;
    target.inputTv1 = null;
    target.inputTv2 = null;
    target.inputTv3 = null;
    target.inputTv4 = null;
    target.tipTv = null;

    // Removing the listeners drops the references from these views back to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewContentLl.setOnClickListener(null);
    viewContentLl = null;
  }
}
