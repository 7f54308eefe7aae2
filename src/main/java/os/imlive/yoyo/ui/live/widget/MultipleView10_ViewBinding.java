/*
 * A ButterKnife binding that fills `MultipleView10`'s label field from a source view. `unbind`
 * clears it and can run only once.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MultipleView10_ViewBinding implements Unbinder {
  public MultipleView10 target;

  @UiThread
  public MultipleView10_ViewBinding(MultipleView10 target) {
    this(target, target);
  }

  @UiThread
  public MultipleView10_ViewBinding(MultipleView10 target, View source) {
    this.target = target;

    // Throws if `multiple_tv` is absent or is not a `TextView`.
    target.multipleTv = Utils.findRequiredViewAsType(source, R.id.multiple_tv, "field 'multipleTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MultipleView10 target = this.target;
    // A second call throws, because `target` was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleTv = null;
  }
}
