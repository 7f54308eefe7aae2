/*
 * Binds SubRankFragment's radio buttons and rank lists from its inflated layout and routes each
 * radio button's check changes to onTabCheckedChanged. The constructor looks up every view by id
 * and fails if one is absent or of the wrong type. It also keeps the three radio views so unbind
 * can detach their listeners. unbind clears the fragment's view fields and those listeners, and
 * may run only once per binding.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.rank.widget.BaseRankListView;

public class SubRankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SubRankFragment target;

  private View dayRbView;
  private View weekRbView;
  private View monthRbView;

  @UiThread
  public SubRankFragment_ViewBinding(final SubRankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sub_rank_rb_day, "field 'subRankRbDay' and method 'onTabCheckedChanged'");
    target.subRankRbDay = Utils.castView(view, R.id.sub_rank_rb_day, "field 'subRankRbDay'", AppCompatRadioButton.class);
    dayRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onTabCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_rank_rb_week, "field 'subRankRbWeek' and method 'onTabCheckedChanged'");
    target.subRankRbWeek = Utils.castView(view, R.id.sub_rank_rb_week, "field 'subRankRbWeek'", AppCompatRadioButton.class);
    weekRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onTabCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_rank_rb_month, "field 'subRankRbMonth' and method 'onTabCheckedChanged'");
    target.subRankRbMonth = Utils.castView(view, R.id.sub_rank_rb_month, "field 'subRankRbMonth'", AppCompatRadioButton.class);
    monthRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onTabCheckedChanged(button, checked);
      }
    });
    // The lists take no listener, so they are only looked up and cast.
    target.rankListViewDay = Utils.findRequiredViewAsType(source, R.id.rank_list_view_day, "field 'rankListViewDay'", BaseRankListView.class);
    target.rankListViewWeek = Utils.findRequiredViewAsType(source, R.id.rank_list_view_week, "field 'rankListViewWeek'", BaseRankListView.class);
    target.rankListViewMonth = Utils.findRequiredViewAsType(source, R.id.rank_list_view_month, "field 'rankListViewMonth'", BaseRankListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubRankFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subRankRbDay = null;
    target.subRankRbWeek = null;
    target.subRankRbMonth = null;
    target.rankListViewDay = null;
    target.rankListViewWeek = null;
    target.rankListViewMonth = null;

    ((CompoundButton) dayRbView).setOnCheckedChangeListener(null);
    dayRbView = null;
    ((CompoundButton) weekRbView).setOnCheckedChangeListener(null);
    weekRbView = null;
    ((CompoundButton) monthRbView).setOnCheckedChangeListener(null);
    monthRbView = null;
  }
}
