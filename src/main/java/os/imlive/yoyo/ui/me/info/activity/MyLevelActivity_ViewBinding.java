/*
 * Binds MyLevelActivity's views and its back-button click, then clears them on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor assigns
 * the three required views to the activity's fields and keeps the back_img view so its click
 * listener can be removed later. unbind may run only once, because a second call finds target null
 * and throws IllegalStateException.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MyLevelActivity_ViewBinding implements Unbinder {
  public MyLevelActivity target;

  /**
   * Holds the back_img view so unbind can detach the listener that forwards to onViewClicked.
   */
  public View view7f0a0087;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    target.levelTypeImg = Utils.findRequiredViewAsType(source, R.id.level_type_img, "field 'levelTypeImg'", AppCompatImageView.class);
    target.levelSlTab = Utils.findRequiredViewAsType(source, R.id.level_sl_tab, "field 'levelSlTab'", SlidingScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated unbind stops at the check above.
    this.target = null;

    target.levelTypeImg = null;
    target.levelSlTab = null;
    target.viewPager = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
