/*
 * Fills and clears PubPKTipViewHolder's two view fields. Both ids must exist in the source view
 * with the listed classes, or construction throws IllegalStateException.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class PubPKTipViewHolder_ViewBinding implements Unbinder {
    public PubPKTipViewHolder target;

    @UiThread
    public PubPKTipViewHolder_ViewBinding(PubPKTipViewHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubPKTipViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind fails the check above instead of clearing
        // again.
        this.target = null;

        target.textTv = null;
        target.contentLl = null;
    }
}
