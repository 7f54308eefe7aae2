/*
 * Fills SharePosterView's pager and content layout fields from the inflated view by their ids and
 * clears them again in unbind. Utils.findRequiredViewAsType throws when an id is missing or has
 * the wrong type, so a layout without these views fails at bind time instead of later.
 */
package os.imlive.yoyo.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class SharePosterView_ViewBinding implements Unbinder {
  public SharePosterView target;

  @UiThread
  public SharePosterView_ViewBinding(SharePosterView target) {
    this(target, target);
  }

  @UiThread
  public SharePosterView_ViewBinding(SharePosterView target, View source) {
    this.target = target;

    target.vpGalleryVp = Utils.findRequiredViewAsType(source, R.id.vp_gallery_vp, "field 'vpGalleryVp'", ViewPager.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterView target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGalleryVp = null;
    target.contentLl = null;
  }
}
