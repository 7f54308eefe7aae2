/*
 * Holds six views of a text row: text, round portrait, headwear, a content container, a
 * live_message_layout container, and a portrait container. The portrait container is a
 * RelativeLayout here, unlike the FrameLayout in the other portrait holders. ButterKnife fills
 * them in the constructor.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import os.imlive.yoyo.R;

public class PubTextViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pub_text_tv_text)
    public AppCompatTextView textTv;
    @BindView(R.id.civ_user_portrait)
    public CircleImageView userPortrait;
    @BindView(R.id.iv_headwear)
    public AppCompatImageView headwear;
    @BindView(R.id.content_ll)
    public LinearLayoutCompat contentLl;
    @BindView(R.id.live_message_layout)
    public LinearLayoutCompat liveMeassageLayout;
    /**
     * The binding casts this view to RelativeLayout, so the layout's portrait container must be
     * that class.
     */
    @BindView(R.id.user_portrait_layout)
    public RelativeLayout userPortraitLayout;

    public PubTextViewHolder(@NonNull View view) {
        super(view);
        // Throws if any of the six ids is missing. Fields are null until this returns.
        ButterKnife.bind(this, view);
    }
}
