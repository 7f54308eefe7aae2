/*
 * Connects AccountSafeActivity to its layout. The constructor finds the five display views and the
 * confirm button under a root view and assigns them to the activity's fields. It keeps the two
 * clickable views on itself and routes their clicks to onViewClicked through debouncing listeners.
 * unbind works only once: it clears the activity fields, detaches both listeners and drops its
 * references, and a second call throws.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind nulls it to mark the bindings as cleared.
   */
  public AccountSafeActivity target;

  public View view7f0a004d;

  public View view7f0a0087;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Searches the whole window view tree, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // in the message.
    target.safeStateImg = Utils.findRequiredViewAsType(source, R.id.safe_state_img, "field 'safeStateImg'", AppCompatImageView.class);
    target.safeStateTv = Utils.findRequiredViewAsType(source, R.id.safe_state_tv, "field 'safeStateTv'", TextView.class);
    target.unsafeExtTv = Utils.findRequiredViewAsType(source, R.id.unsafe_ext_tv, "field 'unsafeExtTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayoutCompat.class);
    // accountSafeBtn is both a field and a click target. It is found once as a plain View, cast
    // for the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.account_safe_btn, "field 'accountSafeBtn' and method 'onViewClicked'");
    // castView throws if the view at that id is not an AppCompatTextView.
    target.accountSafeBtn = Utils.castView(view, R.id.account_safe_btn, "field 'accountSafeBtn'", AppCompatTextView.class);
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_img has no field on the activity; it is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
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
    AccountSafeActivity target = this.target;
    // target is nulled just below, so a second unbind lands here and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound view field on the activity is null.
    target.safeStateImg = null;
    target.safeStateTv = null;
    target.unsafeExtTv = null;
    target.phoneTv = null;
    target.phoneLl = null;
    target.accountSafeBtn = null;

    // The listeners are detached before the references are dropped, so neither view keeps a path
    // back to the activity.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
