/*
 * Fills the recommended-live tile's bound fields by looking up each view id in a source view, and
 * clears them again on unbind. Each lookup fails right away when a view is missing or has the
 * wrong type. The field names differ from the ids in places, such as `contentFl` for `content_rl`
 * and `mPK` for `iv_is_pking`, so renaming either side needs both changed together.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveFinishRecView_ViewBinding implements Unbinder {
  public LiveFinishRecView target;

  @UiThread
  public LiveFinishRecView_ViewBinding(LiveFinishRecView target) {
    // The tile view itself is used as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public LiveFinishRecView_ViewBinding(LiveFinishRecView target, View source) {
    this.target = target;

    // `content_rl` must be a `RelativeLayout` in the layout, matching both this type and the cast
    // in `init`.
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentFl'", RelativeLayout.class);
    target.itemLiveIvCover = Utils.findRequiredViewAsType(source, R.id.item_live_iv_cover, "field 'itemLiveIvCover'", AppCompatImageView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTag'", AppCompatTextView.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mTagImg'", AppCompatImageView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCity'", AppCompatTextView.class);
    // `view_line` is bound as a plain `View`, with no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", AppCompatTextView.class);
    target.itemLiveTvName = Utils.findRequiredViewAsType(source, R.id.item_live_tv_name, "field 'itemLiveTvName'", AppCompatTextView.class);
    target.itemLiveTvNumber = Utils.findRequiredViewAsType(source, R.id.item_live_tv_number, "field 'itemLiveTvNumber'", AppCompatTextView.class);
    target.tvLiveing = Utils.findRequiredViewAsType(source, R.id.tv_liveing, "field 'tvLiveing'", AppCompatTextView.class);
    target.mPK = Utils.findRequiredViewAsType(source, R.id.iv_is_pking, "field 'mPK'", AppCompatImageView.class);
    target.rlyRedPacket = Utils.findRequiredViewAsType(source, R.id.rly_red_packet, "field 'rlyRedPacket'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFinishRecView target = this.target;
    // A second `unbind` throws, because `target` was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are nulled, so any later `unbind` stops at the check
    // above.
    this.target = null;

    target.contentFl = null;
    target.itemLiveIvCover = null;
    target.mTag = null;
    target.mTagImg = null;
    target.mCity = null;
    target.viewLine = null;
    target.tvDistance = null;
    target.mLabel = null;
    target.itemLiveTvName = null;
    target.itemLiveTvNumber = null;
    target.tvLiveing = null;
    target.mPK = null;
    target.rlyRedPacket = null;
  }
}
