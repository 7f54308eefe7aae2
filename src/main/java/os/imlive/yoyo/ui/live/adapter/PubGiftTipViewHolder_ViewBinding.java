/*
 * Fills and clears PubGiftTipViewHolder's two view fields. Each id must be present in the source
 * view and be of the listed class, or the constructor throws IllegalStateException.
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

public class PubGiftTipViewHolder_ViewBinding implements Unbinder {
    public PubGiftTipViewHolder target;

    @UiThread
    public PubGiftTipViewHolder_ViewBinding(PubGiftTipViewHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubGiftTipViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.textTv = null;
        target.contentLl = null;
    }
}
