/*
 * Holds a title row's text view, mark icon and RelativeLayout container, and sets the mark icon
 * from the view type passed in at construction. Both the binding and the icon choice happen once,
 * when the holder is created.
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

public class PubTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pub_text_tv_text)
    public TextView textTv;
    @BindView(R.id.iv_title_mark)
    public AppCompatImageView textIv;
    @BindView(R.id.content_ll)
    public RelativeLayout contentLl;

    public PubTitleViewHolder(@NonNull View view, int viewType) {
        super(view);
        // Binding must come first: textIv is null until this call, and the lines below dereference
        // it.
        ButterKnife.bind(this, view);
        // 7: PK title, 3: notice title
        if(viewType == 7){
            // No icon is set here for view types other than 7 and 3, so those rows keep whatever
            // the layout itself shows.
            textIv.setImageResource(R.mipmap.icon_pk_pub);
        }else if(viewType == 3){
            textIv.setImageResource(R.mipmap.notice_icon);
        }
    }
}
