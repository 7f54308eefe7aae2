/*
 * Wires five views of the rank dialog to its onViewClicked handler and keeps each view so unbind
 * can detach it. The constructor finds each view by id with findRequiredView, which throws if the
 * layout lacks one, and gives it a debouncing listener that forwards the tapped view to the
 * dialog. unbind works once: it clears target, then removes each listener and drops each view
 * reference, so a second call throws.
 */
package os.imlive.yoyo.ui.rank.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveRankDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and the check there relies on this.
   */
  public LiveRankDialog target;

  /**
   * Each of these fields keeps one bound view so that unbind can remove its click listener.
   */
  public View view7f0a0368;

  public View view7f0a034a;

  public View view7f0a0369;

  public View view7f0a0341;

  public View view7f0a0646;

  @UiThread
  public LiveRankDialog_ViewBinding(final LiveRankDialog target, View source) {
    this.target = target;

    // One local is reused for each lookup before the view is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.lly_view, "method 'onViewClicked'");
    view7f0a0368 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_day, "method 'onViewClicked'");
    view7f0a034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_week, "method 'onViewClicked'");
    view7f0a0369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_all, "method 'onViewClicked'");
    view7f0a0341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_explain, "method 'onViewClicked'");
    view7f0a0646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind stops here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the dialog.
    view7f0a0368.setOnClickListener(null);
    view7f0a0368 = null;
    view7f0a034a.setOnClickListener(null);
    view7f0a034a = null;
    view7f0a0369.setOnClickListener(null);
    view7f0a0369 = null;
    view7f0a0341.setOnClickListener(null);
    view7f0a0341 = null;
    view7f0a0646.setOnClickListener(null);
    view7f0a0646 = null;
  }
}
