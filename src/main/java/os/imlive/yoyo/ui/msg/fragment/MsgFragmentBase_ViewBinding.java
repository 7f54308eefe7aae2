/*
 * Connects a MsgFragmentBase to its inflated layout. The constructor looks up three required views
 * into the fragment's fields and wires three click targets to onViewClicked, and unbind reverses
 * both steps. A missing id makes the lookup throw, naming the field or method it was needed for.
 * unbind may run only once; a second call throws because target is already null.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.SlideRecyclerView;

public class MsgFragmentBase_ViewBinding implements Unbinder {
  public MsgFragmentBase target;

  public View clearUnreadTv;

  public View openNotificationBtn;

  public View closeImg;

  @UiThread
  public MsgFragmentBase_ViewBinding(final MsgFragmentBase target, View source) {
    this.target = target;

    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv_msg, "field 'mMsgRv'", SlideRecyclerView.class);
    target.mReconnectTv = Utils.findRequiredViewAsType(source, R.id.msg_tv_reconnect, "field 'mReconnectTv'", AppCompatTextView.class);
    target.openNotificationLl = Utils.findRequiredViewAsType(source, R.id.open_notification_ll, "field 'openNotificationLl'", LinearLayout.class);
    clearUnreadTv = Utils.findRequiredView(source, R.id.clear_unread_tv, "method 'onViewClicked'");
    // The debouncing listener ignores a click that follows too quickly, so a fast double tap
    // cannot open the clear dialog twice.
    clearUnreadTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    openNotificationBtn = Utils.findRequiredView(source, R.id.open_notification_btn, "method 'onViewClicked'");
    openNotificationBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    closeImg = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragmentBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at once instead of touching released
    // views.
    this.target = null;

    target.mMsgRv = null;
    target.mReconnectTv = null;
    target.openNotificationLl = null;

    // Removing the listeners stops the views from keeping the fragment alive through these inner
    // classes.
    clearUnreadTv.setOnClickListener(null);
    clearUnreadTv = null;
    openNotificationBtn.setOnClickListener(null);
    openNotificationBtn = null;
    closeImg.setOnClickListener(null);
    closeImg = null;
  }
}
