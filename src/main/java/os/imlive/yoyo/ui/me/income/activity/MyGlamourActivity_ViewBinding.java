/*
 * Connects MyGlamourActivity's three value labels and its family row container to its fields. It
 * attaches one click listener to each of five views: the family row, the back button, the live
 * row, the invite row and the explanation text. Each listener forwards the tapped view to
 * onViewClicked, which switches on its id. Each clickable view is kept in its own field so unbind
 * can detach its listener, and unbind also nulls the target's fields and throws if run twice.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MyGlamourActivity_ViewBinding implements Unbinder {
  public MyGlamourActivity target;

  /**
   * Kept apart from target.familyGlamourFl, which unbind clears before it removes the listeners.
   */
  public View familyGlamourFlView;

  public View backImgView;

  public View liveGlamourFlView;

  public View inviteGlamourFlView;

  public View withdrawCashDecTvView;

  @UiThread
  public MyGlamourActivity_ViewBinding(MyGlamourActivity target) {
    // The whole window's decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGlamourActivity_ViewBinding(final MyGlamourActivity target, View source) {
    this.target = target;

    View view;
    target.liveGlamourValueTv = Utils.findRequiredViewAsType(source, R.id.live_glamour_value_tv, "field 'liveGlamourValueTv'", AppCompatTextView.class);
    target.inviteGlamourValueTv = Utils.findRequiredViewAsType(source, R.id.invite_glamour_value_tv, "field 'inviteGlamourValueTv'", AppCompatTextView.class);
    target.familyGlamourValueTv = Utils.findRequiredViewAsType(source, R.id.family_glamour_value_tv, "field 'familyGlamourValueTv'", AppCompatTextView.class);
    // The family row is both a bound field and a click source. It is found once, and the
    // description string names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.family_glamour_fl, "field 'familyGlamourFl' and method 'onViewClicked'");
    // castView throws if the view with this id is not a FrameLayout.
    target.familyGlamourFl = Utils.castView(view, R.id.family_glamour_fl, "field 'familyGlamourFl'", FrameLayout.class);
    familyGlamourFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, and its id is what onViewClicked switches on.
        target.onViewClicked(v);
      }
    });
    // The remaining four clickable views follow the same pattern but have no field on the
    // activity, so only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_glamour_fl, "method 'onViewClicked'");
    liveGlamourFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_glamour_fl, "method 'onViewClicked'");
    inviteGlamourFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_cash_dec_tv, "method 'onViewClicked'");
    withdrawCashDecTvView = view;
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
    MyGlamourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, because the first one already set target to null.
    this.target = null;

    target.liveGlamourValueTv = null;
    target.inviteGlamourValueTv = null;
    target.familyGlamourValueTv = null;
    target.familyGlamourFl = null;

    // Removing every listener stops each view from holding this binding and the activity after
    // unbind.
    familyGlamourFlView.setOnClickListener(null);
    familyGlamourFlView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    liveGlamourFlView.setOnClickListener(null);
    liveGlamourFlView = null;
    inviteGlamourFlView.setOnClickListener(null);
    inviteGlamourFlView = null;
    withdrawCashDecTvView.setOnClickListener(null);
    withdrawCashDecTvView = null;
  }
}
