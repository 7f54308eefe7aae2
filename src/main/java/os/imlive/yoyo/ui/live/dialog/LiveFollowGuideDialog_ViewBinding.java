/*
 * Butter Knife view binding for LiveFollowGuideDialog. The constructor looks up the name text and
 * head image, stores them in the dialog's fields, and routes clicks on the follow button to
 * onViewClicked through a debouncing listener. unbind clears the fields and the listener and may
 * run only once.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveFollowGuideDialog_ViewBinding implements Unbinder {
  public LiveFollowGuideDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View followTvView;

  @UiThread
  public LiveFollowGuideDialog_ViewBinding(final LiveFollowGuideDialog target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_tv, "method 'onViewClicked'");
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFollowGuideDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.headImg = null;

    followTvView.setOnClickListener(null);
    followTvView = null;
  }
}
