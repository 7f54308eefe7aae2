/*
 * Fills a PubFollowViewHolder's six view fields from a source view and later clears them. The
 * constructor looks up each id and casts the result to the field's class. unbind then nulls the
 * same fields so the holder drops its references to those views. Each instance can be unbound only
 * once.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class PubFollowViewHolder_ViewBinding implements Unbinder {
    public PubFollowViewHolder target;

    @UiThread
    public PubFollowViewHolder_ViewBinding(PubFollowViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // absent or the view is not of the stated class. So the layout and the field type must
        // change together. Fields assigned before a failing lookup stay set.
        target.followTv = Utils.findRequiredViewAsType(source, R.id.item_pub_follow_tv_follow, "field 'followTv'", AppCompatTextView.class);
        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.civ_user_portrait, "field 'userPortrait'", CircleImageView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'headwear'", AppCompatImageView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayoutCompat.class);
        target.userPortraitLayout = Utils.findRequiredViewAsType(source, R.id.user_portrait_layout, "field 'userPortraitLayout'", FrameLayout.class);
        target.pubTextView = Utils.findRequiredViewAsType(source, R.id.item_pub_text_tv_text, "field 'pubTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PubFollowViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the six fields the constructor assigned, so after this any use of them on
        // the holder hits null.
        target.followTv = null;
        target.userPortrait = null;
        target.headwear = null;
        target.contentLl = null;
        target.userPortraitLayout = null;
        target.pubTextView = null;
    }
}
