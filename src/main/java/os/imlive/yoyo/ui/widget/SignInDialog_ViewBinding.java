/*
 * Connects SignInDialog's six fields to views in the dialog layout and wires the sign-up view's
 * clicks to onViewClicked through a DebouncingOnClickListener, which drops repeat clicks that
 * arrive before the main thread has handled the previous one. unbind later reverses all of this.
 */
package os.imlive.yoyo.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class SignInDialog_ViewBinding implements Unbinder {
  public SignInDialog target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  public View viewTvSignup;

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target, View source) {
    this.target = target;

    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvAnchorName'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvContent'", AppCompatTextView.class);
    target.ivAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAnchorHead'", CircleImageView.class);
    View view;
    // Both the field and the click method depend on this view, so the error message names both
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tv_signup' and method 'onViewClicked'");
    target.tv_signup = Utils.castView(view, R.id.tv_signup, "field 'tv_signup'", AppCompatTextView.class);
    viewTvSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDialog target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnchorName = null;
    target.tvContent = null;
    target.ivAnchorHead = null;
    target.tv_signup = null;
    target.ll_top = null;
    target.ll_bottom = null;

    // Removing the listener stops clicks that arrive after unbinding from reaching the dialog.
    viewTvSignup.setOnClickListener(null);
    viewTvSignup = null;
  }
}
