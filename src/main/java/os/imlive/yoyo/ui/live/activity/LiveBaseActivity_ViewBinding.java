/*
 * Fills LiveBaseActivity's PK effect view fields from a view tree and clears them again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package os.imlive.yoyo.ui.live.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import os.imlive.yoyo.R;

public class LiveBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; that null is how a second unbind is detected.
   */
  public LiveBaseActivity target;

  @UiThread
  public LiveBaseActivity_ViewBinding(LiveBaseActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBaseActivity_ViewBinding(LiveBaseActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain all ten views.
    target.fbvPkStartIng = Utils.findRequiredViewAsType(source, R.id.fbv_pk_start_ing, "field 'fbvPkStartIng'", SimpleDraweeView.class);
    target.fbvPkTie = Utils.findRequiredViewAsType(source, R.id.fbv_pk_tie, "field 'fbvPkTie'", SimpleDraweeView.class);
    target.fbvPkVictory1 = Utils.findRequiredViewAsType(source, R.id.fbv_pk_victory_1, "field 'fbvPkVictory1'", SimpleDraweeView.class);
    target.fbvPkDefeat1 = Utils.findRequiredViewAsType(source, R.id.fbv_pk_defeat_1, "field 'fbvPkDefeat1'", SimpleDraweeView.class);
    target.fbvPkVictory2 = Utils.findRequiredViewAsType(source, R.id.fbv_pk_victory_2, "field 'fbvPkVictory2'", SimpleDraweeView.class);
    target.fbvPkDefeat2 = Utils.findRequiredViewAsType(source, R.id.fbv_pk_defeat_2, "field 'fbvPkDefeat2'", SimpleDraweeView.class);
    target.fbvPkMvp = Utils.findRequiredViewAsType(source, R.id.fbv_pk_mvp, "field 'fbvPkMvp'", SimpleDraweeView.class);
    target.ivMvpIcon = Utils.findRequiredViewAsType(source, R.id.iv_mvp_icon, "field 'ivMvpIcon'", AppCompatImageView.class);
    target.tvMvpName = Utils.findRequiredViewAsType(source, R.id.tv_mvp_name, "field 'tvMvpName'", AppCompatTextView.class);
    target.flMvp = Utils.findRequiredViewAsType(source, R.id.fl_mvp, "field 'flMvp'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, and it is why LiveBaseActivity checks them
    // for null before use.
    target.fbvPkStartIng = null;
    target.fbvPkTie = null;
    target.fbvPkVictory1 = null;
    target.fbvPkDefeat1 = null;
    target.fbvPkVictory2 = null;
    target.fbvPkDefeat2 = null;
    target.fbvPkMvp = null;
    target.ivMvpIcon = null;
    target.tvMvpName = null;
    target.flMvp = null;
  }
}
