/*
 * Binds each Anchor search result to an item_search row, filling bio, nickname, gender icon, a
 * circular avatar and a horizontal strip of labels. Taps on content_ll are registered as child
 * clicks, so the screen using this adapter receives them through BaseQuickAdapter's child-click
 * listener rather than the item-click listener.
 */
package os.imlive.yoyo.ui.show.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;

public class SearchAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    public SearchAdapter() {
        // Every row uses the single item_search layout; there is no multi-type handling here.
        super(R.layout.item_search);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, Anchor user) {


        AppCompatImageView ivAvatar = holder.getView(R.id.item_search_iv_avatar);
        AppCompatImageView ivGender = holder.getView(R.id.item_search_iv_gender);
        // Registered on every bind; BaseQuickAdapter reports taps on this view with the row
        // position.
        holder.addOnClickListener(R.id.content_ll);

        // The user base is read without a null check, so each Anchor given to this adapter must
        // carry one. Further down, the lady icon is shown only for the exact string "female"; any
        // other value, null included, gets the man icon.
        UserBase userBase = user.getUserBase();

        // A null bio is written as empty text so a recycled row never keeps the previous user's
        // bio.
        holder.setText(

                R.id.item_search_tv_about,
                user.getBio() == null ? "" : user.getBio()
        );

        // 用户昵称
        holder.setText(R.id.item_search_tv_username, userBase.getName());

        // 性别
        ivGender.setImageResource("female".equals(userBase.getGender()) ? R.mipmap.lady_icon : R.mipmap.man_icon);

        // 头像
        ImageLoader.loadCircle(
                FloatingApplication.getInstance(), userBase.getAvatar(), ivAvatar,
                R.drawable.comm_head_round
        );

        // The label list is only rebuilt when labels exist; an empty or null list clears whatever
        // the recycled row last showed.
        if (userBase.getListLabel() != null && userBase.getListLabel().size() > 0) {
            RecyclerView rv = holder.getView(R.id.rv_table_list);
            // A fresh label adapter and layout manager are built on every bind, so no label state
            // carries over between recycled rows.
            LabelInfoAdapter adapter = new LabelInfoAdapter(mContext);
            adapter.addData(userBase.getListLabel());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(adapter);
        } else {
            RecyclerView rv = holder.getView(R.id.rv_table_list);
            // Detaching the adapter empties the strip left by a previously bound user.
            rv.setAdapter(null);
        }
    }


}
