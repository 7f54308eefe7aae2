/*
 * Holds the text view and LinearLayoutCompat container of a two-view row. ButterKnife fills both
 * in the constructor.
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

public class PubPKTipViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pub_text_tv_text)
    public TextView textTv;
    @BindView(R.id.content_ll)
    public LinearLayoutCompat contentLl;

    public PubPKTipViewHolder(@NonNull View view) {
        super(view);
        // Neither field is usable before this returns. A missing id in the inflated view throws
        // here.
        ButterKnife.bind(this, view);
    }
}
