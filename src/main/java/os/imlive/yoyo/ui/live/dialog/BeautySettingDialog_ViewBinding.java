/*
 * Connects the beauty settings dialog to its layout: five views are found by ID and assigned to
 * its fields. Touches on the preview image are routed to onPreviewTouch, and clicks on the reset
 * and more-settings buttons go to onClick. The views that carry listeners are kept in fields so
 * unbind can detach those listeners as well as clear the dialog's references.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.faceunity.ui.seekbar.DiscreteSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class BeautySettingDialog_ViewBinding implements Unbinder {
  public BeautySettingDialog target;

  public View view7f0a008e;

  public View view7f0a0098;

  public View view7f0a0097;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public BeautySettingDialog_ViewBinding(BeautySettingDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the ID is absent or the view has a different type.
    target.mBeautyRv = Utils.findRequiredViewAsType(source, R.id.beauty_setting_rv_beauty, "field 'mBeautyRv'", RecyclerView.class);
    target.mFilterRv = Utils.findRequiredViewAsType(source, R.id.beauty_setting_rv_filter, "field 'mFilterRv'", RecyclerView.class);
    target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.beauty_setting_ll_filter, "field 'mFilterLl'", FrameLayout.class);
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.beauty_setting_tv_filter, "field 'mFilterTv'", AppCompatTextView.class);
    target.mFilterSb = Utils.findRequiredViewAsType(source, R.id.beauty_setting_sb_filter, "field 'mFilterSb'", DiscreteSeekBar.class);
    // Found untyped first because the same view supplies both the field and the touch listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.beauty_setting_iv_preview, "field 'mPreviewIv' and method 'onPreviewTouch'");
    target.mPreviewIv = Utils.castView(view, R.id.beauty_setting_iv_preview, "field 'mPreviewIv'", AppCompatImageView.class);
    view7f0a008e = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onPreviewTouch(p0, p1);
        // Returning true consumes every event, so the image keeps receiving the gesture through to
        // ACTION_UP.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_tv_reset, "method 'onClick'");
    view7f0a0098 = view;
    // Debounced listener that filters rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_tv_more_setting, "method 'onClick'");
    view7f0a0097 = view;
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
    BeautySettingDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeautyRv = null;
    target.mFilterRv = null;
    target.mFilterLl = null;
    target.mFilterTv = null;
    target.mFilterSb = null;
    target.mPreviewIv = null;

    // Detaching listeners means the views no longer reference the dialog through these callbacks.
    view7f0a008e.setOnTouchListener(null);
    view7f0a008e = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
  }
}
