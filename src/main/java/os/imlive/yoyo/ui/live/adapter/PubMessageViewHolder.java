/*
 * Holds six views of a row: a round portrait with a headwear image inside a FrameLayout, a prize
 * image, a text view and a content container. ButterKnife fills all of them in the constructor,
 * before any caller can read them.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class PubMessageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.civ_user_portrait)
    public CircleImageView userPortrait;
    @BindView(R.id.iv_headwear)
    public AppCompatImageView headwear;
    @BindView(R.id.iv_prize)
    public AppCompatImageView prize;
    @BindView(R.id.item_pub_text_tv_text)
    public AppCompatTextView textTv;
    @BindView(R.id.content_ll)
    public LinearLayoutCompat contentLl;
    @BindView(R.id.user_portrait_layout)
    public FrameLayout userPortraitLayout;

    public PubMessageViewHolder(@NonNull View view) {
        super(view);
        // Throws if the inflated view lacks any of the six bound ids. Fields stay null until this
        // returns.
        ButterKnife.bind(this, view);
    }
}
