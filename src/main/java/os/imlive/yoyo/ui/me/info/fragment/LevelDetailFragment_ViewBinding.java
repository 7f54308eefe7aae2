/*
 * Assigns LevelDetailFragment's seven bound view fields by id from the given root view and sets
 * them all to null on unbind. Each lookup throws if the id is absent or the view has another type;
 * progressValueView is fetched as a plain View with no cast. Once unbound, the fragment's null
 * checks on progressValueView and levelDetailImg stop setDetail and the image callback from
 * touching views.
 */
package os.imlive.yoyo.ui.me.info.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LevelDetailFragment_ViewBinding implements Unbinder {
  public LevelDetailFragment target;

  @UiThread
  public LevelDetailFragment_ViewBinding(LevelDetailFragment target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", AppCompatImageView.class);
    target.levelValueTv = Utils.findRequiredViewAsType(source, R.id.level_value_tv, "field 'levelValueTv'", TextView.class);
    target.progressValueView = Utils.findRequiredView(source, R.id.progress_value_view, "field 'progressValueView'");
    target.progressBg = Utils.findRequiredViewAsType(source, R.id.progress_bg, "field 'progressBg'", FrameLayout.class);
    target.levelDetailImg = Utils.findRequiredViewAsType(source, R.id.level_detail_img, "field 'levelDetailImg'", AppCompatImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelDetailFragment target = this.target;
    // target is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.levelImg = null;
    target.levelValueTv = null;
    target.progressValueView = null;
    target.progressBg = null;
    target.levelDetailImg = null;
    target.headImg = null;
  }
}
