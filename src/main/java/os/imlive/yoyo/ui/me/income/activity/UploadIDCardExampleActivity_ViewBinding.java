/*
 * Binds UploadIDCardExampleActivity's tvWechat field and routes back_img and agreement_tv clicks
 * to its onViewClicked. It keeps both clickable views so unbind can remove their listeners; unbind
 * clears everything once and throws if repeated.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class UploadIDCardExampleActivity_ViewBinding implements Unbinder {
  public UploadIDCardExampleActivity target;

  public View view7f0a0087;

  public View view7f0a0069;

  @UiThread
  public UploadIDCardExampleActivity_ViewBinding(UploadIDCardExampleActivity target) {
    // Searches the whole window decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDCardExampleActivity_ViewBinding(final UploadIDCardExampleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // back_img and agreement_tv are click-only, so the view fields are the binding's only
    // references to them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    view7f0a0069 = view;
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
    UploadIDCardExampleActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;

    // Removing the listeners drops their captured reference to target, so the views stop keeping
    // the activity reachable.
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
  }
}
