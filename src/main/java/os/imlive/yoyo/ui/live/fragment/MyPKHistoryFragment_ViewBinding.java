/*
 * Finds the list, the refresh layout and six grade text views of a MyPKHistoryFragment by id under
 * a root view and stores them in its fields, then sets those same fields back to null on unbind. A
 * missing id or a view of the wrong class throws during construction, and a second unbind throws
 * because the stored fragment is already null.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class MyPKHistoryFragment_ViewBinding implements Unbinder {
  public MyPKHistoryFragment target;

  @UiThread
  public MyPKHistoryFragment_ViewBinding(MyPKHistoryFragment target, View source) {
    this.target = target;

    // Each field set here has a matching null reset in unbind; keep the two lists the same when
    // the layout changes.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
    target.tvWeekVictory = Utils.findRequiredViewAsType(source, R.id.tv_week_victory, "field 'tvWeekVictory'", AppCompatTextView.class);
    target.tvWeekDefeat = Utils.findRequiredViewAsType(source, R.id.tv_week_defeat, "field 'tvWeekDefeat'", AppCompatTextView.class);
    target.tvWeekDraw = Utils.findRequiredViewAsType(source, R.id.tv_week_draw, "field 'tvWeekDraw'", AppCompatTextView.class);
    target.tvTodayVictory = Utils.findRequiredViewAsType(source, R.id.tv_today_victory, "field 'tvTodayVictory'", AppCompatTextView.class);
    target.tvTodayDefeat = Utils.findRequiredViewAsType(source, R.id.tv_today_defeat, "field 'tvTodayDefeat'", AppCompatTextView.class);
    target.tvTodayDraw = Utils.findRequiredViewAsType(source, R.id.tv_today_draw, "field 'tvTodayDraw'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPKHistoryFragment target = this.target;
    // Clearing target on the first call is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.freshLayout = null;
    target.tvWeekVictory = null;
    target.tvWeekDefeat = null;
    target.tvWeekDraw = null;
    target.tvTodayVictory = null;
    target.tvTodayDefeat = null;
    target.tvTodayDraw = null;
  }
}
