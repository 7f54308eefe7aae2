/*
 * Binds the live-setting fragment's views to its fields and routes clicks from thirteen of them to
 * a single handler, `target.onViewClicked`. The constructor looks up each view in `source` by id,
 * casts it where the fragment keeps a field, and attaches a debouncing click listener. It also
 * keeps its own reference to every clickable view, because the fragment has no field for three of
 * them. `unbind` reverses all of this once: it clears the fragment's fields, then detaches the
 * listeners through those saved references. A second call to `unbind` throws.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class LiveSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` uses the null value to detect that the
   * bindings were already cleared.
   */
  public LiveSettingFragment target;

  /**
   * These references exist only so `unbind` can remove the listeners after the fragment's own
   * fields are nulled; each one is set once in the constructor.
   */
  public View liveCoverImgView;
  public View shareWxImgView;
  public View sharePyqImgView;
  public View shareQqImgView;
  public View shareQzImgView;
  public View startLiveTvView;
  public View prepareLlView;
  public View beautyTvView;
  public View closePrepareImgView;
  public View cameraImgView;
  public View changeCoverTvView;
  public View coverRuleTvView;
  public View agreeTvView;

  /**
   * Must run on the UI thread with `source` as the inflated root. Any id missing from the layout,
   * or a view of the wrong class, makes Butter Knife throw an `IllegalStateException` that carries
   * the quoted description.
   */
  @UiThread
  public LiveSettingFragment_ViewBinding(final LiveSettingFragment target, View source) {
    this.target = target;

    // Bound as a field only; the title input gets no click listener.
    target.liveTitleEt = Utils.findRequiredViewAsType(source, R.id.live_title_et, "field 'liveTitleEt'", AppCompatEditText.class);
    // One view serves both as a field and as a click source, so it is looked up once and reused
    // for the cast and the listener.
    View view = Utils.findRequiredView(source, R.id.live_cover_img, "field 'liveCoverImg' and method 'onViewClicked'");
    target.liveCoverImg = Utils.castView(view, R.id.live_cover_img, "field 'liveCoverImg'", AppCompatImageView.class);
    liveCoverImgView = view;
    // The debouncing wrapper lets a rapid double tap reach `onViewClicked` only once. Every
    // listener forwards the clicked view, so the handler must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_img, "field 'shareWxImg' and method 'onViewClicked'");
    target.shareWxImg = Utils.castView(view, R.id.share_wx_img, "field 'shareWxImg'", AppCompatImageView.class);
    shareWxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq_img, "field 'sharePyqImg' and method 'onViewClicked'");
    target.sharePyqImg = Utils.castView(view, R.id.share_pyq_img, "field 'sharePyqImg'", AppCompatImageView.class);
    sharePyqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_img, "field 'shareQqImg' and method 'onViewClicked'");
    target.shareQqImg = Utils.castView(view, R.id.share_qq_img, "field 'shareQqImg'", AppCompatImageView.class);
    shareQqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.share_qz_img, "field 'shareQzImg' and method 'onViewClicked'");
    target.shareQzImg = Utils.castView(view, R.id.share_qz_img, "field 'shareQzImg'", AppCompatImageView.class);
    shareQzImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.start_live_tv, "field 'startLiveTv' and method 'onViewClicked'");
    target.startLiveTv = Utils.castView(view, R.id.start_live_tv, "field 'startLiveTv'", AppCompatTextView.class);
    startLiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    // The container itself is clickable and is cast to `LinearLayoutCompat`, not to a text or
    // image type.
    view = Utils.findRequiredView(source, R.id.prepare_ll, "field 'prepareLl' and method 'onViewClicked'");
    target.prepareLl = Utils.castView(view, R.id.prepare_ll, "field 'prepareLl'", LinearLayoutCompat.class);
    prepareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_tv, "field 'beautyTv' and method 'onViewClicked'");
    target.beautyTv = Utils.castView(view, R.id.beauty_tv, "field 'beautyTv'", AppCompatTextView.class);
    beautyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.close_prepare_img, "field 'closePrepareImg' and method 'onViewClicked'");
    target.closePrepareImg = Utils.castView(view, R.id.close_prepare_img, "field 'closePrepareImg'", AppCompatImageView.class);
    closePrepareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.camera_img, "field 'cameraImg' and method 'onViewClicked'");
    target.cameraImg = Utils.castView(view, R.id.camera_img, "field 'cameraImg'", AppCompatImageView.class);
    cameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    // These two views are kept as fields but never get a listener, so they need no saved reference
    // here.
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayoutCompat.class);
    // This view and the two that follow are click sources only; the fragment has no field for
    // them, which is why their saved references are the only handle `unbind` has.
    view = Utils.findRequiredView(source, R.id.change_cover_tv, "method 'onViewClicked'");
    changeCoverTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.cover_rule_tv, "method 'onViewClicked'");
    coverRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);

      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    agreeTvView = view;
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
    // The target is copied to a local and the field is cleared first, so a repeated call fails
    // fast instead of nulling an already cleared fragment.
    LiveSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment from holding views after its view hierarchy is gone; the
    // fields stay null until a new binding is created.
    target.liveTitleEt = null;
    target.liveCoverImg = null;
    target.shareWxImg = null;
    target.sharePyqImg = null;
    target.shareQqImg = null;
    target.shareQzImg = null;
    target.startLiveTv = null;
    target.prepareLl = null;
    target.beautyTv = null;
    target.closePrepareImg = null;
    target.cameraImg = null;
    target.flPhoto = null;
    target.llRule = null;

    // Listeners are detached through the binding's own references, because the fragment's fields
    // were just nulled and three views never had one. Each listener holds `target`.
    liveCoverImgView.setOnClickListener(null);
    liveCoverImgView = null;
    shareWxImgView.setOnClickListener(null);
    shareWxImgView = null;
    sharePyqImgView.setOnClickListener(null);
    sharePyqImgView = null;
    shareQqImgView.setOnClickListener(null);
    shareQqImgView = null;
    shareQzImgView.setOnClickListener(null);
    shareQzImgView = null;
    startLiveTvView.setOnClickListener(null);
    startLiveTvView = null;
    prepareLlView.setOnClickListener(null);
    prepareLlView = null;
    beautyTvView.setOnClickListener(null);
    beautyTvView = null;
    closePrepareImgView.setOnClickListener(null);
    closePrepareImgView = null;
    cameraImgView.setOnClickListener(null);
    cameraImgView = null;
    changeCoverTvView.setOnClickListener(null);
    changeCoverTvView = null;
    coverRuleTvView.setOnClickListener(null);
    coverRuleTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
