/*
 * Fills PubTextBackgroundViewHolder's eight view fields from a source view and clears them in
 * unbind. Each lookup takes an id and a class, checks that the view exists and has that class, and
 * assigns it. The first failure throws IllegalStateException and leaves earlier fields set. unbind
 * can run once per instance, and it nulls the same eight fields the constructor set.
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

public class PubTextBackgroundViewHolder_ViewBinding implements Unbinder {
    public PubTextBackgroundViewHolder target;

    @UiThread
    public PubTextBackgroundViewHolder_ViewBinding(PubTextBackgroundViewHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'textTv'", AppCompatTextView.class);
        target.prizeImage = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'prizeImage'", AppCompatImageView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.civ_user_portrait, "field 'userPortrait'", CircleImageView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'headwear'", AppCompatImageView.class);
        target.userPortraitLayout = Utils.findRequiredViewAsType(source, R.id.user_portrait_layout, "field 'userPortraitLayout'", FrameLayout.class);
        // text_background_layout and content_ll are separate required ids. The layout must carry
        // both, each as a LinearLayoutCompat.
        target.textBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.text_background_layout, "field 'textBackgroundLayout'", LinearLayoutCompat.class);
        // The red-packet image is required as well, so a layout without iv_red_packet_top cannot
        // be used with this holder.
        target.ivRedPacketTop = Utils.findRequiredViewAsType(source, R.id.iv_red_packet_top, "field 'ivRedPacketTop'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubTextBackgroundViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After target is cleared, a second unbind call throws at the null check above.
        this.target = null;

        target.textTv = null;
        target.prizeImage = null;
        target.contentLl = null;
        target.userPortrait = null;
        target.headwear = null;
        target.userPortraitLayout = null;
        target.textBackgroundLayout = null;
        target.ivRedPacketTop = null;
    }
}
