/*
 * Finds CloseRankActivity's views under a root view and assigns them to its fields. It wires
 * debounced click listeners, sending back_img to onViewClicked and tv_rule_explain to onClick.
 * Both clickable views are kept so that unbind can detach their listeners. unbind clears the
 * activity's fields and throws if it is called a second time.
 */
package os.imlive.yoyo.ui.rank.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;

import os.imlive.yoyo.R;

public class CloseRankActivity_ViewBinding implements Unbinder {
  public CloseRankActivity target;

  public View view7f0a0087;

  public View view7f0a0646;

  @UiThread
  public CloseRankActivity_ViewBinding(CloseRankActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseRankActivity_ViewBinding(final CloseRankActivity target, View source) {
    this.target = target;

    View view;
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // back_img.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", AppCompatImageView.class);
    // Kept only so unbind can remove the listener later.
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slRelationTab = Utils.findRequiredViewAsType(source, R.id.sl_relation_tab, "field 'slRelationTab'", SlidingScaleTabLayout.class);
    // The rule text has no matching field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_rule_explain, "method 'onClick'");
    view7f0a0646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseRankActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of hitting null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.backImg = null;
    target.slRelationTab = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0646.setOnClickListener(null);
    view7f0a0646 = null;
  }
}
