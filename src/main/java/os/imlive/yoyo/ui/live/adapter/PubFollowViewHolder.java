/*
 * Holds six views of one row layout, looked up by id: a round portrait with a headwear image
 * inside a FrameLayout, a text view, a follow text view and a content container. ButterKnife fills
 * them in the constructor, so they are ready as soon as the holder exists.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class PubFollowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.civ_user_portrait)
    public CircleImageView userPortrait;
    @BindView(R.id.iv_headwear)
    public AppCompatImageView headwear;
    @BindView(R.id.content_ll)
    public LinearLayoutCompat contentLl;
    @BindView(R.id.item_pub_follow_tv_follow)
    public AppCompatTextView followTv;
    @BindView(R.id.user_portrait_layout)
    public FrameLayout userPortraitLayout;
    @BindView(R.id.item_pub_text_tv_text)
    public TextView pubTextView;

    public PubFollowViewHolder(@NonNull View view) {
        super(view);
        // ButterKnife.bind finds PubFollowViewHolder_ViewBinding by class name and runs it to fill
        // each @BindView field. Until it returns, the fields are null, and a missing id in the
        // inflated view throws here.
        ButterKnife.bind(this, view);
    }
}
