/*
 * Binds the views LivePushActivity adds on top of LiveBaseActivity: the video frame, the push
 * container and the PK frames, including a left and a right slot. The super constructor binds the
 * shared views first. Two more views, tv_follow and iv_mvp_icon, get only a debouncing click
 * listener that forwards to LivePushActivity.onViewClicked. unbind clears the six fields, removes
 * both listeners and then calls super.unbind; a second call throws.
 */
package os.imlive.yoyo.ui.live.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LivePushActivity_ViewBinding extends LiveBaseActivity_ViewBinding {
  public LivePushActivity target;

  /**
   * These view fields are kept only so unbind can remove their click listeners; the activity holds
   * no field for them.
   */
  public View followView;

  public View mvpIconView;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    // The base views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.mFlVideoView = Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'mFlVideoView'", FrameLayout.class);
    target.mLivePushFlContainer = Utils.findRequiredViewAsType(source, R.id.live_push_fl_container, "field 'mLivePushFlContainer'", FrameLayout.class);
    target.mFlPkContainer = Utils.findRequiredViewAsType(source, R.id.fl_pk_container, "field 'mFlPkContainer'", FrameLayout.class);
    target.mFlPk = Utils.findRequiredViewAsType(source, R.id.fl_pk, "field 'mFlPk'", FrameLayout.class);
    target.mFlPkLeft = Utils.findRequiredViewAsType(source, R.id.fl_pk_left, "field 'mFlPkLeft'", FrameLayout.class);
    target.mFlPkRight = Utils.findRequiredViewAsType(source, R.id.fl_pk_right, "field 'mFlPkRight'", FrameLayout.class);
    // tv_follow and iv_mvp_icon are looked up only as click targets, so nothing is assigned to the
    // activity for them.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mvp_icon, "method 'onViewClicked'");
    mvpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivePushActivity target = this.target;
    // One-shot guard: the target is cleared next, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlVideoView = null;
    target.mLivePushFlContainer = null;
    target.mFlPkContainer = null;
    target.mFlPk = null;
    target.mFlPkLeft = null;
    target.mFlPkRight = null;

    // The listeners are removed so the views no longer point back to the activity through them.
    followView.setOnClickListener(null);
    followView = null;
    mvpIconView.setOnClickListener(null);
    mvpIconView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
