/*
 * Binds RecommendAnchorDialog's annotated view fields and click handler to an inflated view tree
 * in ButterKnife's binding style. The constructor looks up each required view, assigns the three
 * view fields on the target, and attaches a debouncing click listener to each of the three
 * clickable views that forwards to onViewClicked. unbind clears those fields and listeners, and a
 * second unbind throws.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class RecommendAnchorDialog_ViewBinding implements Unbinder {
  public RecommendAnchorDialog target;

  /**
   * These references are kept only so unbind can detach their listeners.
   */
  public View viewIntoLive;

  public View viewContainer;

  public View viewClose;

  @UiThread
  public RecommendAnchorDialog_ViewBinding(RecommendAnchorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted description in the error message.
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.ivAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_anchor_head, "field 'ivAnchorHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_into_live, "method 'onViewClicked'");
    viewIntoLive = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding them
    // to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_view, "method 'onViewClicked'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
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
    RecommendAnchorDialog target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnchorName = null;
    target.tvContent = null;
    target.ivAnchorHead = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    viewIntoLive.setOnClickListener(null);
    viewIntoLive = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
