/*
 * Binds each live audience entry to a row with a name, a gender icon, a circular avatar, an
 * optional headwear frame and a horizontal list of labels. Rows are recycled, so each optional
 * view is shown or hidden again on every bind. The bottom layout appears only under the last entry
 * of the data list.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.LiveAudienceUser;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;

public class AudienceAdapter extends BaseQuickAdapter<LiveAudienceUser, BaseViewHolder> {

    public AudienceAdapter() {
        super(R.layout.item_audience);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveAudienceUser item) {
        AppCompatImageView imgAvatar = holder.getView(R.id.item_audience_iv_gender);
        AppCompatImageView ivAvatar = holder.getView(R.id.item_audience_iv_avatar);
        LinearLayout layoutBottom = holder.getView(R.id.lly_bottom);
        // Hidden first on every bind so that a recycled row that was once last does not keep
        // showing the bottom layout; it is turned back on below only for the final entry.
        layoutBottom.setVisibility(View.GONE);
        // Clicks on the content area go to the base adapter's child-click listener rather than
        // being handled here.
        holder.addOnClickListener(R.id.content_ll);
        holder.setText(R.id.item_audience_tv_username, item.getName());
        // Any gender value other than the female name, including an unknown or null one, gets
        // the male icon.
        imgAvatar.setImageResource(Gender.female.name().equals(item.getGender()) ? R.mipmap.lady_icon : R.mipmap.man_icon);
        ImageLoader.loadCircle(mContext, item.getAvatar(), ivAvatar, R.drawable.comm_head_round);
        AppCompatImageView imgHead = holder.getView(R.id.head_box_img);
        if (!TextUtils.isEmpty(item.getHeadwearUrl())) {
            imgHead.setVisibility(View.VISIBLE);
            // Headwear is loaded with the application context, while the avatar uses the adapter's
            // context.
            ImageLoader.load(FloatingApplication.getInstance(), item.getHeadwearUrl(), imgHead);
        } else {
            imgHead.setVisibility(View.GONE);
        }
        // With no labels the label list is cleared, so a recycled row does not keep the previous
        // user's labels.
        if(item.getListLabel()!=null && item.getListLabel().size()>0) {
            RecyclerView rvTable = holder.getView(R.id.rv_table_list);
            // A new label adapter and a new horizontal layout manager are built on every bind, so
            // the label list shows only the current item's labels.
            BaseQuickAdapter<LabelInfo, BaseViewHolder> adapter = new LabelInfoAdapter(mContext);
            adapter.addData(item.getListLabel());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTable.setLayoutManager(linearLayoutManager);
            rvTable.setAdapter(adapter);
        } else {
            RecyclerView rvTable = holder.getView(R.id.rv_table_list);
            rvTable.setAdapter(null);
        }
        // The last row is found by looking the item up in the data list, so a list of 4 shows the
        // bottom layout under the entry at index 3 only.
        if (getData().indexOf(item) == getData().size() - 1) {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }
}
