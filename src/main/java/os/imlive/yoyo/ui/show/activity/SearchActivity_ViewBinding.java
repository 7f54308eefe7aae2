/*
 * Connects SearchActivity's annotated fields and its click handler to views in its window. The
 * constructor looks up each required view by id, assigns it to the matching field, and wires the
 * cancel view to onCancel through a debouncing click listener. unbind reverses this by nulling the
 * fields and removing the listener, and it can run only once per binding.
 */
package os.imlive.yoyo.ui.show.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.MyEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View viewSearchCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the activity's decor view, so the activity's layout must already be set before
    // this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message.
    target.mKeywordEdt = Utils.findRequiredViewAsType(source, R.id.search_edt_keyword, "field 'mKeywordEdt'", MyEditText.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv_search, "field 'mSearchRv'", RecyclerView.class);
    target.empty_tv_tips = Utils.findRequiredViewAsType(source, R.id.empty_tv_tips, "field 'empty_tv_tips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "method 'onCancel'");
    // Kept so that unbind can detach the click listener later.
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordEdt = null;
    target.mSearchRv = null;
    target.empty_tv_tips = null;

    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
