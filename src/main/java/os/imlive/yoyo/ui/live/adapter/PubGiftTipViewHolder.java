/*
 * Holds the text view and its LinearLayoutCompat container for a two-view row. ButterKnife fills
 * both in the constructor.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import os.imlive.yoyo.R;

public class PubGiftTipViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.content_ll)
    public LinearLayoutCompat contentLl;
    @BindView(R.id.item_pub_text_tv_text)
    public TextView textTv;

    public PubGiftTipViewHolder(@NonNull View view) {
        super(view);
        // Both fields stay null until this call returns. It throws if either id is missing from
        // the inflated view.
        ButterKnife.bind(this, view);
    }
}
