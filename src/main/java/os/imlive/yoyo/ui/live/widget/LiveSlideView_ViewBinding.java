/*
 * A ButterKnife binding that fills `LiveSlideView`'s three image fields from a source view,
 * failing if any id is missing or has the wrong type. `unbind` clears them and can run only once.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveSlideView_ViewBinding implements Unbinder {
  public LiveSlideView target;

  @UiThread
  public LiveSlideView_ViewBinding(LiveSlideView target) {
    // The view is used as its own lookup root.
    this(target, target);
  }

  @UiThread
  public LiveSlideView_ViewBinding(LiveSlideView target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not an
    // `AppCompatImageView`.
    target.upImg = Utils.findRequiredViewAsType(source, R.id.up_img, "field 'upImg'", AppCompatImageView.class);
    target.downImg = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'downImg'", AppCompatImageView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveSlideView target = this.target;
    // A second `unbind` throws, because `target` was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upImg = null;
    target.downImg = null;
    target.centerImg = null;
  }
}
