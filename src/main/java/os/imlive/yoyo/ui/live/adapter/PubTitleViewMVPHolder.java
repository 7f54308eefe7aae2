/*
 * Holds the views of one public-screen title row in a RecyclerView and picks its badge icon from
 * the row style given at creation.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import os.imlive.yoyo.R;

//公屏状态类型ViewHolder
public class PubTitleViewMVPHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_pub_text_tv_text)
    public TextView textTv;

    @BindView(R.id.iv_title_mark)
    public AppCompatImageView textIv;

    @BindView(R.id.content_ll)
    public RelativeLayout contentLl;

    /**
     * style is a PubViewType ordinal. 8 (PK_WIN_MVP) shows the PK icon, 3 (TITLE) shows the notice
     * icon, and any other value keeps the layout's own image.
     */
    public PubTitleViewMVPHolder(@NonNull View itemView,int style) {
        super(itemView);
        // Binding must run before the icon is set, because textIv stays null until then.
        ButterKnife.bind(this, itemView);
        if (style== PubViewType.PK_WIN_MVP.ordinal()) {
            textIv.setImageResource(R.mipmap.icon_pk_pub);
        } else if (style== PubViewType.TITLE.ordinal()) {
            textIv.setImageResource(R.mipmap.notice_icon);
        }
    }

}
