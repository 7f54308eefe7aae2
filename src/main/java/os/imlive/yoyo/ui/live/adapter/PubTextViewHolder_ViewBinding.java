/*
 * Fills PubTextViewHolder's six view fields and clears them in unbind. Each lookup requires the id
 * to exist in the source view with the listed class, or the constructor throws
 * IllegalStateException and leaves earlier fields set. unbind may run once, and it nulls exactly
 * these six fields.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class PubTextViewHolder_ViewBinding implements Unbinder {
    public PubTextViewHolder target;

    @UiThread
    public PubTextViewHolder_ViewBinding(PubTextViewHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", AppCompatTextView.class);
        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.civ_user_portrait, "field 'userPortrait'", CircleImageView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'headwear'", AppCompatImageView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
        target.liveMeassageLayout = Utils.findRequiredViewAsType(source, R.id.live_message_layout, "field 'liveMeassageLayout'", LinearLayoutCompat.class);
        // Cast to RelativeLayout, not FrameLayout. The layout used for this holder must match, or
        // this lookup throws.
        target.userPortraitLayout = Utils.findRequiredViewAsType(source, R.id.user_portrait_layout, "field 'userPortraitLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so any repeated unbind fails the null check.
        this.target = null;

        target.textTv = null;
        target.userPortrait = null;
        target.headwear = null;
        target.contentLl = null;
        target.liveMeassageLayout = null;
        target.userPortraitLayout = null;
    }
}
