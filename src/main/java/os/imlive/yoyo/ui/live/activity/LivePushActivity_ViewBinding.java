package os.imlive.yoyo.ui.live.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import binding.internal.ClickAction;
import binding.internal.ViewFinder;

import os.imlive.yoyo.R;

/**
 * Adds the push-side video and PK containers, plus two click targets, on top of the base live
 * bindings.
 */
public class LivePushActivity_ViewBinding extends LiveBaseActivity_ViewBinding {
  public LivePushActivity target;

  public View followView;

  public View mvpIconView;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFlVideoView = ViewFinder.findRequiredViewAsType(source, R.id.fl_video_view, "field 'mFlVideoView'", FrameLayout.class);
    target.mLivePushFlContainer = ViewFinder.findRequiredViewAsType(source, R.id.live_push_fl_container, "field 'mLivePushFlContainer'", FrameLayout.class);
    target.mFlPkContainer = ViewFinder.findRequiredViewAsType(source, R.id.fl_pk_container, "field 'mFlPkContainer'", FrameLayout.class);
    target.mFlPk = ViewFinder.findRequiredViewAsType(source, R.id.fl_pk, "field 'mFlPk'", FrameLayout.class);
    target.mFlPkLeft = ViewFinder.findRequiredViewAsType(source, R.id.fl_pk_left, "field 'mFlPkLeft'", FrameLayout.class);
    target.mFlPkRight = ViewFinder.findRequiredViewAsType(source, R.id.fl_pk_right, "field 'mFlPkRight'", FrameLayout.class);
    // tv_follow and iv_mvp_icon are bound only to onViewClicked and get no activity field.
    view = ViewFinder.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_mvp_icon, "method 'onViewClicked'");
    mvpIconView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the local fields and listeners before super.unbind, which clears the base bindings
   * and throws if called twice.
   */
  @Override
  public void unbind() {
    LivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlVideoView = null;
    target.mLivePushFlContainer = null;
    target.mFlPkContainer = null;
    target.mFlPk = null;
    target.mFlPkLeft = null;
    target.mFlPkRight = null;

    followView.setOnClickListener(null);
    followView = null;
    mvpIconView.setOnClickListener(null);
    mvpIconView = null;

    super.unbind();
  }
}
