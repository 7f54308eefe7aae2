/*
 * Looks up PubMessageViewHolder's six views by id, casts each to its field type, and nulls them
 * all again in unbind. All six lookups must succeed. Otherwise the constructor throws
 * IllegalStateException describing the field, and the fields assigned before it stay set.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class PubMessageViewHolder_ViewBinding implements Unbinder {
    public PubMessageViewHolder target;

    @UiThread
    public PubMessageViewHolder_ViewBinding(PubMessageViewHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", AppCompatTextView.class);
        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.civ_user_portrait, "field 'userPortrait'", CircleImageView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'headwear'", AppCompatImageView.class);
        // iv_prize is required like the rest, so every layout inflated for this holder must
        // contain it.
        target.prize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'prize'", AppCompatImageView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
        target.userPortraitLayout = Utils.findRequiredViewAsType(source, R.id.user_portrait_layout, "field 'userPortraitLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubMessageViewHolder target = this.target;
        // A null target means unbind already ran once, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTv = null;
        target.userPortrait = null;
        target.headwear = null;
        target.prize = null;
        target.contentLl = null;
        target.userPortraitLayout = null;
    }
}
