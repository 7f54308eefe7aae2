/*
 * Butter Knife view binding for AlbumListActivity. It looks up the pager, name label and page
 * indicator, stores them in the activity's fields and routes clicks on back_img to onViewClicked.
 * Construction fails if a required view is missing, and the click listener debounces rapid repeat
 * taps. unbind clears the fields and the listener; a second call throws IllegalStateException.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.HackyViewPager;

public class AlbumListActivity_ViewBinding implements Unbinder {
  public AlbumListActivity target;

  public View backImgView;

  @UiThread
  public AlbumListActivity_ViewBinding(AlbumListActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumListActivity_ViewBinding(final AlbumListActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.pageIndexTv = Utils.findRequiredViewAsType(source, R.id.page_index_tv, "field 'pageIndexTv'", TextView.class);

    backImgView = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nameTv = null;
    target.pageIndexTv = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
