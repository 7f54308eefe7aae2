/*
 * Fills the barrage view's bound fields by looking up each view id in a source view, and clears
 * them again on unbind. A missing view or one of the wrong type makes the lookup fail in the
 * constructor.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class GlobalBarrage_ViewBinding implements Unbinder {
  public GlobalBarrage target;

  @UiThread
  public GlobalBarrage_ViewBinding(GlobalBarrage target) {
    // The barrage view itself is used as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public GlobalBarrage_ViewBinding(GlobalBarrage target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTextTv = Utils.findRequiredViewAsType(source, R.id.content_text_tv, "field 'contentTextTv'", TextView.class);
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", AppCompatImageView.class);
    // `emp_view` is bound as a plain `View`, so no type check is made.
    target.empView = Utils.findRequiredView(source, R.id.emp_view, "field 'empView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalBarrage target = this.target;
    // A second `unbind` throws, because `target` was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.contentTextTv = null;
    target.hs = null;
    target.contentLl = null;
    target.vipImg = null;
    target.empView = null;
  }
}
