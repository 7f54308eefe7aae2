/*
 * Binds the tab strip, both invite labels and the pager from the activity's window into the
 * activity. Back-button taps go to onViewClicked, which finishes the activity. unbind nulls those
 * fields and removes the listener, and a second unbind throws.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  public InviteDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener after the target's fields are cleared.
   */
  public View backImgView;

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    // The decor view is searched, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.inviteSlTab = Utils.findRequiredViewAsType(source, R.id.invite_sl_tab, "field 'inviteSlTab'", SlidingScaleTabLayout.class);
    target.todayInviteTv = Utils.findRequiredViewAsType(source, R.id.today_invite_tv, "field 'todayInviteTv'", AppCompatTextView.class);
    target.totalInviteTv = Utils.findRequiredViewAsType(source, R.id.total_invite_tv, "field 'totalInviteTv'", AppCompatTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailActivity target = this.target;
    // Nulling target just below makes any later unbind fail here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteSlTab = null;
    target.todayInviteTv = null;
    target.totalInviteTv = null;
    target.viewPager = null;

    // Clearing the listener removes the view's reference to this binding and, through it, to the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
