/*
 * A ButterKnife binding that fills `MultipleView500`'s light image and label fields from a source
 * view. `unbind` clears both and can run only once.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MultipleView500_ViewBinding implements Unbinder {
  public MultipleView500 target;

  @UiThread
  public MultipleView500_ViewBinding(MultipleView500 target) {
    this(target, target);
  }

  @UiThread
  public MultipleView500_ViewBinding(MultipleView500 target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has a different view type.
    target.multipleLightImg = Utils.findRequiredViewAsType(source, R.id.multiple_light_img, "field 'multipleLightImg'", ImageView.class);
    target.multipleNewTv = Utils.findRequiredViewAsType(source, R.id.multiple_new_tv, "field 'multipleNewTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MultipleView500 target = this.target;
    // A second call throws, because `target` was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleLightImg = null;
    target.multipleNewTv = null;
  }
}
