/*
 * Connects LiveSystemGiftDialog to its inflated layout when ButterKnife.bind runs. The constructor
 * looks up each required view by id, stores it in the dialog's matching field, and sends taps on
 * tv_accept to onViewClicked. unbind undoes all of this. A lookup throws if a required id is
 * missing or the view has a different type.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveSystemGiftDialog_ViewBinding implements Unbinder {
  public LiveSystemGiftDialog target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View view7f0a05dc;

  @UiThread
  public LiveSystemGiftDialog_ViewBinding(LiveSystemGiftDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.llyView = Utils.findRequiredViewAsType(source, R.id.lly_view, "field 'llyView'", RelativeLayout.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'ivImg2'", AppCompatImageView.class);
    target.rlyImg = Utils.findRequiredViewAsType(source, R.id.rly_img, "field 'rlyImg'", RelativeLayout.class);
    target.llyEnter = Utils.findRequiredViewAsType(source, R.id.lly_enter, "field 'llyEnter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
    view7f0a05dc = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSystemGiftDialog target = this.target;
    // A second unbind throws instead of clearing again; after the first one, every bound field of
    // the dialog is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;
    target.ivBg = null;
    target.llyView = null;
    target.ivImg2 = null;
    target.rlyImg = null;
    target.llyEnter = null;

    view7f0a05dc.setOnClickListener(null);
    view7f0a05dc = null;
  }
}
