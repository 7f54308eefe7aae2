/*
 * Binds MyPropsActivity's seven views, routes clicks on tv_select and back_img to onViewClick, and
 * clears everything on unbind. tv_select is looked up once, cast to TextView for the tvSelect
 * field, and kept for its listener; back_img is kept only for its listener. The one-argument
 * constructor searches the window's decor view. unbind works once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class MyPropsActivity_ViewBinding implements Unbinder {
  public MyPropsActivity target;

  /**
   * The tv_select view, kept so unbind can remove its click listener.
   */
  public View view7f0a064a;

  /**
   * The back_img view, kept for the same reason.
   */
  public View view7f0a0087;

  @UiThread
  public MyPropsActivity_ViewBinding(MyPropsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPropsActivity_ViewBinding(final MyPropsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlyempty = Utils.findRequiredViewAsType(source, R.id.rly_empty, "field 'rlyempty'", RelativeLayout.class);
    target.mHeadPhoto = Utils.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'mHeadPhoto'", CircleImageView.class);
    target.mHeawear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'mHeawear'", AppCompatImageView.class);
    target.llyBtn = Utils.findRequiredViewAsType(source, R.id.lly_btn, "field 'llyBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view7f0a064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, since onViewClick switches on its id to tell the two
        // buttons apart.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClick'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rvList = null;
    target.rlyempty = null;
    target.mHeadPhoto = null;
    target.mHeawear = null;
    target.llyBtn = null;
    target.tvSelect = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    view7f0a064a.setOnClickListener(null);
    view7f0a064a = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
