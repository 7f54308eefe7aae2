/*
 * Connects InviteShareDialog to its layout. It looks up three views into the dialog's fields and
 * routes clicks from six views to onViewClicked, keeping each clicked view so unbind can detach it
 * later. Constructing the object performs the binding; unbind reverses it once and refuses a
 * second call.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class InviteShareDialog_ViewBinding implements Unbinder {
  public InviteShareDialog target;

  /**
   * Each of the six view fields holds one click source, in the order they are bound below, so
   * unbind can remove its listener.
   */
  public View view7f0a00fd;

  public View view7f0a052e;

  public View view7f0a0525;

  public View view7f0a0527;

  public View view7f0a0529;

  public View view7f0a0522;

  @UiThread
  public InviteShareDialog_ViewBinding(InviteShareDialog target) {
    // The one-argument form searches the dialog's decor view, so it only works once the content
    // view has been set on the window. InviteShareDialog itself binds against its inflated layout
    // instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareDialog_ViewBinding(final InviteShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout that lacks any of these ids fails here.
    target.inviteSlTab = Utils.findRequiredViewAsType(source, R.id.invite_sl_tab, "field 'inviteSlTab'", SlidingScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    view7f0a00fd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_tv, "method 'onViewClicked'");
    view7f0a052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq_tv, "method 'onViewClicked'");
    view7f0a0525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "method 'onViewClicked'");
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qz_tv, "method 'onViewClicked'");
    view7f0a0529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link_tv, "method 'onViewClicked'");
    view7f0a0522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareDialog target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteSlTab = null;
    target.viewPager = null;
    target.contentLl = null;

    // Removing the listeners drops their references to target, so a view that outlives the dialog
    // no longer keeps the dialog reachable.
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a052e.setOnClickListener(null);
    view7f0a052e = null;
    view7f0a0525.setOnClickListener(null);
    view7f0a0525 = null;
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
    view7f0a0529.setOnClickListener(null);
    view7f0a0529 = null;
    view7f0a0522.setOnClickListener(null);
    view7f0a0522 = null;
  }
}
