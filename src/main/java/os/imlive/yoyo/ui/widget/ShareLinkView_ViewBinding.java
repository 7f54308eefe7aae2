/*
 * Connects ShareLinkView's fields to views found by id in a source view, and routes clicks on the
 * three card layouts to onViewClicked; unbind undoes both. The constructor uses ButterKnife's
 * required-view helpers, which throw when an id is missing or has the wrong type. It keeps the
 * three clickable views so their listeners can be removed later, and unbind may succeed only once.
 */
package os.imlive.yoyo.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ShareLinkView_ViewBinding implements Unbinder {
  public ShareLinkView target;

  /**
   * The clickable views are kept apart from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  public View linkView1;

  public View linkView2;

  public View linkView3;

  @UiThread
  public ShareLinkView_ViewBinding(ShareLinkView target) {
    // Using the target as its own source matches init, where the layout is inflated into the view
    // itself.
    this(target, target);
  }

  @UiThread
  public ShareLinkView_ViewBinding(final ShareLinkView target, View source) {
    this.target = target;

    View view;
    target.shareTitleTv1 = Utils.findRequiredViewAsType(source, R.id.share_title_tv1, "field 'shareTitleTv1'", TextView.class);
    target.shareContentTv1 = Utils.findRequiredViewAsType(source, R.id.share_content_tv1, "field 'shareContentTv1'", TextView.class);
    target.headImg1 = Utils.findRequiredViewAsType(source, R.id.head_img1, "field 'headImg1'", AppCompatImageView.class);
    // One lookup serves both the field and the click listener. The description string names both
    // so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.invite_share_link_ll1, "field 'inviteShareLinkLl1' and method 'onViewClicked'");
    target.inviteShareLinkLl1 = Utils.castView(view, R.id.invite_share_link_ll1, "field 'inviteShareLinkLl1'", LinearLayout.class);
    linkView1 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding the clicked
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shareTitleTv2 = Utils.findRequiredViewAsType(source, R.id.share_title_tv2, "field 'shareTitleTv2'", TextView.class);
    target.shareContentTv2 = Utils.findRequiredViewAsType(source, R.id.share_content_tv2, "field 'shareContentTv2'", TextView.class);
    target.headImg2 = Utils.findRequiredViewAsType(source, R.id.head_img2, "field 'headImg2'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_share_link_ll2, "field 'inviteShareLinkLl2' and method 'onViewClicked'");
    target.inviteShareLinkLl2 = Utils.castView(view, R.id.invite_share_link_ll2, "field 'inviteShareLinkLl2'", LinearLayout.class);
    linkView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shareTitleTv3 = Utils.findRequiredViewAsType(source, R.id.share_title_tv3, "field 'shareTitleTv3'", TextView.class);
    target.shareContentTv3 = Utils.findRequiredViewAsType(source, R.id.share_content_tv3, "field 'shareContentTv3'", TextView.class);
    target.headImg3 = Utils.findRequiredViewAsType(source, R.id.head_img3, "field 'headImg3'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_share_link_ll3, "field 'inviteShareLinkLl3' and method 'onViewClicked'");
    target.inviteShareLinkLl3 = Utils.castView(view, R.id.invite_share_link_ll3, "field 'inviteShareLinkLl3'", LinearLayout.class);
    linkView3 = view;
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
    // Copying target to a local and nulling the field first makes a second call throw
    // IllegalStateException instead of clearing again.
    ShareLinkView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitleTv1 = null;
    target.shareContentTv1 = null;
    target.headImg1 = null;
    target.inviteShareLinkLl1 = null;
    target.shareTitleTv2 = null;
    target.shareContentTv2 = null;
    target.headImg2 = null;
    target.inviteShareLinkLl2 = null;
    target.shareTitleTv3 = null;
    target.shareContentTv3 = null;
    target.headImg3 = null;
    target.inviteShareLinkLl3 = null;

    // Removing the listeners stops the anonymous listeners, which hold the target, from keeping it
    // reachable through these views.
    linkView1.setOnClickListener(null);
    linkView1 = null;
    linkView2.setOnClickListener(null);
    linkView2 = null;
    linkView3.setOnClickListener(null);
    linkView3 = null;
  }
}
