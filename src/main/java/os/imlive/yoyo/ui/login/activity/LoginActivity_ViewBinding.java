/*
 * Connects LoginActivity to its inflated layout in the ButterKnife style. The constructor looks up
 * each view by id under a root view and stores seven of them in the activity's fields. It also
 * keeps eight clickable views and routes their clicks, through debounced listeners, to the
 * activity's single onClick. unbind must come after construction and at most once: it nulls the
 * activity fields, removes every listener and drops the retained views.
 */
package os.imlive.yoyo.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

/**
 * Holds the activity only between construction and unbind, so the activity's view fields stay
 * valid in that window and no longer.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  public LoginActivity target;

  /**
   * Each retained view below exists only so unbind can remove the click listener it was given.
   */
  public View viewLoginTvAgreement;

  public View viewLoginTvPhone;

  public View viewLoginQqImg;

  public View viewLoginWxImg;

  public View viewLoginTvService;

  public View viewTvPhone;

  public View viewTvNewLogin;

  public View viewRlyClick;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity is reachable;
    // the content view must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent under the root or the view has another type.
    target.animationImg = Utils.findRequiredViewAsType(source, R.id.animation_img, "field 'animationImg'", AppCompatImageView.class);
    target.ckView = Utils.findRequiredViewAsType(source, R.id.ck_view, "field 'ckView'", CheckBox.class);
    target.llyNewLogin = Utils.findRequiredViewAsType(source, R.id.lly_new_login, "field 'llyNewLogin'", LinearLayout.class);
    target.llyPhone = Utils.findRequiredViewAsType(source, R.id.lly_phone, "field 'llyPhone'", LinearLayoutCompat.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.login_qq_img, "field 'loginQQImg' and method 'onClick'");
    target.loginQQImg = Utils.castView(view, R.id.login_qq_img, "field 'loginQQImg'", AppCompatImageView.class);
    viewLoginQqImg = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_img, "field 'loginWXImg' and method 'onClick'");
    target.loginWXImg = Utils.castView(view, R.id.login_wx_img, "field 'loginWXImg'", AppCompatImageView.class);
    viewLoginWxImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llyQqWxLogin = Utils.findRequiredViewAsType(source, R.id.lly_qq_wx_login, "field 'llyQqWxLogin'", LinearLayout.class);
    // This view is click-only: no activity field receives it, so only the retained reference and
    // the listener exist.
    view = Utils.findRequiredView(source, R.id.login_tv_phone, "method 'onClick'");
    viewLoginTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_agreement, "method 'onClick'");
    viewLoginTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_service, "method 'onClick'");
    viewLoginTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_login, "method 'onClick'");
    viewTvNewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_click, "method 'onClick'");
    viewRlyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method use the activity
    // while a second call still sees null.
    LoginActivity target = this.target;
    // A second call throws instead of failing silently on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationImg = null;
    target.ckView = null;
    target.llyNewLogin = null;
    target.llyPhone = null;
    target.loginQQImg = null;
    target.loginWXImg = null;
    target.llyQqWxLogin = null;

    // Clearing listeners first matters because each one captures the activity; a view that
    // outlives the binding would otherwise keep it reachable.
    viewLoginQqImg.setOnClickListener(null);
    viewLoginQqImg = null;
    viewLoginWxImg.setOnClickListener(null);
    viewLoginWxImg = null;
    viewLoginTvPhone.setOnClickListener(null);
    viewLoginTvPhone = null;
    viewLoginTvAgreement.setOnClickListener(null);
    viewLoginTvAgreement = null;
    viewLoginTvService.setOnClickListener(null);
    viewLoginTvService = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvNewLogin.setOnClickListener(null);
    viewTvNewLogin = null;
    viewRlyClick.setOnClickListener(null);
    viewRlyClick = null;
  }
}
