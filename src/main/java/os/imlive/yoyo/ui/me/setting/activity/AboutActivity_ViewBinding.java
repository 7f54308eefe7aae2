/*
 * Connects AboutActivity to its layout. The constructor finds the two text views and the four
 * clickable views under a root view. It stores the text views on the activity and the clickable
 * views on itself, and routes each click to onViewClicked through a debouncing listener. unbind
 * undoes this once by clearing the activity fields, detaching the listeners and dropping its
 * references; a second call throws.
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

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public AboutActivity target;

  public View view7f0a0087;

  public View view7f0a067d;

  public View view7f0a010f;

  public View view7f0a067c;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the search root, so the whole view tree of the activity is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // given class. The quoted text names the field in that error.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", AppCompatTextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", AppCompatTextView.class);
    // Views that only take clicks are kept in fields so that unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service_tv, "method 'onViewClicked'");
    view7f0a067d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_tv, "method 'onViewClicked'");
    view7f0a010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_tv, "method 'onViewClicked'");
    view7f0a067c = view;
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
    AboutActivity target = this.target;
    // Guards against a second unbind. target is nulled just below, so a repeat call finds null and
    // throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.tvCompany = null;

    // Each listener is removed before the reference is dropped, so the view no longer reaches the
    // activity through the listener.
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a067d.setOnClickListener(null);
    view7f0a067d = null;
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
    view7f0a067c.setOnClickListener(null);
    view7f0a067c = null;
  }
}
