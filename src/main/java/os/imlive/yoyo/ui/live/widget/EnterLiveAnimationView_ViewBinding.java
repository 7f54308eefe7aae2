/*
 * Finds the eight views that EnterLiveAnimationView declares with @BindView in a given root and
 * assigns them to its fields; unbind sets those fields back to null. Any missing id makes the
 * constructor throw, so the root passed in must contain all eight.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class EnterLiveAnimationView_ViewBinding implements Unbinder {
  public EnterLiveAnimationView target;

  @UiThread
  public EnterLiveAnimationView_ViewBinding(EnterLiveAnimationView target) {
    // With one argument, the target is its own search root.
    this(target, target);
  }

  @UiThread
  public EnterLiveAnimationView_ViewBinding(EnterLiveAnimationView target, View source) {
    this.target = target;

    target.enterAnimationImg = Utils.findRequiredViewAsType(source, R.id.enter_animation_img, "field 'enterAnimationImg'", AppCompatImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", AppCompatTextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'mLevelLayout'", LinearLayoutCompat.class);
    // lightView is a plain View, so no cast is needed.
    target.lightView = Utils.findRequiredView(source, R.id.light_view, "field 'lightView'");
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevel'", AppCompatTextView.class);
    target.mWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mWelcome'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterLiveAnimationView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterAnimationImg = null;
    target.contentTv = null;
    target.contentLl = null;
    target.mLevelLayout = null;
    target.lightView = null;
    target.contentFl = null;
    target.mLevel = null;
    target.mWelcome = null;
  }
}
