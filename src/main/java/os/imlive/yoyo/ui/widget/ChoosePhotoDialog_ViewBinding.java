/*
 * Connects ChoosePhotoDialog to its layout. The constructor finds the take-photo and from-album
 * text views, stores them in the dialog's fields, and attaches debouncing listeners that send taps
 * on those two rows and the cancel row to target.onClick. unbind clears the fields and the three
 * listeners and drops the target; calling it again throws.
 */
package os.imlive.yoyo.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ChoosePhotoDialog_ViewBinding implements Unbinder {
  public ChoosePhotoDialog target;

  /**
   * These fields keep the three clicked views so unbind can detach their listeners.
   */
  public View view7f0a00e5;

  public View view7f0a00e4;

  public View view7f0a00e3;

  @UiThread
  public ChoosePhotoDialog_ViewBinding(final ChoosePhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks that the view is an
    // AppCompatTextView before it is stored.
    view = Utils.findRequiredView(source, R.id.choose_photo_tv_take_photo, "field 'mTakePhotoTv' and method 'onClick'");
    target.mTakePhotoTv = Utils.castView(view, R.id.choose_photo_tv_take_photo, "field 'mTakePhotoTv'", AppCompatTextView.class);
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_photo_tv_from_album, "field 'mFromAlbumTv' and method 'onClick'");
    target.mFromAlbumTv = Utils.castView(view, R.id.choose_photo_tv_from_album, "field 'mFromAlbumTv'", AppCompatTextView.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel row is only a click source and has no field on the dialog.
    view = Utils.findRequiredView(source, R.id.choose_photo_tv_cancel, "method 'onClick'");
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotoDialog target = this.target;
    // Makes unbind single-use: the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePhotoTv = null;
    target.mFromAlbumTv = null;

    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
  }
}
