/*
 * Butter Knife view binding for EditNameBioActivity, built against the window's decor view. It
 * stores the title, done button, edit field and counter in the activity's fields. Both done_tv and
 * back_img get a debounced listener that passes the clicked view to onViewClicked, which tells
 * them apart by id. Construction fails if a required view is missing. unbind clears the fields and
 * listeners and throws if called twice.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class EditNameBioActivity_ViewBinding implements Unbinder {
  public EditNameBioActivity target;

  public View doneTvView;

  public View backImgView;

  @UiThread
  public EditNameBioActivity_ViewBinding(EditNameBioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameBioActivity_ViewBinding(final EditNameBioActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    View view;
    // done_tv is both a bound field and a click source, so it is looked up once, cast for the
    // field and kept in doneTvView for unbinding.
    view = Utils.findRequiredView(source, R.id.done_tv, "field 'doneTv' and method 'onViewClicked'");
    target.doneTv = Utils.castView(view, R.id.done_tv, "field 'doneTv'", AppCompatTextView.class);
    doneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", AppCompatEditText.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", AppCompatTextView.class);

    // back_img only needs a listener, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameBioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.doneTv = null;
    target.contentEt = null;
    target.limitTv = null;

    doneTvView.setOnClickListener(null);
    doneTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
