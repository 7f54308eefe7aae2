/*
 * Connects CloseRankFragment to its inflated layout. The constructor looks up five views by id
 * into the fragment's fields and routes clicks on the three period rows to onClick, and unbind
 * undoes both. The constructor needs the layout to exist already, and unbind may be called only
 * once per instance.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;

public class CloseRankFragment_ViewBinding implements Unbinder {
  public CloseRankFragment target;

  /**
   * Row views are kept only so that unbind can detach their click listeners.
   */
  public View lllyDayView;

  public View lllyWeekView;

  public View lllyAllView;

  @UiThread
  public CloseRankFragment_ViewBinding(CloseRankFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or holds the wrong view type, so
    // the layout and the fields must stay in step.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ScrollableViewPager.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lly_day, "method 'onClick'");
    lllyDayView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_week, "method 'onClick'");
    lllyWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_all, "method 'onClick'");
    lllyAllView = view;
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
    // Clearing target first makes a second unbind throw instead of running again; the fragment's
    // view fields are nulled, so code running after unbind must not use them.
    CloseRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.totalCountTv = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rbAll = null;

    lllyDayView.setOnClickListener(null);
    lllyDayView = null;
    lllyWeekView.setOnClickListener(null);
    lllyWeekView = null;
    lllyAllView.setOnClickListener(null);
    lllyAllView = null;
  }
}
