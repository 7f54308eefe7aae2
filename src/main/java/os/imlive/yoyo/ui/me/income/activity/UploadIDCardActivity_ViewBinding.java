/*
 * Binds UploadIDCardActivity's thirteen view fields to views looked up by id in a source view.
 * Clicks on seven views go to the activity's onViewClicked, which tells them apart by id.
 * Construction must come before unbind, and unbind may run only once: it nulls the same fields and
 * removes each listener so the views stop referencing the activity.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class UploadIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  public UploadIDCardActivity target;

  /**
   * Each of the seven view fields keeps one clickable view, assigned in the constructor, only so
   * unbind can remove its listener.
   */
  public View view7f0a0106;

  public View view7f0a0675;

  public View view7f0a0673;

  public View view7f0a0087;

  public View view7f0a05b0;

  public View view7f0a0116;

  public View view7f0a0069;

  @UiThread
  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target) {
    // Defaults the search root to the window decor view, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDCardActivity_ViewBinding(final UploadIDCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so layout ids
    // and field types must stay in step.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userIdEt = Utils.findRequiredViewAsType(source, R.id.user_id_et, "field 'userIdEt'", EditText.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.uploadFrontImg = Utils.findRequiredViewAsType(source, R.id.upload_front_img, "field 'uploadFrontImg'", ImageView.class);
    target.uploadBackImg = Utils.findRequiredViewAsType(source, R.id.upload_back_img, "field 'uploadBackImg'", ImageView.class);
    // commit_btn, upload_front_fl and upload_back_fl are both activity fields and clickable, so
    // one lookup serves both. castView types the view for the field, and the raw view receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", AppCompatTextView.class);
    view7f0a0106 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked. The
    // anonymous class captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_front_fl, "field 'uploadFrontFl' and method 'onViewClicked'");
    target.uploadFrontFl = Utils.castView(view, R.id.upload_front_fl, "field 'uploadFrontFl'", FrameLayout.class);
    view7f0a0675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reUploadFrontTv = Utils.findRequiredViewAsType(source, R.id.re_upload_front_tv, "field 'reUploadFrontTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_back_fl, "field 'uploadBackFl' and method 'onViewClicked'");
    target.uploadBackFl = Utils.castView(view, R.id.upload_back_fl, "field 'uploadBackFl'", FrameLayout.class);
    view7f0a0673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reUploadBackTv = Utils.findRequiredViewAsType(source, R.id.re_upload_back_tv, "field 'reUploadBackTv'", TextView.class);
    // The remaining four ids are click-only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_tv, "method 'onViewClicked'");
    view7f0a05b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_ll, "method 'onViewClicked'");
    view7f0a0116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    view7f0a0069 = view;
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
    UploadIDCardActivity target = this.target;
    // Throwing on a second call makes double unbinding visible instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to its views.
    target.phoneTv = null;
    target.phoneLl = null;
    target.nameEt = null;
    target.nameTv = null;
    target.userIdEt = null;
    target.userIdTv = null;
    target.uploadFrontImg = null;
    target.uploadBackImg = null;
    target.commitBtn = null;
    target.uploadFrontFl = null;
    target.reUploadFrontTv = null;
    target.uploadBackFl = null;
    target.reUploadBackTv = null;

    // Removing each listener breaks the reference its anonymous class holds to target.
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
    view7f0a0675.setOnClickListener(null);
    view7f0a0675 = null;
    view7f0a0673.setOnClickListener(null);
    view7f0a0673 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a05b0.setOnClickListener(null);
    view7f0a05b0 = null;
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
  }
}
