/*
 * Fills the three view fields of a PubTitleViewMVPHolder by resource id when constructed and
 * empties them again on unbind. If an id is absent or its view has another type, the lookup throws
 * an exception whose message names the field. unbind works only once: the target is cleared first,
 * so a second call throws IllegalStateException.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class PubTitleViewMVPHolder_ViewBinding implements Unbinder {
  public PubTitleViewMVPHolder target;

  @UiThread
  public PubTitleViewMVPHolder_ViewBinding(PubTitleViewMVPHolder target, View source) {
    this.target = target;

    target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", TextView.class);
    target.textIv = Utils.findRequiredViewAsType(source, R.id.iv_title_mark, "field 'textIv'", AppCompatImageView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubTitleViewMVPHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.textIv = null;
    target.contentLl = null;
  }
}
