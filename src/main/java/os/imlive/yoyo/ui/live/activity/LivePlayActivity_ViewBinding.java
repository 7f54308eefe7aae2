/*
 * Binds the views LivePlayActivity adds on top of LiveBaseActivity: the video texture view, the
 * cover image, the PK frames and two containers. The super constructor binds the base views first,
 * and this class then fills its own six fields; it installs no click listeners. unbind clears
 * these six fields and then calls super.unbind, so the base bindings are released last.
 */
package os.imlive.yoyo.ui.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LivePlayActivity_ViewBinding extends LiveBaseActivity_ViewBinding {
  /**
   * A separately typed reference to the same activity that is passed to super; it is nulled by
   * this class's unbind.
   */
  public LivePlayActivity target;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mPreviewSv = Utils.findRequiredViewAsType(source, R.id.live_play_sv_preview, "field 'mPreviewSv'", PLVideoTextureView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.live_play_iv_cover, "field 'mCoverIv'", AppCompatImageView.class);
    target.flPk = Utils.findRequiredViewAsType(source, R.id.fl_pk, "field 'flPk'", FrameLayout.class);
    target.flPkContainer = Utils.findRequiredViewAsType(source, R.id.fl_pk_container, "field 'flPkContainer'", FrameLayout.class);
    target.livePlayFlContainer = Utils.findRequiredViewAsType(source, R.id.live_play_fl_container, "field 'livePlayFlContainer'", RelativeLayout.class);
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LivePlayActivity target = this.target;
    // A second unbind throws here before reaching super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewSv = null;
    target.mCoverIv = null;
    target.flPk = null;
    target.flPkContainer = null;
    target.livePlayFlContainer = null;
    target.videoRl = null;

    // Called after this class's fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
