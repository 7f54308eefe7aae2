/*
 * Fills PubTitleViewHolder's three view fields from a source view and clears them in unbind. Each
 * id must exist with the listed class, or the constructor throws IllegalStateException. The
 * holder's constructor relies on textIv being set by this code before it picks the icon.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class PubTitleViewHolder_ViewBinding implements Unbinder {
    public PubTitleViewHolder target;

    @UiThread
    public PubTitleViewHolder_ViewBinding(PubTitleViewHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", TextView.class);
        target.textIv = Utils.findRequiredViewAsType(source, R.id.iv_title_mark, "field 'textIv'", AppCompatImageView.class);
        // content_ll is cast to RelativeLayout here, whereas the other holders read the same id as
        // a LinearLayoutCompat. So the title row's layout must use a RelativeLayout for it.
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a second unbind throws at the check above.
        this.target = null;

        target.textTv = null;
        target.textIv = null;
        target.contentLl = null;
    }
}
